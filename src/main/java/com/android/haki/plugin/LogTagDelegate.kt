/*
 * Property delegate whose every read returns a Timber tree that logs under the stored tag.
 */
package com.android.haki.plugin

import timber.log.Timber
import kotlin.reflect.KProperty

class LogTagDelegate(private val tag: String) {

    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): Timber.Tree = Timber.tag(tag)

}
