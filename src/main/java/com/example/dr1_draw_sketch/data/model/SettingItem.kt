package com.example.dr1_draw_sketch.data.model

// SettingItem.kt (Data Class)
data class SettingItem(
    val id: String,
    val titleRes: Int,
    val leftIconRes: Int,
    val type: SettingItemType = SettingItemType.NORMAL,
    val isChecked: Boolean = false,
    val onClick: () -> Unit = { /* Hành động click mặc định */ },
    val onSwitchChanged: ((Boolean) -> Unit)? = null // Hành động switch mặc định
)
