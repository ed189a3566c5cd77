/*
 * A FrameLayout that hosts one ad for a placement. Its placement, ad type, network, unit,
 * frequency and native-style fields come from XML attributes or setters. showAd hands those
 * fields, the view and an activity to HakiAdManager. A view passed to attachAdView replaces the
 * current children, and its inner ad view is recorded. Native styles reach the card, headline,
 * body and button children only when applyStyles runs, so setting a style field alone changes
 * nothing on screen. Detaching destroys a held AdView and cancels the frequency job.
 */
package com.android.haki.ads.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.android.haki.HakiAdManager
import com.android.haki.R
import com.android.haki.ResourceIds
import com.android.haki.utils.getActivity
import com.google.android.gms.ads.AdView
import app.ads.listeners.ActivityEvent
import kotlinx.coroutines.Job
import timber.log.Timber

open class HakiAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    var placementId = ""
    /**
     * enable and adType are passed unchanged to HakiAdManager.createAd by showAd.
     */
    var enable: Boolean = true
    var adType = AdType.BANNER
    // default native ad layout resource
    @set:JvmName("assignNativeLayout")
    var nativeLayout = 2131558536
    /**
     * These stay null unless XML or code sets them, but when attributes are present, frequency
     * becomes 0 rather than null if its attribute is missing.
     */
    var network: Network? = null
    var unitId: String? = null
    var frequency: Long? = null
    /**
     * A null style value leaves the matching child as the layout defines it, because applyStyles
     * applies only the non-null values.
     */
    var nativeCardBackgroundColor: Int? = null
    var nativeCardRadius: Float? = null
    var nativeCardBorderColor: Int? = null
    var nativeButtonTextColor: Int? = null
    var nativeButtonBackgroundColor: Int? = null
    var nativeButtonBackground: Drawable? = null
    var nativeTitleColor: Int? = null
    var nativeBodyColor: Int? = null

    /**
     * Holds the real ad view, or for a nested HakiAdView the ad inside it, so that
     * onDetachedFromWindow can destroy it.
     */
    internal var adView: View? = null
    /**
     * Nothing in this class starts this job; detaching cancels it and clears the reference.
     */
    internal var frequencyJob: Job? = null

    init {
        attrs?.let {
            // The numeric indices read below must match the order of attributes in
            // ResourceIds.attrIds, or values are silently read into the wrong fields.
            val ta = context.obtainStyledAttributes(it, ResourceIds.attrIds, 0, 0)

            // indices into the HakiAdView styleable
            try {
                placementId = ta.getString(13) ?: ""
                enable = ta.getBoolean(1, true)
                // A missing attribute reads as 1, so it gives BANNER, and unknown values also fall
                // back to BANNER; for example, 2 gives BANNER_ADAPTIVE and 7 gives BANNER.
                adType =
                    when (ta.getInt(0, 1)) {
                        0 -> AdType.NATIVE
                        1 -> AdType.BANNER
                        2 -> AdType.BANNER_ADAPTIVE
                        3 -> AdType.BANNER_ADAPTIVE_RECTANGLE
                        4 -> AdType.BANNER_COLLAPSIBLE_TOP
                        5 -> AdType.BANNER_COLLAPSIBLE_BOTTOM
                        else -> AdType.BANNER
                    }

                if (ta.hasValue(12)) {
                    val index = ta.getInt(12, 0)
                    // The stored int is used as an ordinal into Network.entries, so the XML enum
                    // order must follow the Kotlin declaration order.
                    network = Network.entries.toTypedArray()[index]
                }

                unitId = ta.getString(14)
                frequency =
                    ta.getInt(2, 0).toLong()

                nativeLayout = ta.getResourceId(
                    10,
                    2131558536
                )

                // A colour is kept only when its attribute is set, so an explicit opaque white
                // (0xFFFFFFFF == -1) is kept as well.
                nativeCardBackgroundColor =
                    ta.getColor(7, -1)
                        .takeIf { ta.hasValue(7) }
                // The radius uses -1 as its "unset" marker instead of hasValue, so a dimension of
                // exactly -1 counts as not set.
                nativeCardRadius =
                    ta.getDimension(9, -1f)
                        .takeIf { it != -1f }
                nativeCardBorderColor =
                    ta.getColor(8, -1)
                        .takeIf { ta.hasValue(8) }
                nativeButtonTextColor =
                    ta.getColor(6, -1)
                        .takeIf { ta.hasValue(6) }
                nativeButtonBackgroundColor =
                    ta.getColor(5, -1)
                        .takeIf { ta.hasValue(5) }
                // getDrawable already returns null when the attribute is absent, so this field
                // needs no takeIf.
                nativeButtonBackground =
                    ta.getDrawable(4)
                nativeTitleColor =
                    ta.getColor(11, -1)
                        .takeIf { ta.hasValue(11) }
                nativeBodyColor =
                    ta.getColor(3, -1)
                        .takeIf { ta.hasValue(3) }

            } finally {
                // Recycling in finally returns the TypedArray even when one of the reads above
                // throws.
                ta.recycle()
            }
        }

        // The layout editor loads no ad, so the native layout is inflated and styled here to give
        // a preview.
        if (isInEditMode) {
            inflateLayout()
            applyStyles()
        }
    }

    /**
     * The view is first removed from any old parent, because adding a view that still has a parent
     * throws. Any exception is logged rather than rethrown.
     */
    fun attachAdView(view: View) {
        try {
            if (view.parent != null) (view.parent as ViewGroup).removeView(view)

            // For a nested HakiAdView, the wrapper itself is added, while adView takes its inner
            // ad so that destroy on detach reaches the real ad.
            adView = when (view) {
                is HakiAdView -> view.adView
                else -> view
            }

            // Clearing first keeps a single ad on screen, and applyStyles runs after addView so
            // the new native layout gets the style values.
            removeAllViews()
            addView(view)
            applyStyles()
        } catch (e: Exception) {
            Timber.e(e, "HakiAdView Error attaching ad view: ${view::class.java.simpleName} to HakiAdView")
        }
    }

    /**
     * Only this one-argument overload is overridden, so the other addView overloads skip the
     * reparenting and centering below.
     */
    override fun addView(view: View?) {
        if (view?.parent != null) (view.parent as ViewGroup).removeView(view)

        // Centering is applied only to existing FrameLayout params; a view with no params is added
        // with the container's defaults.
        if (view != null && view.layoutParams is LayoutParams) {
            (view.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER
        }

        // A view that was already a child was removed just above, so it is added again at the end.
        if (view != null && indexOfChild(view) == -1) {
            super.addView(view)
        }
    }

    /**
     * Clears the container, inflates nativeLayout into it and styles the result; in this class it
     * is called only for the editor preview.
     */
    fun inflateLayout() {
        removeAllViews()
        val v = LayoutInflater.from(context).inflate(nativeLayout, this, true)

        applyStyles()

        v.findViewById<NativeCard>(R.id.haki_ad_native_card)
        v.findViewById<NativeTitle>(R.id.haki_ad_native_headline)
        v.findViewById<NativeBody>(R.id.haki_ad_native_body)
        v.findViewById<NativeButton>(R.id.haki_ad_native_cta)
        v.findViewById<NativeIcon>(R.id.haki_ad_native_icon)
        v.findViewById<NativeMedia>(R.id.haki_ad_native_media)
        v.findViewById<NativeAttribution>(R.id.haki_ad_native_attribution)
    }

    /**
     * Each child is found by its fixed id anywhere under this view, and missing children or null
     * values are skipped, so the same call works on banner and native content.
     */
    fun applyStyles() {
        findViewById<CardView>(R.id.haki_ad_native_card)?.apply {
            nativeCardBackgroundColor?.let { setCardBackgroundColor(it) }
            nativeCardRadius?.let { radius ->
                setRadius(radius)
            }

            // The border reads the card's radius after setRadius above, so it follows
            // nativeCardRadius; for example, a radius of 12 fills all eight corner radii with 12.
            // Each call wraps the current background in another layer.
            nativeCardBorderColor?.let { color ->
                val originalBackground = background ?: ColorDrawable(cardBackgroundColor.defaultColor)

                val radii = FloatArray(8) { radius }
                val borderShape = RoundRectShape(radii, null, null)
                val borderDrawable = ShapeDrawable(borderShape)
                borderDrawable.paint.color = color
                borderDrawable.paint.style = Paint.Style.STROKE
                // The stroke is 1 dp, which is 3 px at density 3.
                borderDrawable.paint.strokeWidth = 1 * resources.displayMetrics.density
                background = LayerDrawable(arrayOf(originalBackground, borderDrawable))
            }
        }

        findViewById<TextView>(R.id.haki_ad_native_headline)?.apply {
            nativeTitleColor?.let { setTextColor(it) }
        }

        findViewById<TextView>(R.id.haki_ad_native_body)?.apply {
            nativeBodyColor?.let { setTextColor(it) }
        }

        findViewById<Button>(R.id.haki_ad_native_cta)?.apply {
            // The tint and text colour are applied first; a full background drawable, if set, then
            // replaces the button's background.
            nativeButtonBackgroundColor?.let { setBackgroundTintList(ColorStateList.valueOf(it)) }
            nativeButtonTextColor?.let { setTextColor(it) }
            nativeButtonBackground?.let { bg -> background = bg }
        }
    }

    /**
     * The listener is swapped before destroy so that late callbacks do not reach the old listener.
     * Only a Google AdView is destroyed; any other ad view is just dropped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (adView as? AdView)?.apply {
            adListener = QuietAdListener()
            destroy()
        }
        adView = null
        frequencyJob?.cancel(null)
        frequencyJob = null
    }

    override fun toString(): String = "HakiAdView(children=$children)"

    // Setter calls of the app's code (property setters under their JVM names).
    fun setNativeLayout(layout: Int) {
        // These take primitive values, so they do not clash on the JVM with the property setters,
        // which take boxed Int or Float. nativeLayout is non-null, so its property setter is
        // renamed to avoid a clash. None of them restyle the view; call applyStyles afterwards.
        nativeLayout = layout
    }

    fun setNativeButtonBackgroundColor(color: Int) {
        nativeButtonBackgroundColor = color
    }

    fun setNativeCardRadius(radius: Float) {
        nativeCardRadius = radius
    }

    fun setNativeCardBackgroundColor(color: Int) {
        nativeCardBackgroundColor = color
    }

    fun setNativeButtonTextColor(color: Int) {
        nativeButtonTextColor = color
    }

    /** Shows this view's placement (see the companion's showAd). */
    fun showAd(callback: (Boolean) -> Any? = {}) = Companion.showAd(this) { callback(it) }

    /** Shows the placement again, as when the page under the ad changes. */
    fun refresh() {
        // Each refresh asks HakiAdManager for the placement again and ignores the result.
        showAd()
    }

    companion object {
        /**
         * The activity comes from the view's context first, then from ActivityEvent's current
         * activity, then its last activity. If none is found, the method returns without calling
         * onCompleted.
         */
        fun showAd(
            view: HakiAdView,
            onCompleted: (Boolean) -> Unit = {}
        ) {
            val activity = view.context.getActivity()
                ?: ActivityEvent.currentActivity()
                ?: ActivityEvent.lastActivity()
                ?: return

            view.apply {
                // The view's fields are read when this call runs, and the callback reports only
                // whether the ad loaded.
                HakiAdManager
                    .createAd(placementId, adType, enable, network, unitId, frequency)
                    .showAd(
                        activity = activity,
                        params = AdRequest(view, 30000L),
                        callback = { onCompleted(it.loaded) }
                    )
            }
        }
    }
}
