/*
 * A ViewPager whose swipe paging stays off until pagingEnabled is set to true.
 */
package com.cyvafen.utilitiesandroid.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    var pagingEnabled: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning false while disabled means the pager consumes no touches of its own, so swipes do
     * not change pages.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else false

    }

    /**
     * Returning false while disabled means touches are never intercepted from child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false

    }
}
