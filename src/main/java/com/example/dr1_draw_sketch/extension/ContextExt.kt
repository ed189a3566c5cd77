/*
 * Helpers for a rating prompt. handleViewClickStar marks the stars, restyles the content view and
 * gives it a RatingClickListener, and showRatingThanks opens the store page before always showing
 * a thanks toast.
 */
package com.example.dr1_draw_sketch.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.R
import app.databinding.RootViewBinding
import kotlinx.coroutines.delay
import listener.RatingClickListener

suspend fun handleViewClickStar(
    binding: RootViewBinding,
    rating: Int,
    onRateChanged: (Int) -> Unit
) {
    // Selects every star up to the chosen one
    val footerView = binding.footerView as LinearLayoutCompat
    // Ratings are zero-based indexes into the footer's children, so rating 2 selects children 0, 1
    // and 2 and clears the rest.
    for (index in 0 until footerView.childCount) {
        val current = index <= rating
        footerView.getChildAt(index).isSelected = current
    }
    val contentView = binding.contentView as AppCompatTextView
    contentView.setTextColor(
        ContextCompat.getColor(
            binding.rootView.context,
            R.color.color_fcc100
        )
    )
    contentView.setBackgroundResource(R.drawable.background_ic_yellow)
    contentView.setOnClickListener(
        RatingClickListener(
            rating = rating,
            viewType = 1,
            onRateChanged = onRateChanged
        )
    )
    // The top rating is reported on its own after a short delay
    if (rating == 4) {
        // Because delay suspends, this function must be called from a coroutine, and the callback
        // runs only after 400 ms have passed.
        delay(400)
        onRateChanged.invoke(rating)
    }
}

fun showRatingThanks(activity: Activity?, context: Context) {
    if (activity != null) {
        val appPackage = "YOUR_PLAY_STORE_APP_ID";
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackage")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // If no app can handle the store link, the failure is shown as a toast instead of
        // crashing.
        try {
            activity.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                R.string.toast_unable_to_launch_google_play,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
    // This toast shows even when activity is null and the store page was never opened.
    Toast.makeText(
        context,
        context.getString(R.string.app_thanks_toast),
        Toast.LENGTH_LONG
    )
        .show()
}
