package com.android.haki.ads.base;

import com.google.android.gms.ads.AdListener;

/**
 * Overrides no callbacks, so every event falls through to AdListener's defaults.
 */
public final class QuietAdListener extends AdListener
{
}
