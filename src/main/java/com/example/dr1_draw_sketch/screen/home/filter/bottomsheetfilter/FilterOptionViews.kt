package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import app.databinding.QuizCardBindingBase

// The three option images of the filter sheet (all, color, sketch), each beside its icon
// (playIcon, shadowIcon, lockIcon) in questionLayout, answerLayout and footerLayout.
internal val QuizCardBindingBase.ivAll get() = posterImage
internal val QuizCardBindingBase.ivColor get() = backdropImage
internal val QuizCardBindingBase.ivSketch get() = thumbnailImage
