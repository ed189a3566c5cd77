/*
 * Adapts a ReadPermission's two callbacks to the (Context) -> Unit shape that the permission
 * object expects.
 */
package com.example.dr1_draw_sketch.base

import android.content.Context
import com.example.dr1_draw_sketch.shared.permission.ReadPermission

class PermissionCallback(
    val request: ReadPermission,
    val kind: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Kind 0 calls onGranted and any other value calls onDenied; the context is ignored.
        when (this.kind) {
            0 -> request.onGranted.invoke()
            else -> request.onDenied.invoke()
        }
    }
}
