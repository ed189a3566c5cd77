/*
 * Marker interface that adds nothing to the AdCallbackSource contract.
 */
package com.android.haki.ads.base;

public interface AdCallbackSourceB extends AdCallbackSource {
}
