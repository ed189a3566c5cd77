/*
 * Marker interface that adds nothing to the AdProvider contract.
 */
package com.android.haki.ads.base;

public interface AdSource extends AdProvider {
}
