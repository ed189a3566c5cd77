/*
 * GradientDrawable subclass that adds no members of its own.
 */
package com.android.haki.ads.helper;

import android.graphics.drawable.GradientDrawable;

public final class RoundedDrawable extends GradientDrawable
{

}
