/*
 * Exercises the settings screen's items, the premium paywall when the billing library offers no
 * products, the purchase check, the rate dialog's star outcomes, and Home's filter sheet and
 * category filter dialog. One ApiStandInServer serves the whole class: it is started in
 * @BeforeClass and its URL is put into the ApiBaseUrl property before any test creates
 * MainActivity. Tests open screens through the bottom navigation or by showing dialog fragments on
 * the activity's fragment manager. They then check started intents through Robolectric's shadow
 * application, views through bindings, and view-model state flows. Where the UI cannot reach a
 * state, a test sets it by reflection, as with the paywall's private offers flow.
 */
package com.example.dr1_draw_sketch.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.settings.RemoteSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.haki.HakiAdManager
import com.android.haki.iap.InAppProduct
import com.android.haki.iap.IapProvider
import com.android.haki.iap.Price
import com.android.haki.iap.SubscriptionProduct
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.home.HomeSortAction
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByDifficultyState
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterId
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.screen.premium.PremiumVM
import com.example.dr1_draw_sketch.screen.setting.SettingFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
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

/** Settings, the paywall and billing, the rate dialog, filters, thanks. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    /**
     * Set by start(), which every test reaches directly or through settings().
     */
    private lateinit var main: MainActivity

    companion object {
        /** The stand-in of the app's web API for the class (the app builds its client once per process). */
        private lateinit var api: ApiStandInServer

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // Port 0 lets the system pick a free port; the property is set right away, before any
            // test's start().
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

    /**
     * Each call removes the next started intent from the queue, so two calls return two intents in
     * start order. If nothing was started, the platform null fails the non-null return type and
     * the call throws.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The rate dialog from settings' rate item; returns its row of stars. */
    private fun rateDialogStars(): ViewGroup {
        StartApp.tap(settings().binding.tvNote)
        StartApp.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // The stars are children of lnStars in the dialog's custom view, numbered from 0, so child
        // 3 is the fourth star.
        return shadowOf(dialog).view.findViewById(R.id.lnStars)
    }

    @Test
    fun settingsItemsOpenLanguageFeedbackMailAndPolicy() {
        val setting = settings()
        // No idle runs between a tap and its read, so each item must start its activity during the
        // click itself.
        StartApp.tap(setting.binding.tvChooseCategory)
        assertEquals(LanguageActivity::class.java.name, nextStarted().component!!.className)
        StartApp.tap(setting.binding.tvDraftImages)
        val mail = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        @Suppress("DEPRECATION")
        val sendTo = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:", sendTo.dataString)
        // single() also fails if more than one address is set.
        assertEquals("contact@app-site.example", sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        StartApp.tap(setting.binding.tvCategories)
        assertEquals("https://www.app-site.example/posts/policy", nextStarted().dataString)
    }

    @Test
    fun premiumFromSettingsShowsThePaywallWithNothingToBuyAndAPurchaseEndsUnpaid() {
        StartApp.tap(settings().binding.layoutPremium)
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
        // The last argument is null; the result passes if it is null or not OK.
        val result = runBlocking { HakiAdManager.getBilling().launchPurchaseFlow(main, product, null) }
        assertTrue(result == null || result.responseCode != BillingClient.BillingResponseCode.OK)
        // With three offers in the screen's state, the lifetime row logs its click, then buys (unpaid).
        val weekly = SubscriptionProduct("subs_premium", "Weekly", Price(1990000, "USD", "$1.99", "P1W"), "premium-weekly", emptyList(), "", details)
        // premiumOffers is private in PremiumVM, so it is read by reflection and cast before its
        // value is replaced; the rows read below must reflect the new list after idle.
        val offers = PremiumVM::class.java.getDeclaredField("premiumOffers").apply { isAccessible = true }.get(premium.viewModel)
        @Suppress("UNCHECKED_CAST")
        (offers as MutableStateFlow<List<IapProvider>>).value = listOf(product, weekly, weekly.copy(basePlanId = "premium-monthly"))
        StartApp.idle()
        val rows = (0 until premium.binding.linearLayout.childCount).map { premium.binding.linearLayout.getChildAt(it) }
        // single() fails unless exactly one row's label reads Lifetime.
        StartApp.tap(rows.single { it.findViewById<TextView>(R.id.price_book_lbl).text == "Lifetime" })
        // The click must log an event named scPremium_Lifetime_Item_CLICK whose name parameter is
        // Lifetime.
        assertEquals("Lifetime", FirebaseAnalytics.events.last { it.name == "scPremium_Lifetime_Item_CLICK" }.params!!.getString("name"))
        StartApp.idle(40)
        assertFalse(RemoteSettings.isPremiumSubscribed)
        assertTrue(HakiAdManager.ads.enabled)
    }

    @Test
    fun unpaidBillingKeepsPremiumOffAndAdsOn() {
        start()
        // The billing library reports no purchases on this machine.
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
        // The queue is cleared so that an empty peek proves the fourth star started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        StartApp.tap(stars.getChildAt(3))
        StartApp.idle()
        // Four stars wait for the submit button.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        StartApp.tap(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view.findViewById(R.id.dialogRateSubmit))
        StartApp.idle()
        @Suppress("DEPRECATION")
        val sendTo = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Low ratings go to a support address other than the one settings' feedback item uses.
        assertEquals("contact@support.example", sendTo.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val stars = rateDialogStars()
        // Child 4 is the fifth star; it starts the store page without a submit, marks the app
        // rated and closes the dialog.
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
        // Shown on the activity's fragment manager under the tag filter, without going through
        // Home.
        sheet.show(main.supportFragmentManager, "filter")
        StartApp.idle()
        // Each tap sets one of the three flows checked below.
        StartApp.tap(sheet.binding.answerLayout)
        StartApp.tap(sheet.binding.option2Button)
        StartApp.tap(sheet.binding.labelFive)
        StartApp.idle()
        assertEquals(HomeSortAction, sheet.viewModel.itemsStateFlow.value)
        assertEquals(FilterByDifficultyState.HARDEST, sheet.viewModel.difficultyStateFlow.value)
        assertEquals(FilterProgressState.DONE, sheet.viewModel.progressStateFlow.value)
        // The sheet's observer shows the chosen options.
        assertTrue(sheet.binding.option2Button.isChecked)
        assertFalse(sheet.binding.option1Button.isChecked)
        // The chosen option is also shown through the backdrop's left padding.
        assertEquals(4, sheet.binding.backdropImage.paddingLeft)
    }

    @Test
    fun categoryFilterGroupsTheAppsCategoriesWithTheChosenTickedAndATapUnticksIt() {
        start()
        // The chosen ids are passed as an ArrayList under selected_category_ids.
        val dialog = CategoryFilterDialogFragment().apply { arguments = bundleOf("selected_category_ids" to arrayListOf(3)) }
        dialog.show(main.supportFragmentManager, "category")
        StartApp.idle(2)
        // Up to 100 single idle steps, taken only while every group is still empty; once data
        // arrives the remaining iterations do nothing.
        repeat(100) { if (dialog.viewModel.categoryFlow.value.all { it.data.isEmpty() }) StartApp.idle(1) }
        // The API's category 3 (child of 1) falls in the group of id 3, ticked as chosen.
        val group = dialog.viewModel.categoryFlow.value.filterIsInstance<CategoryFilterId>().first { it.id == 3L }
        val chosen = group.data.single { it.id == 3 }
        assertEquals(true, chosen.isSelected)
        // A tap on the category's row; the interstitial comes first.
        StartApp.idle()
        // Collects every view depth-first, children before their parent.
        fun rows(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } + v else listOf(v)
        StartApp.tap(rows(dialog.requireDialog().window!!.decorView).first { row ->
            row.hasOnClickListeners() && row.findViewById<TextView>(R.id.title)?.text == chosen.categoryName?.replace(" sketch", "")
        })
        StartApp.closeAd()
        // chosen is the same object the dialog holds, changed in place by the tap.
        assertEquals(false, chosen.isSelected)
        // Chosen anew, the groups are published again, so the list's collector redraws them.
        val shown = dialog.viewModel.categoryFlow.value
        dialog.viewModel.updateCategory(listOf(3))
        // Polls until categoryFlow holds a different list instance, not just equal contents, for
        // up to 100 idle steps.
        repeat(100) { if (dialog.viewModel.categoryFlow.value === shown) StartApp.idle(1) }
        assertNotSame(shown, dialog.viewModel.categoryFlow.value)
    }
}
