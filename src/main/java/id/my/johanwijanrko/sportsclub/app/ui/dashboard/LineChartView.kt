/*
 * setChart only stores the data and invalidates; every scale is computed in onDraw from the view's
 * current size, so the same data refits after a resize.
 */
package id.my.johanwijanrko.sportsclub.app.ui.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import id.my.johanwijanrko.sportsclub.app.network.models.ChartDataDto

/**
 * Draws a ChartDataDto: its points, given in a width × height space, scaled into this view and
 * joined by a line, with a dot and a label at each point, over the labelled grid lines.
 */
class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var chart: ChartDataDto? = null
    /**
     * Pixels per dp; stroke widths, text size, dot radius and label offsets all scale with it.
     */
    private val density = resources.displayMetrics.density

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D0D4DA")
        strokeWidth = density
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1B3A6B")
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#C9A227") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3A3F47")
        textSize = 10 * density
    }

    fun setChart(data: ChartDataDto) {
        chart = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = chart ?: return
        // Zero or negative extents would give infinite or flipped scales, so nothing is drawn.
        if (data.width <= 0f || data.height <= 0f) return
        // Example: data width 200 in a 400 px view gives sx 2, so x 50 lands at 100 px; x and y
        // scale separately, so the aspect ratio is not kept.
        val sx = width / data.width
        val sy = height / data.height

        data.gridLines.forEach { line ->
            val y = line.y * sy
            canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
            canvas.drawText(line.label, 2 * density, y - 2 * density, textPaint)
        }

        val path = Path()
        // The first point starts the path; with no points it stays empty and draws nothing.
        data.points.forEachIndexed { i, p ->
            if (i == 0) path.moveTo(p.x * sx, p.y * sy) else path.lineTo(p.x * sx, p.y * sy)
        }
        canvas.drawPath(path, linePaint)

        // Dots and labels come after the line so they paint over it; each label starts at its
        // point, 8 dp above the centre.
        data.points.forEach { p ->
            canvas.drawCircle(p.x * sx, p.y * sy, 4 * density, dotPaint)
            canvas.drawText(p.label, p.x * sx, p.y * sy - 8 * density, textPaint)
        }
    }
}
