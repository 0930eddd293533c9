/*
 * Fades ViewPager pages by their offset from centre. With minScale 0.65, position 0 gives alpha 1,
 * and 0.2 gives (0.8 − 0.65) / 0.35 ≈ 0.43. Any offset of 0.35 or more, or outside −1..1, gives 0.
 */
package com.cyvafen.progress.trainingwheel

import android.annotation.SuppressLint
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

@SuppressLint("NewApi")
class FadePageTransformer(
    private val minScale: Float
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        this.apply {
            page.alpha =
              if (position < -1 || position > 1) 0F
              else max(minScale, 1 - abs(position)).minus(minScale).div(1f - minScale)
        }
    }
}
