/*
 * Awaits the Deferred stored in rewardRef; any other element type fails the cast.
 */
package com.android.haki

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

internal suspend fun placement3RewardBlock(rewardRef: Ref.ObjectRef<Any?>): Any? {
    val deferred = rewardRef.element as Deferred<*>
    return deferred.await()
}
