/*
 * Final class with no members, so it holds no state and no behavior.
 */
package com.android.haki.ads.base;

public final class AdUtils {
}
