package com.jaldevan.BibleAppPlus

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that does not swipe while canScroll is false (while verses are selected). */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    companion object {
        var canScroll = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
}
