/*
 * A CardView for native layouts, which HakiAdView styles by id.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class NativeCard(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0)
