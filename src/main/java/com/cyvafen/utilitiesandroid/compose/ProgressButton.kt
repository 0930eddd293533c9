/*
 * Draws a filled, rounded surface whose colour follows the enabled flag and whose centre shows
 * either a white spinner or a white label. The caller owns both the loading and enabled state;
 * this function only reads them and forwards taps to the callback.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    label: String,
    fontSize: Int = 16,
    isLoading: Boolean,
    enabled: Boolean,
    enabledColor: Color = colorResource(id = R.color.apple),
    disabledColor: Color = colorResource(id = R.color.iron),
    onClickListener: () -> Unit = {}
) {
    val shape = ShapeDefaults.ExtraSmall
    val color = if (enabled) enabledColor else disabledColor
    Surface(
        modifier = modifier.clickableOnce {
            if (enabled) onClickListener()
        },
        shape = shape,
        color = color
    ) {
        // The Box fills the surface so each child's Center alignment centres it within whatever
        // size the caller gives.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner replaces the label, so the button keeps a steady size only when the
            // caller fixes it.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                    color = Color.White
                )
            } else {
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(fontSize, FontWeight.W700)
                )
            }
        }
    }
}

@Preview
@Composable
private fun ProgressButtonPreview() {
    // Full width and 56 dp height give the Box a fixed area to centre in.
    ProgressButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        label = "Button",
        isLoading = false,
        enabled = true
    )
}
