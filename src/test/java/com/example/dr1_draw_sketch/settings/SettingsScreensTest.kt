package com.example.dr1_draw_sketch.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.settings.RemoteSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.haki.HakiAdManager
import com.android.haki.iap.InAppProduct
import com.android.haki.iap.Price
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.home.HomeSortAction
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByDifficultyState
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogActions
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterId
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.screen.setting.SettingFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.ApiStandInServer

/** Issue 12 (jobs 28 to 30, 32, 33 and 41): settings, the paywall and billing, the rate dialog, filters, thanks. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    private lateinit var main: MainActivity

    companion object {
        /** The stand-in of the app's web API for the class (the app builds its client once per process). */
        private lateinit var api: ApiStandInServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            api = ApiStandInServer.start(0)
            System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopApi() = api.stop()
    }

    private fun start() {
        main = StartApp.main()
    }

    private fun shown(): Fragment = StartApp.shown(main)

    /** Settings as the user opens it: the bottom navigation's settings item. */
    private fun settings(): SettingFragment {
        start()
        main.binding.bottomNav.selectedItemId = R.id.settings
        StartApp.idle()
        return shown() as SettingFragment
    }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The rate dialog from settings' rate item; returns its row of stars. */
    private fun rateDialogStars(): ViewGroup {
        settings().binding.tvNote.performClick()
        StartApp.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        return shadowOf(dialog).view.findViewById(R.id.lnStars)
    }

    @Test
    fun settingsItemsOpenLanguageFeedbackMailAndPolicy() {
        val setting = settings()
        setting.binding.tvChooseCategory.performClick()
        assertEquals(LanguageActivity::class.java.name, nextStarted().component!!.className)
        setting.binding.tvDraftImages.performClick()
        val mail = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        @Suppress("DEPRECATION")
        val sendTo = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", sendTo.dataString)
        assertEquals("contact@app-site.example", sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        setting.binding.tvCategories.performClick()
        assertEquals("https://www.app-site.example/posts/policy", nextStarted().dataString)
    }

    @Test
    fun premiumFromSettingsShowsThePaywallWithNothingToBuyAndAPurchaseEndsUnpaid() {
        settings().binding.layoutPremium.performClick()
        StartApp.idle(40)
        assertEquals(R.id.premiumFragment, main.navController.currentDestination!!.id)
        val premium = shown() as PremiumFragment
        // No store on this machine: the billing library answers that no product is available.
        assertTrue(premium.viewModel.premiumOffersState.value.isEmpty())
        assertEquals(0, premium.binding.linearLayout.childCount)
        // A purchase of the lifetime product, as its row would start it, does not go through.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"premium_life_time","type":"inapp","title":"Lifetime","name":"Lifetime","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"$9.99"}}""")
        val product = InAppProduct("premium_life_time", Price(9990000, "USD", "$9.99", ""), title = "Lifetime", productDetails = details)
        val result = runBlocking { HakiAdManager.getBilling().launchPurchaseFlow(main, product, null) }
        assertTrue(result == null || result.responseCode != BillingClient.BillingResponseCode.OK)
        premium.viewModel.purchase(main, product, null)
        StartApp.idle(40)
        assertFalse(RemoteSettings.isPremiumSubscribed)
        assertTrue(HakiAdManager.ads.enabled)
    }

    @Test
    fun unpaidBillingKeepsPremiumOffAndAdsOn() {
        start()
        assertTrue(runBlocking { HakiAdManager.getBilling().queryAllPurchases() }.isEmpty())
        // The purchase check that start-up and each purchase update run.
        main.viewModel.checkPurchase(null, null)
        StartApp.idle(40)
        assertFalse(RemoteSettings.isPremiumSubscribed)
        assertTrue(HakiAdManager.ads.enabled)
    }

    @Test
    fun oneToFourStarsOpenTheSupportMail() {
        val stars = rateDialogStars()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        StartApp.tap(stars.getChildAt(3))
        StartApp.idle()
        // Four stars wait for the submit button.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        StartApp.tap(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view.findViewById(R.id.dialogRateSubmit))
        StartApp.idle()
        @Suppress("DEPRECATION")
        val sendTo = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("contact@support.example", sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val stars = rateDialogStars()
        StartApp.tap(stars.getChildAt(4))
        StartApp.idle()
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        assertTrue(RemoteSettings.isRatedApp)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun filterSheetOptionsChangeTheFilterAndShowTheChoice() {
        start()
        val sheet = BottomSheetFilterDialogFragment()
        sheet.show(main.supportFragmentManager, "filter")
        StartApp.idle()
        sheet.binding.answerLayout.performClick()
        sheet.binding.option2Button.performClick()
        sheet.binding.labelFive.performClick()
        StartApp.idle()
        assertEquals(HomeSortAction, sheet.viewModel.itemsStateFlow.value)
        assertEquals(FilterByDifficultyState.HARDEST, sheet.viewModel.difficultyStateFlow.value)
        assertEquals(FilterProgressState.DONE, sheet.viewModel.progressStateFlow.value)
        // The sheet's observer shows the chosen options.
        assertTrue(sheet.binding.option2Button.isChecked)
        assertFalse(sheet.binding.option1Button.isChecked)
        assertEquals(4, sheet.binding.backdropImage.paddingLeft)
    }

    @Test
    fun categoryFilterGroupsTheAppsCategoriesWithTheChosenTickedAndATapUnticksIt() {
        start()
        val dialog = CategoryFilterDialogFragment().apply { arguments = bundleOf("selected_category_ids" to arrayListOf(3)) }
        dialog.show(main.supportFragmentManager, "category")
        StartApp.idle(2)
        repeat(100) { if (dialog.viewModel.categoryFlow.value.all { it.data.isEmpty() }) StartApp.idle(1) }
        // The API's category 3 (child of 1) falls in the group of id 3, ticked as chosen.
        val group = dialog.viewModel.categoryFlow.value.filterIsInstance<CategoryFilterId>().first { it.id == 3L }
        val chosen = group.data.single { it.id == 3 }
        assertEquals(true, chosen.isSelected)
        // The handler the dialog gives its adapter for a category tap; the interstitial comes first.
        CategoryFilterDialogActions(dialog, 0).invoke(chosen)
        StartApp.closeAd()
        assertEquals(false, chosen.isSelected)
    }
}
