/*
 * Tells a settings row whether it is plain or shows a switch.
 */
package com.example.dr1_draw_sketch.data.model

enum class SettingItemType {
    NORMAL,
    SWITCH,
}
