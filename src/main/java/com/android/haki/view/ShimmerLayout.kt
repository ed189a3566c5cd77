/*
 * Draws its children, then paints a translucent white gradient band over them, moved sideways by
 * the progress that ShimmerController shares. startShimmer and stopShimmer register and unregister
 * the layout with the controller. The controller's animator invalidates each shown layout every
 * frame and stops hidden ones, and dispatchDraw turns the progress into the band's offset.
 */
package com.android.haki.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A placeholder container that sweeps a light band across its children while content loads. It
 * starts when attached and stops when detached or when stopShimmer is called.
 */
class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Sweep length in ms; on register the controller restarts its shared animator if this differs,
     * so every layout follows the latest registered one.
     */
    var shimmerDuration = 1500L

    private var shimmering = false
    private val matrix = Matrix()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_ATOP keeps the layer's alpha, so the band lights only pixels the children drew.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }

    init {
        setWillNotDraw(false)
    }

    fun startShimmer() {
        if (shimmering) return
        shimmering = true
        ShimmerController.register(this)
    }

    fun stopShimmer() {
        if (!shimmering) return
        shimmering = false
        ShimmerController.unregister(this)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient's width comes from the view width, so the gradient is dropped here and
        // rebuilt on the next draw.
        paint.shader = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!shimmering || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // A separate layer makes SRC_ATOP blend against the children alone, not against what lies
        // beneath this view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        val band = width / 2f
        if (paint.shader == null) {
            paint.shader = LinearGradient(
                0f, 0f, band, 0f,
                intArrayOf(0x00FFFFFF, 0x80FFFFFF.toInt(), 0x00FFFFFF),
                null, Shader.TileMode.CLAMP
            )
        }
        // The band travels from fully left of the view to fully right of it.
        matrix.setTranslate(-band + (width + band) * ShimmerController.progress, 0f)
        // With width 400 the band is 200 wide; the offset goes from −200 at progress 0, through
        // 100 at 0.5, to 400 at 1.
        paint.shader.setLocalMatrix(matrix)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.restoreToCount(layer)
    }
}
