/*
 * Shows a premium purchase screen with a back button, a muted background video that loops, and a
 * row of price cards rebuilt from the fragment's view model. Each list emitted by
 * premiumOffersState clears the horizontal linearLayout, sorts the offers with
 * ProductPriceComparator, and inflates one card per offer. Subscriptions get a weekly or monthly
 * card, chosen by base plan id, and one-time products get a lifetime card. Each card's click
 * listener is handed the product it shows, and the video is paused, restarted and suspended along
 * with the fragment lifecycle.
 */
package com.example.dr1_draw_sketch.screen.premium

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.haki.HakiAdManager
import com.android.haki.iap.InAppProduct
import com.android.haki.iap.SubscriptionProduct
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.observe
import com.example.dr1_draw_sketch.databinding.FragmentPremiumBinding
import com.example.dr1_draw_sketch.extension.formatIsoDuration
import kotlinx.coroutines.flow.collectLatest
import unnamed.ClickDispatcher

/**
 * binding is nullable, so every view access below goes through ?. and quietly does nothing when no
 * view is bound.
 */
class PremiumFragment :PremiumBaseFragment<FragmentPremiumBinding,PremiumVM,MainViewModel>(){


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPremiumBinding
          = FragmentPremiumBinding::inflate
    /**
     * Scoped to the host activity, so it is the same instance any other fragment of that activity
     * gets, while viewModel below lives only as long as this fragment.
     */
    private val activityViewModel:MainViewModel by activityViewModels()
    val viewModel:PremiumVM by viewModels()
    /**
     * Streamed by videoView in onViewReady through Uri.parse. It is set once per view and never
     * changed.
     */
    private val videoUrl = "https://cdn.example/Draw%20Sketch/iap.mp4"


