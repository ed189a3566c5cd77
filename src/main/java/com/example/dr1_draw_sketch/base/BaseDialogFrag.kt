package com.example.dr1_draw_sketch.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base [androidx.fragment.app.DialogFragment] hold a binding for root view.
 * Cooperate with [BaseDialog] for create Dialog.
 * Overriding [bindingInflater] for binding view [VB].
 * Overriding [themeResId] for window animations of a compact Dialog.
 * Overriding [compact] value if Dialog use [themeResId].
 * [binding] for access to this fragment view.
 */
abstract class BaseDialogFrag<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null
    protected val binding: VB
        get() = _binding ?: throw UninitializedPropertyAccessException("_binding")


    protected abstract val bindingInflater: (LayoutInflater) -> VB
    protected open val themeResId: Int? = null

    protected open fun setupViews() {}

    protected open val compact: Boolean = false

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = bindingInflater.invoke(layoutInflater)
        setupViews()
        val context = requireContext()
        return BaseDialog(this, context).apply {
            if (!compact) {
                window?.setDimAmount(0.5f)
            } else {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (compact) themeResId?.let { window?.attributes?.windowAnimations = it }
            setContentView(binding.root)
        }
    }
}
