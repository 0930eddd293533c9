/*
 * Draws a fixed-size, elevated, clickable promotion card filled with a resource color. Decorative
 * images sit beneath a centered title and description, with a right-aligned button row at the
 * bottom. The card and its button row both run the same onClick. Text and button colors come from
 * one test: whether backgroundColor is exactly the R.color.cyvafenWhite resource id.
 */
package com.cyvafen.tapv2.item

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun GenericViewAllCard(
    title: String,
    description: String,
    buttonText: String,
    @DrawableRes drawable: Int,
    @ColorRes backgroundColor: Int,
    startCardPadding: Int = 16,
    endCardPadding: Int = 16,
    onClick: () -> Unit,
) {
    // Padding comes after width and height, so it shrinks the content rather than the footprint.
    // With defaults 16/16, the outer width is 246dp and the content is 214dp wide and 254dp tall.
    // With startCardPadding 0, the content grows to 230dp.
    Card(
        modifier = Modifier
            .width(230.dp + endCardPadding.dp)
            .height(270.dp)
            .padding(
                start = startCardPadding.dp,
                top = 8.dp,
                end = endCardPadding.dp,
                bottom = 8.dp,
            )
            .background(Color.White)
            .clickable(onClick = onClick),
        shape = ShapeDefaults.ExtraSmall,
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        // Box draws its children in order. The ellipse is lowest, then the caller's drawable, then
        // the dots, and the text column is on top.
        Box(
            modifier = Modifier
                .background(colorResource(backgroundColor))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both bottom-start images keep their intrinsic size, so the artwork's own dimensions
            // decide how far up the card they reach.
            Image(
                painter = painterResource(id = R.drawable.bg_ellipse_2),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
            )

            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.BottomStart)
            )

            // The dots are at least 110x130dp. The offset pushes them 24dp right and 10dp down
            // from the bottom-end corner, so part of the pattern sits past that corner.
            Image(
                painter = painterResource(id = R.drawable.bg_dots),
                contentDescription = null,
                modifier = Modifier
                    .defaultMinSize(110.dp, 130.dp)
                    .align(Alignment.BottomEnd)
                    .offset(24.dp, 10.dp)
            )

            // The column fills the whole box. Its transparent background leaves the images behind
            // it visible.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The check compares resource ids, not resolved colors. Only cyvafenWhite itself
                // switches the text to newCyvafenBlue, and any other background gets white text.
                Text(
                    text = title,
                    modifier = Modifier.padding(12.dp),
                    color = if (backgroundColor == R.color.cyvafenWhite) colorResource(R.color.newCyvafenBlue) else Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                )
                // The description has only horizontal padding, so it sits directly under the
                // title's 12dp bottom padding.
                Text(
                    text = description,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = if (backgroundColor == R.color.cyvafenWhite) colorResource(R.color.newCyvafenBlue) else Color.White,
                    textAlign = TextAlign.Center,
                    style = Typography.proximaNovaWithWeight(14, FontWeight.W400)
                )
                // The top padding is applied before clip and background. Of the 58dp height, only
                // the lower 40dp shows the pill. Rounding just the start corners makes it read as
                // a tab at the column's end edge. This row has its own clickable, so taps here
                // call the same onClick as the card.
                Row(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .height(58.dp)
                        .padding(top = 18.dp)
                        .align(Alignment.End)
                        .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                        .background(if (backgroundColor == R.color.cyvafenWhite) colorResource(R.color.apple) else Color.White)
                        .clickable(onClick = onClick),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label uses the card's background color, so it matches the card against a
                    // white pill. On a cyvafenWhite card, the label is white on the apple-colored
                    // pill.
                    Text(
                        text = buttonText,
                        modifier = Modifier.padding(start = 6.dp),
                        color = colorResource(backgroundColor),
                        textAlign = TextAlign.Center,
                        style = Typography.proximaNovaWithWeight(16, FontWeight.W700)
                    )
                    // The arrow is tinted like the label, so the two always share one color.
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = null,
                        modifier = Modifier.padding(horizontal = 2.dp),
                        tint = colorResource(backgroundColor)
                    )
                }
            }
        }
    }
}
