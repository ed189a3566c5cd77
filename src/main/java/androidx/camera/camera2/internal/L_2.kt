package androidx.camera.camera2.internal

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.applovin.impl.d3_2
import com.applovin.impl.k3_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u2_2
import com.applovin.impl.y4_2
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The kind chosen at construction picks which branch apply_2, a(Double) and the other overrides
 * take, so one class serves several single-method interfaces.
 */
class L_2(
    @JvmField val kind: Int,
) : q.a_2, CallbackToFutureAdapter.Resolver<Any?>, androidx.compose.ui.graphics.colorspace.h_2, HttpLoggingInterceptor.Logger,
    OnApplyWindowInsetsListener, k3_2.a_2 {
    /**
     * The argument is ignored; this constructor always yields kind 9, which apply_2 sends to its
     * fallback branch.
     */
    constructor(source: androidx.camera.video.internal.audio.b_2) : this(9)

    /**
     * A null input passes the cast, but a non-Long value throws ClassCastException.
     */
    override fun a(o: Any?): Any? {
        return m3_2.c(o as Long?)
    }

    /**
     * Any kind not listed here, including 9 from the secondary constructor, lands in the fallback
     * and needs a y4_2 argument.
     */
    override fun apply_2(o: Any?): Any? {
        when (kind) {
            0 -> {
                return null
            }

            2 -> {
                // True only if the list holds the Boolean true itself; an empty list gives false.
                return (o as List<*>).contains(true)
            }

            4 -> {
                return false
            }

            5 -> {
                return false
            }

            7 -> {
                return null
            }

            8 -> {
                return o
            }

            15 -> {
                return d3_2.i(o as y4_2)
            }

            17 -> {
                return com.applovin.impl.sdk.ad.b_2.O(o as y4_2)
            }

            18 -> {
                return com.applovin.impl.sdk.ad.b_2.J(o as y4_2)
            }

            19 -> {
                return com.applovin.impl.sdk.ad.b_2.P(o as y4_2)
            }

            20 -> {
                return com.applovin.impl.sdk.ad.b_2.I(o as y4_2)
            }

            21 -> {
                return com.applovin.impl.sdk.ad.b_2.B(o as y4_2)
            }

            22 -> {
                return com.applovin.impl.sdk.ad.b_2.u(o as y4_2)
            }

            23 -> {
                return com.applovin.impl.sdk.ad.b_2.z(o as y4_2)
            }

            24 -> {
                return AppLovinNativeAdImpl.u(o as y4_2)
            }

            25 -> {
                return u2_2.t(o as y4_2)
            }

            26 -> {
                return u2_2.w(o as y4_2)
            }

            27 -> {
                return u2_2.v(o as y4_2)
            }

            28 -> {
                return u2_2.x(o as y4_2)
            }

            else -> {
                return u2_2.z(o as y4_2)
            }
        }
    }
    /**
     * Every call throws, so no tag is ever returned to the caller.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        throw NullPointerException()
    }

    /**
     * Kinds other than 10 and 11 pass the value through unchanged.
     */
    override fun a(d: Double): Double {
        return when (kind) {
            // sRGB encoding: linear to non-linear
            10 -> {
                // The curve is applied to the magnitude and the sign is restored afterwards, so
                // negative inputs mirror the positive side.
                var value = if (d < 0.0) -d else d
                val divisor: Double
                // Below the threshold the linear segment applies, giving value * 12.92. Example:
                // 0.5 gives 0.5^(1/2.4) = 0.7492, minus 0.0521 is 0.6971, divided by 0.9479 is
                // about 0.7354.
                if (value >= 0.0031308049535603718) {
                    value = Math.pow(value, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                Math.copySign(value / divisor, d)
            }

            // sRGB decoding: non-linear to linear
            11 -> {
                // The 0.04045 cut-off times 1/12.92 is about 0.00313, the encoding threshold, so
                // the two branches meet. Example: 0.5 gives (0.4739 + 0.0521)^2.4, about 0.214.
                val value = if (d < 0.0) -d else d
                Math.copySign(
                    if (value >= 0.04045) Math.pow(0.9478672985781991 * value + 0.05213270142180095, 2.4)
                    else value * 0.07739938080495357,
                    d
                )
            }

            else -> {
                d
            }
        }
    }

    /**
     * OkHttp log lines are sent to Timber at debug level under the "Constraints" tag.
     */
    override fun log(message: String) {
        Timber.tag("Constraints").d("log: http log: %s", message)
    }

    /**
     * Padding is always reset to zero whatever the insets are. The insets are returned as
     * received, so child views still get them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(7)
        view.setPadding(0, 0, 0, 0)
        return insets
    }
}
