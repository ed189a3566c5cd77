/*
 * Supplies the exit-confirmation dialog's view binding, inflating it from a LayoutInflater with no
 * parent.
 */
package com.example.dr1_draw_sketch.screen.home

import android.view.LayoutInflater
import app.databinding.DialogConfirmExitAppBinding

object ConfirmExitAppDialogInflater : (LayoutInflater) -> DialogConfirmExitAppBinding {
    override fun invoke(inflater: LayoutInflater): DialogConfirmExitAppBinding = DialogConfirmExitAppBinding.inflate(inflater)
}
