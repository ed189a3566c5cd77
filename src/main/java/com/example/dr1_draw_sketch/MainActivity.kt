/*
 * Hosts the navigation graph behind a bottom navigation bar, opens the cut-out screen when
 * launched with a viewed URI, and shows a banner ad. While resumed, it collects the view model's
 * purchase state and, when remote settings allow, shows a discount panel with a per-second
 * countdown whose remaining seconds are written back to the view model. setupViews must run before
 * onResume, because onResume and onPause use the navController that setupViews assigns. Each
 * resume also checks for a usable network and shows a dialog when there is none.
 */
package com.example.dr1_draw_sketch

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import unnamed.showNoInternetDialog
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.databinding.ActivityMainBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class MainActivity : InjectableActivity<ActivityMainBinding>(0) {
    val viewModel: MainViewModel by viewModels()

    companion object {
        const val INITIAL_COUNT = 0
    }


    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate


    lateinit var navController: NavController
    val adsContainer: HakiAdView
        get() = binding.adsContainer
    val navItemIds = listOf(
        R.id.home,
        R.id.library,
        R.id.myWork,
        R.id.drawing,
        R.id.favorites,
        R.id.settings,
        R.id.abc,
        R.id.canvas,
        R.id.documents,
        R.id.photo,
        R.id.categoryGallery,
        R.id.pdf,
        R.id.serviceZodiacFragment,
        R.id.manual,
        R.id.girl,
        R.id.gift
    )
    val destinationListener = DestinationChangedListener(this)

    override fun setupViews() {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // Counts each run of setupViews in the remote settings store.
        RemoteSettings.countTimeUsage = RemoteSettings.countTimeUsage + 1

        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        // Replaces the item listener installed by setupWithNavController, so a tap navigates
        // straight to the destination whose id equals the menu item id; returning true keeps the
        // item shown as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId)
            true
        }
        val csl = getColorStateList(R.color.bot_su_menu)
        binding.bottomNav.itemActiveIndicatorColor = csl

        // A launch with ACTION_VIEW and a data URI passes the URI's string form, as the local icon
        // of an ImageModel, to the cut-out screen under the IMAGE_NAVIGATE key.
        if (intent != null && intent.data != null) {
            val action = intent.action
            if (Intent.ACTION_VIEW == action) {
                val uri = intent.data
                val path = uri.toString()
                val imageFromLinkApp = ImageModel(iconLocal = path)

                navController.navigate(
                    R.id.action_toCutOut, bundleOf("IMAGE_NAVIGATE" to imageFromLinkApp), null
                )
            }
        }

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = resources.getColor(R.color.bg_black)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;


        HakiAdView.showAd(adsContainer)

        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and is cancelled when it pauses;
            // collectLatest also cancels a running countdown when a new state arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { payState ->
                    if (payState.first == null) return@collectLatest
                    val discountLayout = binding.layoutDiscount
                    if (discountLayout.root.visibility != View.GONE) return@collectLatest

                    if (RemoteSettings.showReMarketing != 1L) return@collectLatest

                    discountLayout.root.visibility = View.VISIBLE


                    // The second value of the pair is shown struck through as the old price,
                    // beside the option's formatted price.
                    discountLayout.originalPriceText.text = payState.second
                    discountLayout.originalPriceText.paintFlags =
                        discountLayout.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    discountLayout.priceText.text = payState.first?.config?.formattedPrice ?: ""

                    discountLayout.closeButton.setOnClickListener {
                        AnalyticsLogger.logEvent("PayPass_LayoutDiscount_X")
                        binding.layoutDiscount.root.visibility = View.GONE


                    }

                    discountLayout.buyButton.setOnClickListener {
                        AnalyticsLogger.logEvent("PayPass_LayoutDiscount_Benefits")
                        PurchaseClickListener(this@MainActivity, payState.first to null).onClick(it)
                    }


                    // Counts down the remaining offer time, keeping the progress in the view model
                    var seconds = viewModel.requestCode

                    // Shows hours, minutes and seconds: for example, 3725 seconds gives 01:02:05.
                    // The loop shows 00:00:00 last, then stops at -1 with the panel left visible.
                    // Storing each value in requestCode keeps the remaining time in the view
                    // model.
                    while (seconds > -1) {
                        val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
                        val mins =
                            TimeUnit.SECONDS.toMinutes(seconds.toLong()) % 60
                        val secs = seconds % 60
                        binding.layoutDiscount.countdownText.text =
                            String.format("%02d:%02d:%02d", hours, mins, secs)
                        viewModel.requestCode = seconds
                        seconds--
                        delay(1000)
                    }

                }

            }
        }

        viewModel.checkPurchase(null, null)

        // Runs two seconds after setup; the coroutine is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(2000)
            viewModel.checkDiscountSubs()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added again in onResume, so the listener is registered once per resumed
        // period.
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork

        var isConnected = false
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // Counts as connected only when the active network has Wi-Fi, cellular or Ethernet
            // transport; no active network, or no capabilities, leaves it false.
            isConnected = capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
        }

        if (!isConnected) {
            showNoInternetDialog()
        }
    }




    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clears everything the superclass saved, so a recreated activity restores no fragment or
        // navigation state.
        outState.clear()
    }


}
