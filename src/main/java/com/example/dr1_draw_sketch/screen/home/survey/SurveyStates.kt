package com.example.dr1_draw_sketch.screen.home.survey

/**
 * The survey's answers; NONE means the question is not answered yet, and saving needs all three.
 */
enum class AgeState { NONE }

enum class GenderState { NONE }

enum class SampleState { NONE }
