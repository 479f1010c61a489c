package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Draws the chosen shape with its formula; once computed, also its area (and volume for solids). */
class GeometricShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    enum class ShapeType { CIRCLE, SECTOR, TRIANGLE, ELLIPSE, CYLINDER, CONE }

    sealed class Shape {
        abstract val area: Double
        open val volume: Double? = null

        data class Circle(val radius: Double) : Shape() {
            override val area get() = PI * radius * radius
        }

        data class Sector(val radius: Double, val angle: Double) : Shape() {
            override val area get() = PI * radius * radius * angle / 360
        }

        data class Triangle(val a: Double, val b: Double, val c: Double) : Shape() {
            override val area: Double
                get() {
                    val s = (a + b + c) / 2
                    return sqrt(s * (s - a) * (s - b) * (s - c))
                }
        }

        data class Ellipse(val majorAxis: Double, val minorAxis: Double) : Shape() {
            override val area get() = PI * majorAxis * minorAxis
        }

        data class Cylinder(val baseRadius: Double, val height: Double) : Shape() {
            override val area get() = 2 * PI * baseRadius * (baseRadius + height)
            override val volume get() = PI * baseRadius * baseRadius * height
        }

        data class Cone(val baseRadius: Double, val height: Double) : Shape() {
            override val area get() = PI * baseRadius * (baseRadius + sqrt(baseRadius * baseRadius + height * height))
            override val volume get() = PI * baseRadius * baseRadius * height / 3
        }
    }

    data class ShapeDrawData(val type: ShapeType, val shape: Shape, val formula: String)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.BLACK
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 36f
        color = Color.DKGRAY
    }
    private var data: ShapeDrawData? = null
    private var initialized = false

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    /** Whether the drawn shape shows a computed result. */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
        invalidate()
    }

    fun setShapeData(data: ShapeDrawData, initialized: Boolean = false) {
        this.data = data
        this.initialized = initialized
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawData = data ?: return
        val w = width.toFloat()
        val h = height * 0.7f
        val cx = w / 2
        val cy = h / 2
        val r = minOf(w, h) * 0.35f
        when (val shape = drawData.shape) {
            is Shape.Circle -> canvas.drawCircle(cx, cy, r, strokePaint)
            is Shape.Sector -> canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), 0f, -shape.angle.toFloat(), true, strokePaint)
            is Shape.Triangle -> {
                val scale = 2 * r / maxOf(shape.a, shape.b, shape.c).toFloat().coerceAtLeast(1e-6f)
                val cosC = ((shape.a * shape.a + shape.b * shape.b - shape.c * shape.c) / (2 * shape.a * shape.b)).coerceIn(-1.0, 1.0)
                val angle = acos(cosC)
                val x0 = cx - r
                val y0 = cy + r / 2
                val x1 = x0 + (shape.a * scale).toFloat()
                val x2 = x0 + (shape.b * scale * cos(angle)).toFloat()
                val y2 = y0 - (shape.b * scale * sin(angle)).toFloat()
                canvas.drawLine(x0, y0, x1, y0, strokePaint)
                canvas.drawLine(x1, y0, x2, y2, strokePaint)
                canvas.drawLine(x2, y2, x0, y0, strokePaint)
            }
            is Shape.Ellipse -> canvas.drawOval(RectF(cx - r, cy - r / 2, cx + r, cy + r / 2), strokePaint)
            is Shape.Cylinder -> {
                canvas.drawOval(RectF(cx - r / 2, cy - r, cx + r / 2, cy - r * 0.7f), strokePaint)
                canvas.drawOval(RectF(cx - r / 2, cy + r * 0.7f, cx + r / 2, cy + r), strokePaint)
                canvas.drawLine(cx - r / 2, cy - r * 0.85f, cx - r / 2, cy + r * 0.85f, strokePaint)
                canvas.drawLine(cx + r / 2, cy - r * 0.85f, cx + r / 2, cy + r * 0.85f, strokePaint)
            }
            is Shape.Cone -> {
                canvas.drawOval(RectF(cx - r / 2, cy + r * 0.7f, cx + r / 2, cy + r), strokePaint)
                canvas.drawLine(cx, cy - r, cx - r / 2, cy + r * 0.85f, strokePaint)
                canvas.drawLine(cx, cy - r, cx + r / 2, cy + r * 0.85f, strokePaint)
            }
        }
        canvas.drawText(drawData.formula, 16f, height * 0.8f, textPaint)
        if (initialized) {
            val result = drawData.shape.volume?.let { "%.2f / %.2f".format(drawData.shape.area, it) }
                ?: "%.2f".format(drawData.shape.area)
            canvas.drawText(result, 16f, height * 0.95f, textPaint)
        }
    }
}
