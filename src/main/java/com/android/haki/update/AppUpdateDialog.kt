/*
 * Shows a full-screen dialog that the user cannot cancel, on a transparent window, and logs an
 * analytics event each time it is attached to a window. In forced mode it shows the content view
 * and wires it to a click listener built with code 0; otherwise it hides that view. On every path
 * the footer gets a listener built with code 1.
 */
package com.android.haki.update

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.android.haki.R
import com.android.haki.databinding.HakiRootViewBinding
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class AppUpdateDialog(
    activity: Activity,
    private val forced: Boolean,
    val onUpdateClick: SupabaseSetupTask
) : Dialog(
    activity, R.style.AppUpdateDialogTheme
) {

    private lateinit var binding: HakiRootViewBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        AnalyticsLogger.logEvent("scAppUpdateDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // Clearing the window background leaves only the inflated layout drawn, without the
        // theme's default window frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = HakiRootViewBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Back press and outside touches do not dismiss the dialog, so the user must go through
        // the views wired below.
        setCancelable(false)

        // The forced flag decides whether the content view exists for the user at all; when it is
        // GONE, only the footer can be clicked.
        when (forced) {
            true -> {
                binding.contentView.visibility = View.VISIBLE
                binding.contentView.setOnClickListener(
                    UpdateDialogClickListener(
                        this,
                        0
                    )
                )
            }

            else -> binding.contentView.visibility = View.GONE
        }

        binding.footerView.setOnClickListener(UpdateDialogClickListener(this, 1))
    }
}
