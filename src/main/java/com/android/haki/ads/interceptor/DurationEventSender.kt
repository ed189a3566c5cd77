package com.android.haki.ads.interceptor

import events.EventBuilder
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Builds an event block that stores the duration as whole seconds under "value"; for example, 90.5
 * s becomes 90.
 */
fun DurationEventSender(duration: Duration): EventBuilder.() -> Unit = {
    bundle.putLong("value", duration.toLong(DurationUnit.SECONDS))
}
