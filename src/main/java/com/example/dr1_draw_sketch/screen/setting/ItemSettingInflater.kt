package com.example.dr1_draw_sketch.screen.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.ItemSettingBinding

// Reference to ItemSettingBinding.inflate(LayoutInflater, ViewGroup, Boolean), used to create setting item views
internal object ItemSettingInflater :
    (LayoutInflater, ViewGroup, Boolean) -> ItemSettingBinding by ItemSettingBinding::inflate
