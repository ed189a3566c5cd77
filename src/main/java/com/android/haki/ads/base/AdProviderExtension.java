/*
 * Marker interface that adds nothing to the AdProviderBase contract.
 */
package com.android.haki.ads.base;

public interface AdProviderExtension extends AdProviderBase {
}
