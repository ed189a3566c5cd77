/*
 * Member-free interface that the settings base fragment casts its generated component to on first
 * attach.
 */
package com.example.dr1_draw_sketch.screen.setting;

public abstract interface SettingMarker {
}
