package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

// The fragment itself owns its view model.
internal fun BottomSheetFilterDialogFragment.OwnerProducer() = { this }
