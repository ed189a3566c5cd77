package com.android.haki.ads.base

/**
 * Whether a fullscreen request shows the loading dialog: UseDefaultOption or DisableOption.
 */
abstract class DialogOption
