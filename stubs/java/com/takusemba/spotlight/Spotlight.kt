package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Stand-in for the Spotlight library's Spotlight, which no registry here serves: start() lays a
 * dimmed background with a hole over the first target's anchor, and the target's overlay, over
 * the whole activity; finish() takes them away. Both tell the listeners.
 */
class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator?,
    private val listener: OnSpotlightListener?
) {
    private var container: View? = null

    fun start() {
        // Only the first target is ever lit here, whereas the library's Spotlight also steps
        // through the rest with next().
        val target = targets.firstOrNull() ?: return
        val view = SpotlightView(activity, backgroundColor, target)
        target.overlay?.let { view.addView(it) }
        (activity.window.decorView as ViewGroup).addView(view,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container = view
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        listener?.onStarted()
        target.listener?.onStarted()
    }

    fun finish() {
        val view = container ?: return
        // The view is removed at once here, without the fade-out the library runs before removing
        // it.
        container = null
        (view.parent as? ViewGroup)?.removeView(view)
        targets.firstOrNull()?.listener?.onEnded()
        listener?.onEnded()
    }

    @SuppressLint("ViewConstructor")
    private class SpotlightView(activity: Activity, private val color: Int, private val target: Target) :
        FrameLayout(activity) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // the background takes the touches meant for the screen below
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(color)
            val anchor = target.anchor ?: return
            val anchorAt = IntArray(2).also { anchor.getLocationInWindow(it) }
            val selfAt = IntArray(2).also { getLocationInWindow(it) }
            val center = PointF(anchorAt[0] - selfAt[0] + anchor.width / 2f, anchorAt[1] - selfAt[1] + anchor.height / 2f)
            target.shape.draw(canvas, center, holePaint)
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = 0xCC000000.toInt()
        private var duration = 1000L
        private var interpolator: TimeInterpolator? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>) = apply { this.targets = targets }
        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }
        fun setOnSpotlightListener(listener: OnSpotlightListener) = apply { this.listener = listener }
        fun build() = Spotlight(activity, targets, backgroundColor, duration, interpolator, listener)
    }
}
