/*
 * Holds a second set of callbacks selected by caseId, each casting its stored first, second and
 * third values and the invoke argument to the types its branch needs. Branches fill image-click
 * analytics keys, attach a load-completed callback to an ad visitor, report ad failures with debug
 * hints, start a subscription purchase, confirm a granted permission and drive the GDPR consent
 * flow. The consent path chains objects: case 6 turns a form error or the manager's loaded flag
 * into a GdprStatus for another ImageClickAction, while the last branch initializes the consent
 * source and then runs CategoryClickAction case 15 to hand a copied status to the splash callback.
 * Unlisted case numbers, including 5, take the last branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdRequest
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdSlot
import com.android.haki.ads.base.AdSlotPool
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.LoadCompletedCallback
import com.android.haki.ads.interceptor.DebugInterceptor
import com.android.haki.iap.Offer
import com.android.haki.iap.SubscriptionProduct
import com.android.haki.utils.showToast
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.screen.premium.PremiumVM
import com.example.dr1_draw_sketch.shared.permission.DialogAskPermissionFrag
import com.example.dr1_draw_sketch.shared.permission.PermissionItem
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.ads.ConsentFormListener
import app.ads.AdSource as ConsentRequester
import app.ads.GdprConsentManager
import app.ads.GdprStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ItemPermissionBinding
import events.EventBuilder
import timber.log.Timber

/**
 * Callback shared by several features; [caseId] selects which action runs.
 */
class ImageClickAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 is built by imageClickAction with the image first, the optional category
                // second and the screen name third.
                val listener = input as EventBuilder
                val image = first as ImageModel
                val category = second as String?
                val screenView = third as String

                listener.put("custom_value_01", image.id.toString())
                listener.put("custom_value_02", image.imageName.orEmpty())
                // A given category wins; otherwise categoryName is used, or an empty string when
                // that is null.
                listener.put("custom_value_03", category ?: image.categoryName.orEmpty())
                listener.put("custom_value_04", image.keyword.orEmpty())
                // Only isPremium equal to true counts as premium; false and null both log normal.
                listener.put("custom_value_05", if (image.isPremium == true) "premium" else "normal")
                listener.put("custom_value_06", screenView)
            }

            1 -> {
                input as AdVisitor
                val slot = first as AdSlot
                val slotPool = second as AdSlotPool
                val request = third as AdRequest

                // Case 1 wires a LoadCompletedCallback, built from the visitor, slot, pool and
                // request, into the visitor's onShownCallback.
                input.onShownCallback = LoadCompletedCallback(input, slot, slotPool, request)
            }

            2 -> {
                input as AdSession
                val context = first as Context?
                val onAdFailed = second as (AdSession) -> Unit

                // The toast needs both an error and a context, while onAdFailed always runs,
                // before any debug checks.
                if (input.error != null && context != null) {
                    context.showToast("${input.error} - ${input.adapterError}")
                }
                onAdFailed.invoke(input)

                val view = input.view
                val visitor = third as DebugInterceptor
                val ad = visitor.ad
                // Explains in debug mode why an empty ad was served
                try {
                    // With debug mode off this returns from invoke, so none of the hints below
                    // appear.
                    if (HakiAdManager.isEnabled.not()) {
                        Timber.i("Debug mode is disabled")
                        Result.failure<Unit>(Exception("Debug mode is disabled"))
                        return Unit
                    }

                    val isEmptyAd = ad is EmptyAd
                    val config = visitor.config
                    val placementId = config.placementId

                    // Any EmptyAd with a view gets a generic message of ad type, placement id and
                    // enabled flag; the subtype checks below may add a more specific one.
                    if (isEmptyAd && view != null) {
                        visitor.showDebugMessage(view, "${config.adType} - $placementId - ${config.enabled}")
                    }

                    // Each subtype check prefers a debug message on the view, falls back to a
                    // toast through context, and shows nothing when both are null.
                    if (ad is EmptyAd.LocalDisabled) {
                        if (view != null) {
                            visitor.showDebugMessage(view, "${config.adType} - $placementId - HakiOS enable: false")
                        } else if (context != null) {
                            context.showToast("Dev đã tắt Ad!")
                        }
                    }

                    if (ad is EmptyAd.RemoteDisabled) {
                        if (view != null) {
                            visitor.showDebugMessage(view, "${config.adType} - $placementId - Haki_ads_activate: false")
                        } else if (context != null) {
                            context.showToast("haki_ads_activate đang tắt phiên bản này")
                        }
                    }

                    if (ad is EmptyAd.PlacementDisabled) {
                        if (view != null) {
                            visitor.showDebugMessage(view, "${config.adType} - $placementId - enable: false")
                        } else if (context != null) {
                            context.showToast("Placement disabled!")
                        }
                    }
                } catch (e: Throwable) {
                    if (HakiAdManager.isEnabled) {
                        Toast.makeText(AnalyticsLogger.appContext(), e.message, Toast.LENGTH_SHORT).show()
                    }
                    // Reports the failure to the crash log, Timber and all tracker listeners
                    val message = "runFaulty $visitor"
                    val bundle = Bundle()
                    val log = "$message $bundle"
                    FirebaseCrashlytics.getInstance().log(log)
                    Timber.v(log)
                    Timber.e(e, message)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    for (listener in AnalyticsLogger.subscribers) {
                        listener.logThrowable(message, e, bundle)
                    }
                    Result.failure<Unit>(e)
                }
            }

            3 -> {
                input as AdSession
                val fragment = first as PremiumFragment
                val viewModel = fragment.viewModel as PremiumVM
                val product = second as SubscriptionProduct
                val offer = third as Offer
                // requireActivity throws if the fragment is detached, so purchase is never reached
                // then.
                viewModel.purchase(fragment.requireActivity(), product, offer)
            }

            4 -> {
                input as Context
                val item = first as PermissionItem
                val binding = second as ItemPermissionBinding
                // Steps run in a fixed order: onGranted, the switch turns on, the dialog is
                // dismissed, then onGrant.
                item.onGranted.invoke()
                binding.switchWidget.isChecked = true
                val fragment = third as DialogAskPermissionFrag
                // A failing dismiss is only recorded; onGrant still runs after it.
                try {
                    fragment.dismiss()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                fragment.onGrant.invoke()
            }

            6 -> {
                input as FormError?
                val consentManager = first as GdprConsentManager
                // second must be another ImageClickAction, so each status reaches the branch its
                // own caseId picks.
                val callback = second as ImageClickAction

                with(input) {
                    // A form error yields canRequestAd false with that error attached.
                    if (this != null) {
                        consentManager.logger.i("Hiện tại không thể hiển thị form")
                        callback(GdprStatus(canRequestAd = false, error = this))
                    } else {
                        consentManager.logger.i("Chuẩn bị hiển thị form")
                        // A call made while loaded is already set reports canRequestAd false with
                        // no error instead of loading the form again.
                        if (consentManager.loaded) {
                            consentManager.logger.i("Form đang được hiển thị, không hiển thị lại")
                            callback(GdprStatus(canRequestAd = false, error = null))
                        } else {
                            // loaded is set before loading starts, and nothing in this branch
                            // clears it.
                            consentManager.loaded = true
                            // The listener gets the manager, the activity and a lambda that
                            // forwards its status to callback.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                third as Activity,
                                ConsentFormListener(
                                    consentManager,
                                    { callback(it) },
                                    third as Activity
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                input as GdprStatus
                val consentRequester = first as ConsentRequester

                consentRequester.logger.d("Consent requested")
                val callback = third as SplashConsentCallback
                // onDone captures the GdprStatus given to this invoke, not a result from
                // initialize, and passes it to CategoryClickAction case 15, whose own input is
                // ignored.
                consentRequester.initialize(
                    activity = second as Activity,
                    onDone = { CategoryClickAction(15, callback, input).invoke(Unit) }
                )
            }
        }
        return Unit
    }
}
