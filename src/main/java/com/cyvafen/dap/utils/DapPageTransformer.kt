package com.cyvafen.dap.utils

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class DapPageTransformer : ViewPager2.PageTransformer {


    override fun transformPage(view: View, position: Float) {
        var pageWidth = view.width
        var pageHeight = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            position <= 1 -> { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = 0.85f.coerceAtLeast(1 - abs(position))
                val vMargin = pageHeight * (1 - scaleFactor) / 2
                val hMargin = pageWidth * (1 - scaleFactor) / 2
                // The offset depends on which side of centre the page is.
                view.translationX = if (position < 0) {
                    hMargin - vMargin / 2
                } else {
                    hMargin + vMargin / 2
                }

                // Scale the page down (between 0.85 and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = 0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    companion object
}
