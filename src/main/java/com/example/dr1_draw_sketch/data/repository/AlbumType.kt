/*
 * Three album categories, declared in the order All, Sketch, Color.
 */
package com.example.dr1_draw_sketch.data.repository

enum class AlbumType {
    All,
    Sketch,
    Color
}
