/*
 * Animates ViewPager2 pages as a stack: a page at or left of center stays in place at full size
 * and fades out (position -0.5 gives alpha 0.5). A page to the right, up to offscreenPageLimit -
 * 1, is pinned under the current one, shrunk and faded, and pages farther right are reset.
 */
package com.cyvafen.utilitiesandroid.animation

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class SliderTransformer(private val offscreenPageLimit: Int) :
    ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scaleFactorSlider = -0.14f * position + 1.0f

        val scaleFactorText = -1.0f * position + 1.0f

        with(page) {

            when {
                position <= 0f -> {
                    translationX = 0F
                    scaleX = 1F
                    scaleY = 1F

                    alpha = 0f + (position + 1.0f)
                }
                // Position 1 gives scale 0.86 and alpha 0; the negative translation cancels the
                // pager's own shift of one page width per position.
                position <= offscreenPageLimit - 1 -> {
                    scaleX = scaleFactorSlider
                    scaleY = scaleFactorSlider
                    translationX = -(width / 1.0f) * position
                    alpha = scaleFactorText
                }
                else -> {
                    // This page is way off-screen to the right.
                    translationX = 0F
                    scaleX = 1F
                    scaleY = 1F
                    alpha = 1F
                }
            }
        }
    }

    companion object
}
