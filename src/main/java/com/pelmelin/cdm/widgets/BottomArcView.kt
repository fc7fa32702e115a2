/*
 * Draws a filled rectangle over the top four fifths of the view, with a downward curved bottom
 * edge below it. The fill color comes from a ColorDrawable background if there is one, and white
 * otherwise.
 */
package com.pelmelin.cdm.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

class BottomArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        paint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null)return
        val background = background
        // The background color moves into the paint, and the background is removed so it is not
        // also drawn behind the arc; later draws keep that color.
        if (background is ColorDrawable) {
            paint.color = background.color
            setBackground(null)
        }
        val h = measuredHeight * 4 / 5f
        canvas.drawRect(0f, 0f, measuredWidth.toFloat(), h, paint)
        path.moveTo(0f, h)
        // Example: height 100 gives h 80 and a control point at y 120; the curve's midpoint is
        // 0.25*80 + 0.5*120 + 0.25*80 = 100, so the arc touches the bottom edge at the center.
        path.quadTo(measuredWidth / 2f, measuredHeight - h + measuredHeight, measuredWidth.toFloat(), h)
        canvas.drawPath(path, paint)
    }
}
