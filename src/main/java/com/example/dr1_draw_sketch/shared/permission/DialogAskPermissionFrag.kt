package com.example.dr1_draw_sketch.shared.permission

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.base.BaseDialogFrag
import app.databinding.DialogAskPerBinding
import app.databinding.ItemPermissionBinding
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.ImageClickAction

/**
 * Shows one row per PermissionItem; tapping a row requests that item's permissions through its
 * handler.
 */
class DialogAskPermissionFrag(
    val hostActivity: Activity? = null,
    val onCancel: () -> Unit = SupabaseSetupTask(3),
    val onGrant: () -> Unit = SupabaseSetupTask(3),
    val appPermissions: List<PermissionItem> = emptyList()
) : BaseDialogFrag<DialogAskPerBinding>() {
    override fun setupViews() = binding.run {
        AnalyticsLogger.logScreen("popCameraPermission")

        // Dismisses, and calls onCancel once if any item is not yet granted.
        closeButton.setDebouncedClickListener {
            val bundle = Bundle()
            val anyMissing = appPermissions.any { !(it.permission.hasPermissions(requireContext())) }
            // dismiss() can throw once state is saved; the error is recorded to Crashlytics, and
            // onCancel still runs.
            try {
                dismiss()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            if (anyMissing) onCancel()
            AnalyticsLogger.logEvent("popCameraPermission_Close_CLICK", null, bundle)
        }

        // Behaves the same as the close button; only the logged event name differs.
        confirmButton.setDebouncedClickListener {
            val bundle = Bundle()
            val anyMissing = appPermissions.any { !(it.permission.hasPermissions(requireContext())) }
            try {
                dismiss()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            if (anyMissing) onCancel()
            AnalyticsLogger.logEvent("popCameraPermission_On_CLICK", null, bundle)
        }

        appPermissions.forEach { appPermission ->
            val itemBinding = ItemPermissionBinding.inflate(layoutInflater, binding.root, false)
            itemBinding.text1.text = getString(appPermission.titleRes) // lấy text từ resources

            // The switch only shows state; taps go to the row container instead.
            itemBinding.switchWidget.isClickable = false

            try {
                itemBinding.container.setDebouncedClickListener {
                    // requireActivity() is resolved at tap time, so the request goes to the
                    // current host activity, not to hostActivity.
                    // Once granted, the row's switch turns on, the dialog closes and onGrant runs.
                    appPermission.permission.onAlreadyGranted = ImageClickAction(appPermission, itemBinding, this@DialogAskPermissionFrag, 4)
                    appPermission.permission.requestPermissions(requireActivity())
                }
            } catch (e: Exception) {
                context?.let { Toast.makeText(it, e.toString(), Toast.LENGTH_LONG).show() }
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        // Not density-scaled: on a 3x screen, 8px is under 3dp.
                        setMargins(0, 0, 0, 8) // 8px bottom margin
                    }

            itemBinding.root.layoutParams = params

            // Add the item to the permission list
            permissionList.addView(itemBinding.root)
        }

    }

    override val bindingInflater: (android.view.LayoutInflater) -> DialogAskPerBinding =
        DialogAskPerBinding::inflate
}
