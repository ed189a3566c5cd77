/*
 * Holds one replaceable slot per ad format for a single network. Each slot starts with an empty
 * placeholder provider and no fallback, except the two collapsible slots, which use
 * BannerCollapsibleSlot's no-argument constructor. Equality and hashing compare the network and
 * all nine slots, so two instances match only when every slot is equal.
 */
package mediation

import com.android.haki.ads.adapter.empty.EmptyAppOpen
import com.android.haki.ads.adapter.empty.EmptyBanner
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptive
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptiveRectangle
import com.android.haki.ads.adapter.empty.EmptyInterstitial
import com.android.haki.ads.adapter.empty.EmptyNative
import com.android.haki.ads.adapter.empty.EmptyRewarded
import com.android.haki.ads.base.Network

class Mediation(
  val network: Network
) {

  /**
   * Slots are var, so they can be replaced after construction; since equals and hashCode read
   * them, replacing a slot changes the hash of an instance already held in a hashed collection.
   */
  var interstitial: InterstitialSlot = InterstitialSlot(EmptyInterstitial(), null)
  var rewarded: RewardedSlot = RewardedSlot(EmptyRewarded(), null)
  var appOpen: AppOpenSlot = AppOpenSlot(EmptyAppOpen(), null)
  var banner: BannerSlot = BannerSlot(EmptyBanner(), null)
  var bannerAdaptive: BannerAdaptiveSlot = BannerAdaptiveSlot(EmptyBannerAdaptive(), null)

  var bannerAdaptiveRectangle: BannerAdaptiveRectangleSlot = BannerAdaptiveRectangleSlot(
    EmptyBannerAdaptiveRectangle(), null
  )
  var bannerCollapsibleBottom: BannerCollapsibleSlot = BannerCollapsibleSlot()
  var bannerCollapsibleTop: BannerCollapsibleSlot = BannerCollapsibleSlot()
  var nativeAd: NativeSlot = NativeSlot(EmptyNative(), null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Mediation) return false
    if (network != other.network) return false
    if (interstitial != other.interstitial) return false
    if (rewarded != other.rewarded) return false
    if (appOpen != other.appOpen) return false
    if (banner != other.banner) return false
    if (bannerAdaptive != other.bannerAdaptive) return false
    if (bannerAdaptiveRectangle != other.bannerAdaptiveRectangle) return false
    if (bannerCollapsibleBottom != other.bannerCollapsibleBottom) return false
    if (bannerCollapsibleTop != other.bannerCollapsibleTop) return false
    if (nativeAd != other.nativeAd) return false
    return true
  }

  /**
   * Folds the same ten values that equals compares with the usual 31 multiplier, so equal
   * instances always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = network.hashCode()
    result = 31 * result + interstitial.hashCode()
    result = 31 * result + rewarded.hashCode()
    result = 31 * result + appOpen.hashCode()
    result = 31 * result + banner.hashCode()
    result = 31 * result + bannerAdaptive.hashCode()
    result = 31 * result + bannerAdaptiveRectangle.hashCode()
    result = 31 * result + bannerCollapsibleBottom.hashCode()
    result = 31 * result + bannerCollapsibleTop.hashCode()
    result = 31 * result + nativeAd.hashCode()
    return result
  }

  /**
   * Prints the class as HakiMediation and labels nativeAd as native.
   */
  override fun toString(): String = "HakiMediation(" +
      "network=$network, " +
      "interstitial=$interstitial, " +
      "rewarded=$rewarded, " +
      "appOpen=$appOpen, " +
      "banner=$banner, " +
      "bannerAdaptive=$bannerAdaptive, " +
      "bannerAdaptiveRectangle=$bannerAdaptiveRectangle, " +
      "bannerCollapsibleBottom=$bannerCollapsibleBottom, " +
      "bannerCollapsibleTop=$bannerCollapsibleTop, " +
      "native=$nativeAd" +
      ")"
}
