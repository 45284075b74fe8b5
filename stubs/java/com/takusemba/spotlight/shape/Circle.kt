package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * Stand-in for the Spotlight library's shapes, which no registry here serves: the hole a target
 * cuts into the spotlight's background.
 */
interface Shape {
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}

class Circle(private val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius, paint)
    }
}
