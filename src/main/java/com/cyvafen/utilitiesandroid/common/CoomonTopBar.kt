/*
 * Draws a 70 dp white top bar with a title on the left and a bordered circular icon button on the
 * right, then a Shadow composable stacked directly beneath it. The caller supplies the title, a
 * drawable resource id and a click callback, and the callback fires through clickableOnce on the
 * whole 32 dp circle. A preview function renders the bar with a fixed title and an empty callback.
 */
package com.cyvafen.utilitiesandroid.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

@Composable
@Preview(showSystemUi = true)
fun CommonTopBarPreview() {
    CommonTopBar(title = "ToolBar", 0) {

    }
}

/**
 * rightIcon must name a real drawable because painterResource loads it directly, and the blue tint
 * replaces the drawable's own colours.
 */
@Composable
fun CommonTopBar(title: String, @DrawableRes rightIcon: Int, rightIconClicked: () -> Unit) {
    // The Column puts the card first and Shadow after it, so the shadow sits below the bar instead
    // of overlapping it.
    Column {
        Card(
            modifier = Modifier.height(70.dp),
            shape = ShapeDefaults.ExtraSmall,
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The Row fills the 70 dp card height, and Absolute.SpaceBetween keeps the title at
            // the left edge and the button at the right edge even in right-to-left layouts.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, style = Typography.proximaNovaWithWeight(16, FontWeight.W700))
                // Modifiers apply in order, so size fixes the 32 dp box first and the border and
                // click area both span that whole circle.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.newCyvafenBlue),
                            shape = CircleShape
                        )
                        .clickableOnce { rightIconClicked() },
                    contentAlignment = Alignment.Center
                ) {
                    // With a null contentDescription, screen readers get no label for this button.
                    Icon(
                        painter = painterResource(id = rightIcon),
                        contentDescription = null,
                        tint = colorResource(id = R.color.newCyvafenBlue)
                    )
                }
            }

        }
        Shadow()
    }
}
