/*
 * Runs one of three actions chosen by id, casting owner and target to the types each branch needs.
 * Id 0 logs the generate click and shows a toast, and id 1 starts an intent from target as a
 * Context. Any other id shows an ad from owner using the manager in target.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ads.AdEventHandler
import app.ads.AppOpenManager
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.showAd
import com.example.dr1_draw_sketch.databinding.FragmentAiGenerateBinding
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class ScreenAction(val id: Int, val owner: Any?, val target: Any?) : () -> Unit {
    override fun invoke() {
        when (id) {
            // Requires owner to be an AiGenerateFragment and target its binding.
            // PromptBindingCallback with id 1 adds the prompt text as parameter ab.
            0 -> {
                AnalyticsLogger.logEvent(
                    "scAIGenerate_Generate_CLICK",
                    null,
                    PromptBindingCallback(target as FragmentAiGenerateBinding, 1),
                    {}
                )
                val context = (owner as AiGenerateFragment).requireContext()
                Toast.makeText(context, "Coming soon", Toast.LENGTH_LONG).show()
            }
            1 -> {
                // Opens the system settings page of this app
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = target as Context
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            else -> {
                val manager = target as AppOpenManager
                // Throws if the manager has no activity. Configure fills the new request before
                // owner, as an AdProvider, shows it.
                val activity = manager.activity!!
                val request = AdRequest2()
                manager.configure.invoke(request)
                (owner as AdProvider).showAd(activity, request) { AdEventHandler(1).invoke(it) }
            }
        }
    }
}
