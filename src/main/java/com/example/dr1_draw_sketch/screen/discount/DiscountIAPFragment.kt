/*
 * Shows a discount purchase screen whose price and countdown come from the activity-scoped
 * SharedViewModel. Setup wires two buttons, strikes through the old price, and starts
 * lifecycle-bound collectors for the price and countdown flows. Back presses hand a
 * DiscountBackCallback to c_2.t, and only while the fragment is attached.
 */
package com.example.dr1_draw_sketch.screen.discount

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.c_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.haki.ads.base.AdType
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.SharedViewModel
import com.example.dr1_draw_sketch.databinding.FragmentDiscountIapBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiscountIAPFragment : BaseVmFragment<FragmentDiscountIapBinding, DiscountViewModel, SharedViewModel>() {

    /**
     * The getter returns the generated binding's inflate reference, matching the (inflater,
     * parent, attachToParent) signature the base class expects.
     */
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscountIapBinding
        get() = FragmentDiscountIapBinding::inflate

    override fun getBindingInflater() = inflater

    private val viewModel: DiscountViewModel by viewModels()
    /**
     * Activity-scoped, so any fragment of the same activity shares this instance.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onBackPressed() {
        if (isAdded) {
            c_2.t("scDiscountIAP_BACK", AdType.INTERSTITIAL, DiscountBackCallback(this, 0))
        }
    }

    override fun setupDiscountUI() {
        c_2.A("scDiscountIAP")
        binding?.apply {
            // The two listeners differ only in the index passed, 0 for the primary button and 1
            // for the secondary.
            primaryButton.setOnClickListener(DiscountClickListener(this@DiscountIAPFragment, 0))
            secondaryButton.setOnClickListener(DiscountClickListener(this@DiscountIAPFragment, 1))
        }
        // ORing keeps existing paint flags and adds strike-through; the assignment is skipped when
        // the binding is null.
        binding?.originalPriceView?.paintFlags =
            binding?.originalPriceView?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0
        // collectors
        lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on resume, so price updates only
            // reach the view while it is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sharedViewModel.discountPrice.collectLatest { result ->
                    binding?.apply {
                        // Falls back to empty text when the first element or its price info is
                        // null.
                        val originalPrice = result.first?.priceInfo()?.formattedPrice ?: ""
                        priceText.text = originalPrice
                        originalPriceView.text = "Was - ${result.second} / Life time"
                    }
                }
            }
        }

        binding?.apply {
            Glide.with(this@DiscountIAPFragment).load(R.drawable.img_discount_iap_track_0).into(topImage)
            Glide.with(this@DiscountIAPFragment).load(R.drawable.img_discount_iap_person).into(bottomImage)
        }

        observeCountdown()
        sharedViewModel.startCountdown()
    }

    private fun observeCountdown() {
        lifecycleScope.launch {
            // STARTED rather than RESUMED, so the timer keeps updating while visible but paused.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For 125430 ms: totalSeconds 125, hours 125/60 = 2, minutes 125%60 = 5,
                // centiseconds 430/10 = 43.
                sharedViewModel.countdownMillis.collectLatest { millis ->
                    val totalSeconds = millis / 1000
                    val hours = totalSeconds / 60
                    val minutes = totalSeconds % 60 // remainder after converting to minutes
                    val centiseconds = (millis % 1000) / 10 // centiseconds part after removing seconds
                    binding?.apply {
                        // Days are always shown as "00", whatever millis is.
                        daysText.text = "00"
                        // %02d pads to at least two digits, so 2 becomes "02", while 125 stays
                        // "125".
                        hoursText.text = String.format("%02d", hours)
                        minutesText.text = String.format("%02d", minutes)
                        centisecondsText.text = String.format("%02d", centiseconds)
                        hourLabel.text = "HOUR"
                        minuteLabel.text = "MIN"
                        secondLabel.text = "SEC"
                        centisecondLabel.text = "CS"
                    }
                }
            }
        }
    }
}
