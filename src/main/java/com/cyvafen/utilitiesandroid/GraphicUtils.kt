/*
 * Renders a view offscreen into a new ARGB_8888 bitmap of the given pixel size. The view is
 * measured with exact specs, laid out at the origin, and then drawn into a canvas backed by that
 * bitmap.
 */
package com.cyvafen.utilitiesandroid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

class GraphicUtils() {

    companion object {
        fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
            // This replaces whatever layout params the view already had.
            view.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )

            // EXACTLY forces the requested size whatever the view's content wants. The bitmap
            // takes four bytes per pixel, so 1080x1920 is about 8.3 MB.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)

            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )

            canvas.setBitmap(bitmap)
            view.draw(canvas)
            return bitmap
        }
    }
}
