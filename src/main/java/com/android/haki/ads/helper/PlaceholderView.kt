/*
 * Plain view drawn as a semi-transparent grey box with rounded corners, with no content of its
 * own.
 */
package com.android.haki.ads.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep

@Keep
open class PlaceholderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
	init {
		setBackgroundColor(Color.parseColor("#80AAAAAA"))
		// Tạo shape với góc bo tròn làm background
		val shape = GradientDrawable().apply {
			setColor(Color.parseColor("#80AAAAAA"))
			cornerRadius = dpToPx(8)
		}
		// This replaces the flat colour set above, so the rounded shape is the background that is
		// shown.
		background = shape
	}

	/**
	 * Tiện ích chuyển đổi DP sang PX
	 */
	fun dpToPx(dp: Int): Float {
		// This uses the system display density, not this view's context. For example, at 480 dpi
		// the density is 480 / 160 = 3, so 8 dp gives 24 px.
		val density: Float = Resources.getSystem().displayMetrics.densityDpi / 160f
		return dp * density
	}
}
