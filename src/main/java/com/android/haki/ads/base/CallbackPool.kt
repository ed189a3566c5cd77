package com.android.haki.ads.base

/**
 * Marks an ad whose pool keeps no preloaded slots (HakiAdBase.refillAdPool).
 */
interface CallbackPool
