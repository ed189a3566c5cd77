/*
 * Handles clicks on the JalriLio screen's controls, choosing the branch by the clickId fixed at
 * construction and logging most clicks through AnalyticsLogger. Flash, lock and panel toggles
 * change fragment.viewModel state right away. Other clicks give the work to a
 * JalriLioActionCallback passed as the logEvent callback, so it runs only when the logger calls
 * it; ids 10 and above, and negatives, also go through an interstitial ad first.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import app.analytics.EcommerceAnalytics
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.settings.RemoteSettings

class JalriLioClickListener(val fragment: JalriLioFragment, val clickId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                AnalyticsLogger.logEvent("scJalriLio_Record_PlayNPause", callback = {})
                // JalriLioActionCallback action 6 casts its argument to String, so whatever
                // updateRecordState passes back must be the output path.
                fragment.viewModel.updateRecordState(JalriLioActionCallback(fragment, 6))
            }
            1 -> {
                AnalyticsLogger.logEvent("scJalriLio_Flash_CLICK", callback = {})
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "Flash")
                val jalriLioVM = fragment.viewModel
                // The flag flips first and the torch follows its new value; with no bound camera
                // the ?. calls skip the torch but the flag still changes.
                val flashEnabled = jalriLioVM.flashEnabled
                flashEnabled.value = !flashEnabled.value
                val camera = jalriLioVM.cameraUseCase
                if (flashEnabled.value) {
                    camera.boundCamera?.cameraControl?.enableTorch(true)
                } else {
                    camera.boundCamera?.cameraControl?.enableTorch(false)
                }
            }
            2 -> {
                AnalyticsLogger.logEvent("scJalriLio_Lock_CLICK", callback = {})
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "Lock")
                // Lock only flips viewModel.flag here; nothing else in this branch reads it.
                val flag = fragment.viewModel.flag
                flag.value = !flag.value
            }
            3 -> {
                AnalyticsLogger.logEvent("scJalriLio_Custom_CLICK", callback = {})
                // Selecting the panel that is already selected returns to CustomStateNone, and any
                // other state becomes CustomStateSelected with its scale kept; Record below uses
                // the same rule.
                val banner = fragment.viewModel.banner
                if (banner.value is CustomStateSelected) {
                    banner.value = CustomStateNone(banner.value.scale)
                } else {
                    banner.value = CustomStateSelected(banner.value.scale)
                }
            }
            4 -> {
                AnalyticsLogger.logEvent("scJalriLio_Record_CLICK", callback = {})
                val banner = fragment.viewModel.banner
                if (banner.value is RecordStateSelected) {
                    banner.value = CustomStateNone(banner.value.scale)
                } else {
                    banner.value = RecordStateSelected(banner.value.scale)
                }
                // Logged after the banner change; the label comes from drawState, which this
                // click does not change.
                EcommerceAnalytics.logAddShippingInfo(
                    fragment.viewModel.image.value,
                    if (fragment.viewModel.drawState.value.isRecording) "record_on" else "record_off"
                )
            }
            // While recording, this click is refused with a toast; otherwise JalriLioAction 1 runs
            // at once and no event is logged.
            5 -> if (fragment.viewModel.drawState.value.isRecording) {
                Toast.makeText(fragment.requireActivity(), "You are recording", Toast.LENGTH_LONG).show()
            } else {
                JalriLioAction(fragment, 1).invoke()
            }
            6 -> {
                val requireContext = fragment.requireContext()
                val connectivityManager = requireContext.getSystemService("connectivity") as ConnectivityManager
                // A missing network, missing capabilities or none of the three transports counts
                // as offline, but only while the remote flag is on; otherwise the click goes on as
                // online.
                val activeNetwork = connectivityManager.activeNetwork
                val networkCapabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
                // Transports 1, 0 and 3: Wi-Fi, cellular and Ethernet
                if ((activeNetwork == null || networkCapabilities == null
                            || (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0)
                            && !networkCapabilities.hasTransport(3))) && RemoteSettings.feat_CheckInternet_enable
                ) {
                    // Offline shows the no-internet dialog (action 4); online logs MoreImage and
                    // toggles the album panel (action 5).
                    AnalyticsLogger.logEvent("scJalriLio_NoInternet_CLICK", callback = JalriLioActionCallback(fragment, 4))
                } else {
                    AnalyticsLogger.logEvent("scJalriLio_MoreImage_CLICK", callback = JalriLioActionCallback(fragment, 5))
                }
            }
            7 -> AnalyticsLogger.logEvent("scJalriLio_Origin_CLICK", callback = JalriLioActionCallback(fragment, 3))
            8 -> AnalyticsLogger.logEvent("scJalriLio_Monochrome_CLICK", callback = JalriLioActionCallback(fragment, 2))
            9 -> AnalyticsLogger.logEvent("scJalriLio_Transparent_CLICK", callback = JalriLioActionCallback(fragment, 9))
            // GoToCategory opens the Sketch album through action 11 after an interstitial; any
            // other id falls to Import, which navigates through action 7 after an interstitial.
            10 -> AnalyticsLogger.logEvent(
                "scJalriLio_GoToCategory_Sketch",
                AdType.INTERSTITIAL,
                callback = JalriLioActionCallback(fragment, 11)
            )
            else -> AnalyticsLogger.logEvent(
                "scJalriLio_Import_CLICK",
                AdType.INTERSTITIAL,
                callback = JalriLioActionCallback(fragment, 7)
            )
        }
    }
}
