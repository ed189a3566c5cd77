/*
 * Checks the app's ad placements end to end under Robolectric. Each test starts MainActivity
 * through main(), which first activates the given remote-config values. The test then inspects
 * what HakiAdManager.createAd builds or which dialogs are on screen. showAd hands its callback an
 * AdSession that records the outcome: dismissed, error or reward item. HakiAdManager,
 * FrequencyInterceptor and remote config are static and survive from one test method to the next,
 * so switchesBackOn puts them back after every test.
 */
package com.android.haki.ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.showAd
import com.android.haki.ads.base.HakiAdBase
import com.android.haki.ads.base.Network
import com.android.haki.ads.interceptor.AbstractAdInterceptor
import com.android.haki.ads.interceptor.AdGuardInterceptor
import com.android.haki.ads.interceptor.FrequencyInterceptor
import app.talralix.config.HakiEnvironment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.StartApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.robolectric.RuntimeEnvironment
import server.ApiStandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Ad placements from the local file and remote config, their switches and rules. */
// ProcessLifecycleOwner follows only the first Application of the JVM, so the app-open test (named to sort first) runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdPlacementsTest {

    /**
     * Set by main(); the app-open test drives it through stop and start to leave the foreground
     * and come back.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Remote values are set and activated before the providers and the activity start, so start-up
     * reads them. Each pair is a key and its value, for example "haki_enable" with a JSON map of
     * switches by ad kind.
     */
    private fun main(vararg remote: Pair<String, Any>): MainActivity {
        FirebaseRemoteConfig.setRemoteValues(mapOf(*remote))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        StartApp.startProviders()
        // setup() takes the activity through create, start and resume; the idle after it lets the
        // start-up work it posted run before the test looks.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartApp.idle()
        return controller.get()
    }

    @After
    fun switchesBackOn() {
        // Static state outlives a test method of this class.
        HakiAdManager.ads.enabled = true
        // Zero makes the last shown interstitial look long past, so the next test's first
        // interstitial is not held back by the frequency rule.
        FrequencyInterceptor.lastShownTime = 0L
        // An ad left on screen would make the next test's fullscreen ads be refused, as the
        // app-open test shows with SHOW_IGNORED_BY_OTHER.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        StartApp.idle(5)
        // The emptied values are activated too, so the next main() starts from the defaults.
        FirebaseRemoteConfig.setRemoteValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /**
     * Collects the text of every TextView under view, depth first; ads are told apart by a label
     * their layout shows.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only dialogs still showing whose window has a text exactly equal to label; the banner check
     * below uses startsWith instead.
     */
    private fun shownAds(label: String) = ShadowDialog.getShownDialogs().filter { it.isShowing && label in texts(it.window!!.decorView) }

    @Test
    fun bannerShowsInMainActivitysAdsContainer() {
        val main = main()
        // The banner loads asynchronously, so 20 idle rounds are allowed; on failure the message
        // lists the texts found.
        StartApp.idle(20)
        assertTrue(texts(main.adsContainer).toString(), texts(main.adsContainer).any { it.startsWith("Stand-in banner") })
    }

    @Test
    fun placementTakesItsTypeFromTheLocalFileAndSwitchesGiveTheEmptyAd() {
        // One switch turns off a whole ad kind through haki_enable, the other turns off a single
        // placement through its own key holding enable false.
        main(
            "haki_enable" to """{"NATIVE": false}""",
            "scDrawOption_BACK" to """{"enable": false}"""
        )
        // raw/placements.json makes this placement a rewarded one whatever the caller asks.
        assertEquals(AdType.REWARDED, HakiAdManager.createAd("scAnimeAlbum_Unlock_CLICK", AdType.INTERSTITIAL).type())
        // Each switch yields its own EmptyAd subtype: the remote kind switch gives RemoteDisabled,
        // the placement key gives PlacementDisabled and the local ads.enabled flag gives
        // LocalDisabled.
        assertTrue(HakiAdManager.createAd("scDrawOption_INLINE_LIST", AdType.NATIVE) is EmptyAd.RemoteDisabled)
        assertTrue(HakiAdManager.createAd("scDrawOption_BACK", AdType.INTERSTITIAL) is EmptyAd.PlacementDisabled)
        // switchesBackOn turns this back on after the test.
        HakiAdManager.ads.enabled = false
        assertTrue(HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL) is EmptyAd.LocalDisabled)
    }

    @Test
    fun secondInterstitialWithinTheFrequencyIsSkipped() {
        val main = main()
        val sessions = mutableListOf<AdSession>()
        HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL).showAd(main) { sessions += it }
        // Closing the ad finishes the first session, which is recorded as dismissed.
        StartApp.closeAd()
        assertEquals(1, sessions.size)
        assertTrue(sessions[0].dismissed)
        // The same placement again right away: the first show set the frequency time, so this
        // attempt is refused by strategy and opens no dialog.
        HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL).showAd(main) { sessions += it }
        StartApp.idle()
        assertEquals(ErrorCode.SHOW_IGNORED_BY_STRATEGY, sessions[1].error)
        assertTrue(shownAds("Stand-in interstitial").isEmpty())
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundOneFullscreenAdAtATime() {
        val main = main()
        // The app-open ad shown at launch is dismissed first, so that only an ad shown on return
        // is counted; leaving the foreground by itself must show none.
        shownAds("Stand-in app-open ad").forEach { it.dismiss() }
        controller.pause().stop()
        StartApp.idle()
        assertTrue(shownAds("Stand-in app-open ad").isEmpty())
        controller.start().resume()
        StartApp.idle()
        assertFalse(shownAds("Stand-in app-open ad").isEmpty())
        // While it shows, another fullscreen ad is refused.
        var session: AdSession? = null
        // Requested while the app-open ad is still on screen, so the session fails with
        // SHOW_IGNORED_BY_OTHER.
        HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL).showAd(main) { session = it }
        StartApp.idle(5)
        assertEquals(ErrorCode.SHOW_IGNORED_BY_OTHER, session!!.error)
    }

    @Test
    fun remoteUnitIdRebuildsTheAdUnits() {
        main()
        val unit = "ca-app-pub-0000000000000000/1111111111"
        FirebaseRemoteConfig.setRemoteValues(mapOf("haki_admob_interstitial_default" to unit))
        // pushUpdate delivers the value as a live update rather than at the next start.
        FirebaseRemoteConfig.getInstance().pushUpdate()
        // Looks up the ADMOB interstitial unit id in the current config on every call, so it sees
        // a rebuilt config.
        val shown = { HakiAdManager.ads.currentConfig!!.mediations.first { it.network == Network.ADMOB }.interstitial.unit.getAdUnitId() }
        // The rebuild takes some looper rounds; up to 100 are allowed before the final check.
        repeat(100) { if (shown() != unit) StartApp.idle(1) }
        assertEquals(unit, shown())
    }

    @Test
    fun rewardedAdCallsBackWithItsReward() {
        val main = main()
        var session: AdSession? = null
        // According to raw/placements.json this placement is rewarded, and closing the ad gives
        // the session its reward item.
        HakiAdManager.createAd("scAnimeAlbum_Unlock_CLICK", AdType.REWARDED).showAd(main) { session = it }
        StartApp.closeAd()
        StartApp.idle()
        assertNotNull(session!!.rewardItem)
    }

    @Test
    fun shownInterstitialIsReplacedByAPreloadedOne() {
        val main = main()
        // The interstitial unit of the network AnalyticsLogger reports as default; the cast to
        // HakiAdBase exposes its slot queue.
        val unit = HakiAdManager.ads.currentConfig!!.mediations.first { it.network == AnalyticsLogger.defaultNetwork() }.interstitial.unit as HakiAdBase
        // Drains every preloaded slot, so a ready slot found later can only come from the load
        // that follows the show.
        while (unit.pollAdSlot() != null) Unit
        HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL).showAd(main)
        StartApp.closeAd()
        assertTrue(unit.pollAdSlot()!!.isReady())
    }

    @Test
    fun guardDoesNotCountAnOrdinaryClosedAdAsATestAd() {
        val main = main()
        // The count is kept in preferences, which outlive a test method of this class.
        val found = AdGuardInterceptor.testAdDetectedCount
        // The count was read just before, so the check holds whatever earlier tests left in
        // preferences.
        HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL).showAd(main)
        StartApp.closeAd()
        StartApp.idle()
        // Past 5 test ads the guard switches itself off; an ordinary ad is not one.
        assertEquals(found, AdGuardInterceptor.testAdDetectedCount)
    }

    @Test
    fun testAdLabelSwitchesAdsOff() {
        val main = main()
        // createAd wraps the ad in interceptors; two levels down through .ad sits the
        // AdGuardInterceptor, and the casts fail if the order of the chain changes.
        val guard = ((HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL) as AbstractAdInterceptor).ad as AbstractAdInterceptor).ad as AdGuardInterceptor
        // As in a release build, where Haki's debug mode is off.
        HakiEnvironment.initialized.set(false)
        val found = AdGuardInterceptor.testAdDetectedCount
        // A TextView reading "Test Ad" counts as a test ad: detection raises the stored count by
        // one and logs hk_test_ad_detected.
        guard.detectTestAd(TextView(main).apply { text = "Test Ad" })
        assertEquals(found + 1, AdGuardInterceptor.testAdDetectedCount)
        assertTrue(FirebaseAnalytics.events.any { it.name == "hk_test_ad_detected" })
        // After the detection the placement gives LocalDisabled, so ads are now off locally.
        assertTrue(HakiAdManager.createAd("scDrawOption_Image_CLICK", AdType.INTERSTITIAL) is EmptyAd.LocalDisabled)
    }

    @Test
    fun consentIsGatheredInSplashBeforeTheAdSdkStarts() {
        // Port 0 lets the server choose a free port; its URL is passed to the app as a system
        // property before the providers start.
        val api = ApiStandInServer.start(0)
        System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
        try {
            StartApp.startProviders()
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val sdk = HakiAdManager.ads.sdkManager
            // The SDK starts only once the splash screen has gathered consent, which takes many
            // looper rounds; up to 100 are allowed.
            repeat(100) { if (!sdk.isInitialized.get()) StartApp.idle(1) }
            assertTrue(sdk.isInitialized.get())
            // A debug build asks as if in the EEA: consent is required, the form shows and records it.
            val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
            assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
        } finally {
            // Runs even when an assertion fails, so the server is always stopped.
            api.stop()
        }
    }
}
