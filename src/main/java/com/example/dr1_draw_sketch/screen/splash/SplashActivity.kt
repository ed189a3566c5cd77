/*
 * Runs the splash screen, which styles the status bar, sizes images from the screen width and
 * animates a loading bar while two coroutines start. An IO coroutine syncs remote config, raises
 * the stored category and image counts and then fetches images, independently of navigation. A
 * lifecycle coroutine first awaits the purchase check that sets the premium flag and ad switch.
 * Only then does it gather GDPR consent and start the ad SDK. Navigation runs only from that
 * consent callback, so the next screen never opens before consent handling reports done.
 */
package com.example.dr1_draw_sketch.screen.splash

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.android.haki.HakiAdManager
import com.android.haki.plugin.logInfoMessage
import com.android.haki.utils.getDeviceId as getHashedDeviceId
import com.example.dr1_draw_sketch.ContextListener
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import resource.Success
import app.settings.RemoteSettings
import app.ads.GdprStatus as ConsentResult
import app.ads.ConsentUpdateListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.talralix.config.HakiEnvironment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var remoteRepository: RemoteRepositoryImpl
    @Inject
    lateinit var drawRepository: DrawRepository

    init {
        // Registered in init so the listener is in place before onCreate, when the context becomes
        // available.
        addOnContextAvailableListener(ContextListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only exceptions thrown synchronously in this body are caught and sent to Crashlytics;
        // failures inside the launched coroutines surface through their own scopes.
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_splash)
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.white)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            AnalyticsLogger.logEvent("scSplash")
            RemoteSettings.apply {
                // Sizes follow screen width, e.g. 1080 px wide gives a 648 thumbnail and a 1188
                // full image.
                sizeThumbnailImage = (resources.displayMetrics.widthPixels * .6).toLong()
                sizeFullImage = (resources.displayMetrics.widthPixels * 1.1).toLong()
            }
            startProgressBar()

            // This scope is not tied to the activity, so the sync and fetch keep running after the
            // splash finishes; each step waits for the previous flow to complete.
            CoroutineScope(Dispatchers.IO).launch {
                remoteRepository.syncDataRemoteConfig()
                remoteRepository.countAllCategory().collectLatest { result ->
                    if (result is Success) {
                        val countLocal = RemoteSettings.countAllCategories
                        // Counts only ever grow: local 40 with remote 50 becomes 50, while remote
                        // 30 leaves 40.
                        if(countLocal < result.data){
                            RemoteSettings.countAllCategories = result.data.toLong()
                        }
                    }
                }
                remoteRepository.countAllImage().collectLatest { result ->
                    if (result is Success) {
                        val countLocal = RemoteSettings.countAllImages
                        if(countLocal < result.data){
                            RemoteSettings.countAllImages = result.data.toLong()
                        }
                    }
                }
                // Fetch images and save them locally
                drawRepository.fetchAndSaveImageLocal()
            }

            lifecycleScope.launch {
                // Refresh the premium state before consent and navigation
                async {
                    val purchases = HakiAdManager.getBilling().queryAllPurchases()
                    // Premium means at least one purchase in the PURCHASED state; pending
                    // purchases do not count.
                    val isPurchasePremium = purchases.isNotEmpty() && purchases.map { it.purchaseState }.contains(Purchase.PurchaseState.PURCHASED)
                    RemoteSettings.isPremiumSubscribed = isPurchasePremium
                    // Premium users get ads disabled before the ad SDK is initialized below.
                    HakiAdManager.getAds().enabled = !RemoteSettings.isPremiumSubscribed
                }.await()
                // The consent result passed to onDone is ignored; any completion leads to
                // navigation.
                initGdprConsentAndAdSdk(this@SplashActivity) {
                    navigateNext(this@SplashActivity)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Animates from the current progress to max over 15 seconds, slowing toward the end; does
     * nothing if the bar is absent.
     */
    private fun startProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.pbLoading)
        progressBar?.let { pb ->
            val newProgress = pb.max
            val progressAnimator = ObjectAnimator.ofInt(
                pb,
                "progress",
                pb.progress,
                newProgress
            )
            progressAnimator.duration = 15000
            progressAnimator.interpolator = DecelerateInterpolator()
            progressAnimator.start()
            // The finally block also runs when the lifecycle scope is cancelled on destroy, so the
            // animator stops whether the delay ends or the activity goes away.
            lifecycleScope.launch {
                try {
                    delay(15000)
                } finally {
                    progressAnimator.pause()
                    progressAnimator.removeAllListeners()
                    progressAnimator.cancel()
                }
            }
        }
    }

    companion object {
        fun navigateNext(activity: SplashActivity) {
            // The first launch, with usage 0, goes to language selection; the counter is raised
            // first so that, e.g., 0 becomes 1 and the next launch goes to the main screen.
            if (RemoteSettings.countTimeUsage == 0L) {
                RemoteSettings.countTimeUsage++
                val intent = Intent(
                    activity,
                    LanguageActivity::class.java,
                ).apply {
                    // Clear-top removes older instances of the target so a repeated launch does
                    // not stack screens.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
            } else {
                RemoteSettings.countTimeUsage++
                val intent = Intent(
                    activity,
                    MainActivity::class.java,
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(intent)
            }
            // Finishing removes the splash so back navigation never returns to it.
            activity.finish()
        }

        /**
         * Three paths: an already initialized SDK reports done at once; if ads cannot yet be
         * requested, consent info is refreshed, the form is shown if required and consent
         * gathering finishes the job; otherwise the SDK initializes and then reports done.
         */
        fun initGdprConsentAndAdSdk(activity: Activity, onDone: (ConsentResult) -> Unit) {
            val sdkManager = HakiAdManager.getAds().sdkManager
            if (sdkManager.isInitialized.get()) {
                onDone(ConsentResult(true, null))
            } else {
                logInfoMessage("Starting to request consent", sdkManager.logger)
                val consentController = sdkManager.consentController
                if (!consentController.consentManager.consentInformation.canRequestAds()) {
                    // Hands the form outcome, including any error, to the SDK manager, which
                    // decides when to call onDone.
                    val onFormDone: (FormError?) -> Unit = { formError ->
                        sdkManager.onConsentGathered(activity, formError, onDone)
                    }
                    val consentManager = consentController.consentManager
                    val onInfoUpdated: (FormError?) -> Unit = { formError ->
                        consentManager.showFormIfRequired(activity, formError, onFormDone)
                    }
                    val builder = ConsentRequestParameters.Builder()
                    // Debug builds force the EEA geography for testing
                    if (HakiEnvironment.initialized.get()) {
                        val deviceId = activity.getHashedDeviceId()
                        val debugSettings = ConsentDebugSettings.Builder(activity)
                            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        Timber.i("Haki Device ID: $deviceId")
                        // The test device hash is added only when one is available; debug
                        // geography still applies without it.
                        if (deviceId != null) {
                            debugSettings.addTestDeviceHashedId(deviceId)
                        }
                        builder.setConsentDebugSettings(debugSettings.build())
                    }
                    val consentRequestParameters = builder.build()
                    // The same listener is passed for success and failure, so the form step runs
                    // either way, receiving the error when the update fails.
                    consentManager.consentInformation.requestConsentInfoUpdate(
                        activity,
                        consentRequestParameters,
                        ConsentUpdateListener(onInfoUpdated),
                        ConsentUpdateListener(onInfoUpdated),
                    )
                } else {
                    sdkManager.logger.d("Consent already approved")
                    // Consent is already sufficient, so only initialization stands between here
                    // and navigation.
                    sdkManager.initialize(activity) {
                        onDone(ConsentResult(true, null))
                    }
                }
            }
        }
    }
}
