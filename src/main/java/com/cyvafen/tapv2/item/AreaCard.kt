/*
 * Draws a card for one area, looked up from its numeric id. Its resources supply the colour, the
 * white icon and the name string. A background image tinted with the area colour fills the card.
 * Centred over it are a round badge in the area colour holding the white icon, and the area name
 * below it in the same colour.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.todayplan.R
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun AreaCard(modifier: Modifier = Modifier, areaId: Int) {
    // Remembered with areaId as the key, so the area and its resources are looked up again only
    // when the id changes, not on every recomposition.
    val resources by remember(areaId) { derivedStateOf { CyvafenArea.fromId(areaId).resources() } }
    Card(
        modifier = modifier,
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
    ) {
        // The Box stacks its children, so the background image is drawn first and the centred
        // column sits on top of it.
        Box(contentAlignment = Alignment.TopStart) {
            // Fills the card and scales to its width. The tint recolours the shared background
            // drawable with the current area's colour.
            Image(
                painter = painterResource(R.drawable.area_card_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(colorResource(resources.color))
            )
            // Centred within the Box, with the badge above the name.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 60dp circle filled with the area colour, raised with a 6dp shadow.
                Surface(
                    modifier = Modifier.size(60.dp),
                    shape = CircleShape,
                    color = colorResource(resources.color),
                    shadowElevation = 6.dp
                ) {
                    // The 12dp padding on each side leaves the icon 36dp of the 60dp circle (60 -
                    // 2 × 12).
                    Icon(
                        modifier = Modifier.padding(12.dp),
                        painter = painterResource(resources.icoWhite),
                        contentDescription = null,
                        tint = Color.White
                    )
                }

                // Centred area name in the area colour, using the shared typography helper at size
                // 20 and weight W700, with line height fixed at 18sp.
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(resources.string),
                    style = Typography.proximaNovaWithWeight(20, FontWeight.W700)
                        .copy(textAlign = TextAlign.Center),
                    color = colorResource(resources.color),
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
