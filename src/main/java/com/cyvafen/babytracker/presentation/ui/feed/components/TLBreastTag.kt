/*
 * Renders one timeline tag for a breast feed as a row with two parts: a small filled circle
 * holding a left or right side letter, and then gray italic text that joins the time and an
 * optional quantity. The caller supplies the color and the side, and can ask for a dashed ring
 * around the circle. The only state it keeps is the remembered label text and draw lambda.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Only a true showDashedCircle draws the ring; null and false both leave it out. tagColor fills
 * the circle and also colors the ring.
 */
@Composable
fun TLBreastTag(
    modifier: Modifier = Modifier,
    time: String,
    quantity: String? = null,
    tagColor: Color,
    showDashedCircle: Boolean?,
    isLeftBreast: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Non-null parts are joined with a comma and space, so "24 min" with "55 oz" gives "24
        // min, 55 oz", and with quantity null the label is just "24 min". Keying on both inputs
        // means the text is rebuilt only when one of them changes.
        val text by remember(
            time,
            quantity,
        ) {
            derivedStateOf {
                listOfNotNull(
                    time,
                    quantity,
                ).joinToString(", ")
            }
        }

        // Remembering the lambda on the two values it reads keeps drawBehind on the same instance
        // across recompositions until the ring setting or color changes.
        val onDraw: DrawScope.() -> Unit = remember(showDashedCircle, tagColor) {
            {
                if (showDashedCircle == true) {
                    // The 10dp radius is larger than the 8dp radius of the 16dp circle, so the
                    // ring sits 2dp outside the filled badge. The dash lengths of 16 and 8 are in
                    // pixels, not dp.
                    drawCircle(
                        color = tagColor,
                        radius = 10.dp.toPx(),
                        center = Offset(x = size.width / 2, y = size.height / 2),
                        style = Stroke(
                            width = 1.dp.toPx(),
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(16f, 8f), 0f)
                        )
                    )
                }
            }
        }

        Surface(
            modifier = Modifier
                .size(16.dp)
                .drawBehind(onDraw),
            shape = CircleShape,
            color = tagColor
        ) {
            // fillMaxSize followed by wrapContentSize centers the letter inside the 16dp circle.
            Text(
                text = if (isLeftBreast) {
                    stringResource(R.string.baby_tracker_left_breast_letter)
                } else {
                    stringResource(R.string.baby_tracker_right_breast_letter)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                style = Typography.proximaNovaWithWeight(
                    size = 10,
                    fontWeight = FontWeight.SemiBold
                ).copy(color = Color.White),
            )
        }

        Text(
            text = text,
            style = Typography
                .proximaNovaWithWeight(size = 12)
                .copy(
                    color = colorResource(id = UtilitiesR.color.gull_gray),
                    fontStyle = FontStyle.Italic
                ),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TLBreastTagPreview() {
    // Shows the right-side letter with the dashed ring and both label parts joined.
    TLBreastTag(
        modifier = Modifier.padding(8.dp),
        time = "24 min",
        quantity = "55 oz",
        tagColor = colorResource(id = UtilitiesR.color.casa_blanca),
        showDashedCircle = true,
        isLeftBreast = false,
    )
}
