package com.example.dr1_draw_sketch.screen.home.adapter

/**
 * The home rows' image strip under the name some adapters import it by.
 */
typealias TrendingImageAdapter = app.pager.TrendingImageAdapter
