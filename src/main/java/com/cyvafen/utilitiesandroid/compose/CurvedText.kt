/*
 * Draws a single line of text bent along the upper half of an oval that is sized from the
 * composable's own bounds. CurvedText builds an arc Path inside a Canvas on each draw and hands
 * it, with a Paint built from the size, colour resource and bundled bold font, to the platform
 * canvas's drawTextOnPath. The preview shows one sample call.
 */
package com.cyvafen.utilitiesandroid.compose

import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.cyvafen.utilitiesandroid.R

@Preview(
    device = "id:pixel_8",
    showBackground = true
)
@Composable
private fun CurvedTextPreview() {
    // The Canvas is 50dp tall with curvedFactor 2, so the arc's oval runs from half the height
    // down to twice the height and is as wide as the canvas.
    CurvedText(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        text = "Sample curved text",
        fontSize = 24.sp,
        textColor = R.color.apple,
        curvedFactor = 2f
    )
}


@Composable
fun CurvedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    @ColorRes textColor: Int,
    curvedFactor: Float
) {
    val context = LocalContext.current
    Canvas(modifier = modifier) {
        val canvas = drawContext.canvas
        val path = Path()
        // The oval's top is size.height / 2 and its bottom is curvedFactor * size.height; a start
        // of 180° with a sweep of 180° traces its top half from left to right. With a 100px height
        // and a factor of 2, the oval spans y 50 to 200, so the arc starts and ends at y 125 and
        // peaks at y 50.
        path.addArc(
            0f,
            size.height / 2,
            size.width,
            curvedFactor * size.height,
            180f,
            180f
        )
        // Both offsets are zero, so the text baseline lies on the arc itself.
        canvas.nativeCanvas.drawTextOnPath(
            text,
            path,
            0f,
            0f,
            Paint().apply {
                //convert the sp-based text size to pixels
                this.textSize = fontSize.toPx()
                // CENTER places the text's midpoint at the middle of the path length, which is the
                // top of the arc.
                this.textAlign = Paint.Align.CENTER
                // textColor is a colour resource id, so it is turned into an ARGB value through
                // the composition's Context.
                this.color = ContextCompat.getColor(context, textColor)
                // The typeface is always this bundled font; callers can change only the size and
                // colour.
                this.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
            }
        )
    }
}
