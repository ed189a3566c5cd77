package com.android.haki.feedback;

import functions.CallableFunction;

/**
 * Has no members of its own. Subclasses supply the whole CallableFunction behaviour.
 */
public abstract class FeedbackCallbackBase implements CallableFunction {
}
