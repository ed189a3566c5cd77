/*
 * Lets one Function1 play many callback roles. Each call casts its argument to the type that the
 * fixed kind expects, and a few kinds then act on it. Kind 3 installs Ktor's HttpCache into a
 * client configuration, and kinds 19, 21, 23, 25 and 27 tag an event builder. Every other kind
 * only checks the argument's type.
 */
package app.functions

import events.EventBuilder
import com.android.haki.ads.base.AdSession
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache

/**
 * Several merged callback lambdas in one class; [kind] selects which body runs.
 */
class SwitchLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The cast comes first in every branch, so an argument of the wrong type throws before any
     * work happens.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Only kind 0 returns something other than Unit (null), and its nullable cast lets
                // a null argument through.
                val it = p1 as Void?
                return null
            }
            // Kind 1 is the only AdSession branch whose nullable cast accepts null.
            1 -> { val it = p1 as AdSession?; return Unit }
            2 -> { val it = p1 as EventBuilder; return Unit }
            // The star projection admits any engine's configuration, and HttpCache gets its
            // default settings because no configure block is passed.
            3 -> { val it = p1 as HttpClientConfig<*>;
                it.install(HttpCache); return Unit }
            4 -> { val it = p1 as AdSession; return Unit }
            5 -> { val it = p1 as Throwable; return Unit }
            6 -> { val it = p1 as AdSession; return Unit }
            7 -> { val it = p1 as AdSession; return Unit }
            8 -> { val it = p1 as AdSession; return Unit }
            9 -> { val it = p1 as String; return Unit }
            10 -> { val it = p1 as AdSession; return Unit }
            11 -> { val it = p1 as AdSession; return Unit }
            12 -> { val it = p1 as AdSession; return Unit }
            13 -> { val it = p1 as AdSession; return Unit }
            14 -> { val it = p1 as AdSession; return Unit }
            15 -> { val it = p1 as AdSession; return Unit }
            16 -> { val it = p1 as AdSession; return Unit }
            17 -> { val it = p1 as AdSession; return Unit }
            18 -> { val it = p1 as AdSession; return Unit }
            // These event kinds differ only in the value written under the shareNetwork key, and
            // the builder is changed in place.
            19 -> { val it = p1 as EventBuilder;
                it.param("shareNetwork", "Instagram"); return Unit }
            20 -> { val it = p1 as AdSession; return Unit }
            21 -> { val it = p1 as EventBuilder;
                it.param("shareNetwork", "More"); return Unit }
            22 -> { val it = p1 as AdSession; return Unit }
            23 -> { val it = p1 as EventBuilder;
                it.param("shareNetwork", "Facebook"); return Unit }
            24 -> { val it = p1 as AdSession; return Unit }
            25 -> { val it = p1 as EventBuilder;
                it.param("shareNetwork", "Whatsapp"); return Unit }
            26 -> { val it = p1 as AdSession; return Unit }
            27 -> { val it = p1 as EventBuilder;
                it.param("shareNetwork", "Tiktok"); return Unit }
            28 -> { val it = p1 as AdSession; return Unit }
            else -> { val it = p1 as AdSession; return Unit }
        }
    }
}
