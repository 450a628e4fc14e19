// Stand-in for the indicator library's TabLayout, which no registry serves: titles over a ViewPager, the current
// one in the active colour above a point of the strip colour that moves to it. A tap on a title selects its page.
package com.example.indicatorlib.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class TabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    enum class StripType { POINT }

    enum class StripGravity { BOTTOM }

    private var viewPager: ViewPager? = null
    private var activeColor = 0
    private var inactiveColor = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pointX = 0f
    private val animator = ValueAnimator().apply { addUpdateListener { pointX = it.animatedValue as Float; invalidate() } }

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateColors()
                animator.setFloatValues(pointX, centerOf(position))
                animator.start()
            }
        })
    }

    fun setTitles(titles: Array<String>) {
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 32, 0, 32)
                setOnClickListener { viewPager?.currentItem = index }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setStripColor(color: Int) { paint.color = color }

    fun setActiveColor(color: Int) { activeColor = color; updateColors() }

    fun setInactiveColor(color: Int) { inactiveColor = color; updateColors() }

    fun setStripType(type: StripType) {}

    fun setStripGravity(gravity: StripGravity) {}

    fun setAnimationDuration(duration: Int) { animator.duration = duration.toLong() }

    private fun centerOf(position: Int) = getChildAt(position).run { x + width / 2 }

    private fun updateColors() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == viewPager?.currentItem) activeColor else inactiveColor)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount == 0) return
        if (!animator.isRunning) pointX = centerOf(viewPager?.currentItem ?: 0)
        canvas.drawCircle(pointX, height - 8f, 6f, paint)
    }
}
