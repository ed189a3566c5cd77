package com.example.dr1_draw_sketch.constant

/**
 * The states of RemoteSettings.showReMarketing: 0 until both offers have loaded, 1 while the
 * re-marketing offer may show, 2 once it was bought (never shown again).
 */
enum class ShowReMarketing(val value: Long) {
    NOT_READY(0L),
    SHOW(1L),
    DONE(2L),
}
