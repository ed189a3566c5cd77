/*
 * Wraps each ad format's loader in a slot class that also implements that format's interface, so a
 * mediation can hand out one typed object per format. Each slot passes its loader and an optional
 * AdProvider to FullscreenAdUnit for the interstitial, rewarded and app-open formats, or to
 * InlineAdUnit for the banner and native ones. Every slot answers type() by asking unit.
 */
package mediation

import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Rewarded
import com.android.haki.ads.base.AdType
import com.android.haki.ads.adapter.empty.EmptyBannerCollapsible

// One slot per ad format of a Mediation: the loader of the placement's network (unit) and the
// one tried when it fails (fallback). Each reports its loader's type.

class InterstitialSlot(loader: Interstitial, show: AdProvider?) : FullscreenAdUnit(loader, show), Interstitial {
    /**
     * type() is read from unit at each call, not stored in the slot.
     */
    override fun type(): AdType = unit.type()
}

class RewardedSlot(loader: Rewarded, show: AdProvider?) : FullscreenAdUnit(loader, show), Rewarded {
    override fun type(): AdType = unit.type()
}

class AppOpenSlot(loader: AppOpen, show: AdProvider?) : FullscreenAdUnit(loader, show), AppOpen {
    override fun type(): AdType = unit.type()
}

class BannerSlot(loader: Banner, show: AdProvider?) : InlineAdUnit(loader, show), Banner {
    override fun type(): AdType = unit.type()
}

class BannerAdaptiveSlot(loader: BannerAdaptive, show: AdProvider?) : InlineAdUnit(loader, show), BannerAdaptive {
    override fun type(): AdType = unit.type()
}

class BannerAdaptiveRectangleSlot(loader: BannerAdaptiveRectangle, show: AdProvider?) :
    InlineAdUnit(loader, show), BannerAdaptiveRectangle {
    override fun type(): AdType = unit.type()
}

/**
 * Both arguments have defaults, so BannerCollapsibleSlot() builds a slot around an
 * EmptyBannerCollapsible with no provider.
 */
class BannerCollapsibleSlot(loader: BannerCollapsible = EmptyBannerCollapsible(), show: AdProvider? = null) :
    InlineAdUnit(loader, show), BannerCollapsible {
    override fun type(): AdType = unit.type()
}

class NativeSlot(loader: Native, show: AdProvider?) : InlineAdUnit(loader, show), Native {
    override fun type(): AdType = unit.type()
}
