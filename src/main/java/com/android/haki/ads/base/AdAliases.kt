/*
 * Declares alternate names only: each alias is the same type as its target, so values pass between
 * the two names without conversion, and no new type or behavior is added. Several targets carry
 * more than one name.
 */
package com.android.haki.ads.base

// Names the ad code uses for the provider interfaces and request/listener types declared in this
// package under other names.

typealias HakiAd = AdProvider
typealias AdBase = HakiAdBase
typealias AdRequest2 = AdRequest
typealias HakiAdRequest = AdRequest
typealias AdListener2 = AdLifecycleListener

typealias Fullscreen = AdProviderBase
typealias Inline = AdSource
typealias Banner = AdCallbackSource
typealias BannerAdaptive = AdCallbackSourceA
typealias BannerAdaptiveRectangle = AdCallbackSourceB
typealias BannerCollapsible = AdCallbackSourceC
typealias Native = AdNetworkSource
typealias Interstitial = AdLoader2
typealias Rewarded = AdRequestSource
typealias AppOpen = AdProviderExtension

typealias AdaptiveBannerSource = AdCallbackSourceA
typealias AdaptiveRectangleSource = AdCallbackSourceB
typealias CollapsibleBannerSource = AdCallbackSourceC
/**
 * InterstitialLoader, InterstitialAdLoader and Interstitial all denote AdLoader2, so they are
 * interchangeable.
 */
typealias InterstitialLoader = AdLoader2
typealias InterstitialAdLoader = AdLoader2
typealias AppOpenAdLoader = AdProviderExtension
typealias AdListener = AdLifecycleListener
typealias AdSlotPool = HakiAdBase
