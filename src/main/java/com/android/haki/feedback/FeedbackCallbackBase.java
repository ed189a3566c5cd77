/*
 * Abstract base that leaves the zero-argument Kotlin function contract for subclasses to
 * implement.
 */
package com.android.haki.feedback;

import kotlin.jvm.functions.Function0;

public abstract class FeedbackCallbackBase implements Function0 {
}