    /**
     * Sets up the back button, both flow collectors and the video player, in that order.
     */
    override fun onViewReady() {
        AnalyticsLogger.logScreen("scPremium")

        binding?.imageViewTwo?.setOnClickListener { this.findNavController().navigateUp() }


        observe {
            // collectLatest cancels an unfinished rebuild when a newer list arrives. Because
            // removeAllViews runs first on every pass, the row only ever holds cards for the
            // latest list.
            viewModel.premiumOffersState.collectLatest { offers ->
                binding?.linearLayout?.removeAllViews()
                // Cards appear in the comparator's order, not the order the flow emitted. The
                // original list is left as it is.
                val sortedOffers = offers.sortedWith(ProductPriceComparator())
                sortedOffers.forEachIndexed { _, offer ->
                    when (offer) {
                        is SubscriptionProduct -> {
                            // Get the normalized offer pricing
                            val subscriptionOffer = offer.offers.firstOrNull()
                            // Uses the first pricing entry of the first subscription offer, and
                            // falls back to the product's own price when there is no offer or the
                            // offer has no prices.
                            val offerPricing = subscriptionOffer?.prices?.firstOrNull()
                                ?:  offer.price
                            val formattedPrice = offerPricing.formattedPrice
                            val billingPeriod = offerPricing.billingPeriod
                            // Only the exact plan id "premium-weekly" gets the weekly card. Any
                            // other subscription plan id falls to the else branch and is labelled
                            // "Monthly" whatever its billing period is.
                            if (offer.basePlanId == "premium-weekly") {
                                // Inflate the layout for the weekly plan
                                val view = LayoutInflater.from(binding?.root?.context)
                                    .inflate(R.layout.weekly_price, null)
                                // findViewById returns null when the inflated layout lacks the id,
                                // and the throw then reports the missing resource name at once
                                // instead of failing later.
                                val priceButton2 = view.findViewById<TextView>(R.id.price_book_lbl)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book_lbl))
                                val priceButton1 = view.findViewById<TextView>(R.id.price_book)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book))
                                // The cast requires the root of weekly_price to be a
                                // ConstraintLayout, or it throws ClassCastException.
                                val layout = view as ConstraintLayout
                                // The listener gets both the product and the chosen offer, which
                                // is null when the product has no offers.
                                layout.setOnClickListener(PremiumClickListener(0,this,offer,subscriptionOffer))
                                priceButton2.setText("Weekly") // Set the appropriate text for the price button
                                priceButton1.setText(billingPeriod.formatIsoDuration(requireContext()))
                                priceButton1.setText(formattedPrice)
                                // A width of 0 with weight 1.0 makes the cards split the row
                                // evenly. With three cards, each gets one third of the width.
                                val layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                                // These values are raw pixels, as LayoutParams takes them. Weekly
                                // and lifetime cards get a 20 px top margin, while monthly cards
                                // get none.
                                layoutParams.setMargins(8, 20, 8, 16) // Set margins
                                layout.layoutParams = layoutParams
                                binding?.linearLayout?.addView(layout)
                            }else{
                                // Inflate the layout for other plans
                                val view = LayoutInflater.from(binding?.root?.context)
                                    .inflate(R.layout.monthly_price, null)
                                val priceButton2 = view.findViewById<TextView>(R.id.price_book_lbl)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book_lbl))
                                val priceButton1 = view.findViewById<TextView>(R.id.price_book)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book))
                                val layout = view as ConstraintLayout
                                priceButton1.setText(billingPeriod.formatIsoDuration(requireContext()))
                                priceButton1.setText(formattedPrice)
                                priceButton2.setText("Monthly") // Set the appropriate text for the price button
                                // Same listener type as the weekly card, but with 1 as its first
                                // argument.
                                layout.setOnClickListener(PremiumClickListener(1,this,offer,subscriptionOffer))
                                val layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                                layoutParams.setMargins(8, 0, 8, 16) // Set margins
                                layout.layoutParams = layoutParams
                                binding?.linearLayout?.addView(layout)
                            }
                        }
                        is InAppProduct->{

                            // Inflating with a null parent drops the layout params of the XML
                            // root, which is why params are built and set by hand before addView.
                            val view = LayoutInflater.from(binding?.root?.context)
                                .inflate(R.layout.life_time_price, null)
                            val priceButton2 = view.findViewById<TextView>(R.id.price_book_lbl)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book_lbl))
                            val priceButton1 = view.findViewById<TextView>(R.id.price_book)
                                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_book))
                            val layout = view as ConstraintLayout
                            priceButton1.setText(offer.price.formattedPrice)
                            priceButton2.setText("Lifetime") // Set the appropriate text for the price button
                            // One-time products go through ClickDispatcher action 4 (it logs the click, then
                            // buys) rather than PremiumClickListener, so no subscription offer is passed.
                            layout.setOnClickListener(ClickDispatcher(4, this, offer))
                            val layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                            )
                            layoutParams.setMargins(8, 20, 8, 16) // Set margins
                            layout.layoutParams = layoutParams
                            binding?.linearLayout?.addView(layout)
                        }
                    }
                }
                // Asks for a new measure and a redraw now that the children have changed.
                binding?.linearLayout?.invalidate()
                binding?.linearLayout?.requestLayout()
            }
        }
        observe {
            activityViewModel.isLoading.collect{
                if (it){

                }
            }
        }
        binding?.videoView?.apply {
            setVideoURI(Uri.parse(videoUrl))
            // The prepared callback gets the MediaPlayer, which is the only handle that can set
            // volume. start() is then called on the VideoView itself, once the media is ready.
            setOnPreparedListener { mp ->
                // Initially mute the video
                mp.setVolume(0f, 0f)

                // Start playing the video
                start()
            }
            // Logs the player's what and extra codes so failures are visible in logcat.
            setOnErrorListener { _, what, extra ->
                Log.e("VideoPlayer", "Error occurred: what=$what, extra=$extra")
                true // Prevent OnCompletionListener from being called if an error occurs
            }
            // Calling start() again after completion replays the video from the beginning, so it
            // loops.
            setOnCompletionListener {
                // Restart playback when the video ends
                start()
            }
        }

    }

    /**
     * suspend() runs before super.onDestroyView() so that binding still refers to the live
     * videoView when it is called.
     */
    override fun onDestroyView() {
        // Release video resources when the view is destroyed
        binding?.videoView?.suspend()
        super.onDestroyView()
    }

    /**
     * Pauses only when the video is playing, so a video that has not started or has already
     * stopped is left alone.
     */
    override fun onPause() {
        super.onPause()
        // Pause video playback when the fragment loses focus
        binding?.videoView?.let {
            if (it.isPlaying) {
                binding?.videoView?.pause()
            }
        }
    }

    /**
     * Calls start() whenever the video is not playing, which makes VideoView go on from where
     * onPause stopped it.
     */
    override fun onResume() {
        super.onResume()
        // Resume video playback from the last paused position
        binding?.videoView?.let {
            if (!it.isPlaying) {
                binding?.videoView?.start()
            }
        }
    }
}
