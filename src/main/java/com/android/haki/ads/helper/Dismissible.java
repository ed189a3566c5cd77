/*
 * Contract for objects that react to being dismissed.
 */
package com.android.haki.ads.helper;

public interface Dismissible {

    public void onDismiss();
}
