/*
 * Marker interface that adds nothing to the AdSource contract.
 */
package com.android.haki.ads.base;

public interface AdNetworkSource extends AdSource {
}
