/*
 * Wraps the PrenatalPost composable in a classic Android view so it can be rendered to a bitmap.
 * The constructor values are passed unchanged into the composable.
 */
package com.cyvafen.tapv2.item.babyphase

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.cyvafen.tapv2.item.babyphase.components.PrenatalPost
import com.cyvafen.utilitiesandroid.GraphicUtils

class PrenatalPostView(
    private val ctx: Context,
    private val fruitBitmap: Bitmap,
    private val color: Color,
    private val referenceSize: String,
    private val weeksPregnant: Int
) : AbstractComposeView(ctx) {

    @Composable
    override fun Content() {
        PrenatalPost(color, referenceSize, weeksPregnant, fruitBitmap)
    }

    /**
     * width and height are this view's own laid-out size, so they stay zero until a layout pass
     * has run.
     */
    fun capture(view: PrenatalPostView): Bitmap = GraphicUtils.createBitmapFromView(view, width, height)


}
