/*
 * A Glide request listener that reports into one optional callback. The id picks a branch, but
 * every branch makes the same call, so the behaviour does not depend on it.
 */
package com.example.dr1_draw_sketch.extension

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Forwards the outcome of an image load to the callback: null on failure, the drawable on success
class DrawableLoadCallback(
    val id: Int,
    val callback: ((Drawable?) -> Unit)?
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (id) {
            0 -> callback?.invoke(null)
            1 -> callback?.invoke(null)
            2 -> callback?.invoke(null)
            3 -> callback?.invoke(null)
            else -> callback?.invoke(null)
        }
        // Returning false leaves Glide to finish its own failure handling, so the callback is only
        // a side notification. A null callback makes this a no-op.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (id) {
            0 -> callback?.invoke(resource as Drawable?)
            1 -> callback?.invoke(resource as Drawable?)
            2 -> callback?.invoke(resource as Drawable?)
            3 -> callback?.invoke(resource as Drawable?)
            else -> callback?.invoke(resource as Drawable?)
        }
        // Returning false lets Glide still deliver the resource to the target as usual.
        return false
    }
}
