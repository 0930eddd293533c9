/*
 * Renders a tappable category card with the category name on the left, sized to fit, and the
 * category image over a drawn circle on the right. CategoryItem lays out the card and passes the
 * name to AutoResizeText. AutoResizeText keeps its own font-size and draw-gate state, keyed on the
 * text and the starting style. Each layout that overflows shrinks the font and causes another
 * layout. The text is drawn only once a layout fits or the font reaches the minimum size.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cyvafen.model.catalog.SearchCategory
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Preview
@Composable
fun CategoryItemPreview() {
    CategoryItem(
        modifier = Modifier,
        searchCategory = SearchCategory("", 0, 0, "Category", ""),
        onCategoryCLick = { }
    )
}

@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    searchCategory: SearchCategory,
    onCategoryCLick: () -> Unit
) {
    Card(
        modifier = modifier
            .height(70.dp)
            .fillMaxWidth()
            .clickableOnce {
                onCategoryCLick()
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cyvafenWhite)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the fixed 12dp spacer and 60dp
            // image box, so a long name wraps onto up to 3 lines before the font shrinks.
            AutoResizeText(
                text = searchCategory.name,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                color = colorResource(R.color.air_force_blue),
                maxLines = 3,
                initialTextStyle = Typography.proximaNovaSemiBold(14)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Decorative circle centered on the right edge, behind the image
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = {
                        drawCircle(
                            color = Color(0xFF49619E),
                            radius = size.height,
                            center = Offset(size.width, size.height / 2)
                        )
                    }
                )
                // Declared after the Canvas, so the image is drawn on top of the circle;
                // align(Center) overrides the box's TopStart default, centring the 40dp image in
                // the 60dp-wide box.
                AsyncImage(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                    model = searchCategory.image,
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

@Composable
fun AutoResizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    maxLines: Int,
    initialTextStyle: TextStyle,
    minFontSize: TextUnit = 10.sp
) {
    // Keying remember on text and initialTextStyle makes a new name or style start again from the
    // initial size with the text hidden, instead of keeping a size shrunk for an earlier name.
    var textStyle by remember(text, initialTextStyle) { mutableStateOf(initialTextStyle) }
    var readyToDraw by remember(text, initialTextStyle) { mutableStateOf(false) }

    Text(
        modifier = modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        },
        text = text,
        color = color,
        softWrap = true,
        maxLines = maxLines,
        style = textStyle,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowHeight || textLayoutResult.didOverflowWidth) {
                // Changing textStyle triggers another layout and another onTextLayout call, so
                // this repeats until the text fits. Starting from 14sp the sizes run 12.6, 11.34,
                // 10.206, 9.19; 10.206 is still above 10sp, so the final size can fall up to 10%
                // below minFontSize.
                if (textStyle.fontSize > minFontSize) {
                    textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9f)
                } else {
                    // Once the font is at or below the minimum, the text is shown even though it
                    // still overflows, cut off by maxLines.
                    readyToDraw = true
                }
            } else {
                // No overflow means the current size fits, so it is kept and the text is drawn.
                readyToDraw = true
            }
        }
    )
}
