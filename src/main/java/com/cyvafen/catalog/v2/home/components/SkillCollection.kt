/*
 * Draws an elevated skill card whose background color comes from the area that areaId maps to. A
 * shared decorative drawable is stretched behind the title, which is centered and white. The area
 * id becomes a CyvafenArea and then its resources, and only their colorSecondary is used; every
 * other part of the look is fixed.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.resources

@Composable
fun SkillCollection(
    modifier: Modifier = Modifier,
    title: String,
    areaId: Int
) {
    // The card's color depends only on areaId. The title has no effect on it.
    val resources = CyvafenArea.fromId(areaId).resources()
    // The caller's modifier is applied only to the Card, so the caller decides the card's size.
    // The inner Box uses a plain Modifier, and its image fills the largest size the card allows.
    Card(
        modifier = modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(resources.colorSecondary)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Box(Modifier, contentAlignment = Alignment.Center) {
            // FillBounds stretches the artwork without keeping its aspect ratio, so it distorts to
            // whatever shape the caller gives the card. The null contentDescription leaves the
            // image out of accessibility, so only the title is read.
            Image(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                painter = painterResource(id = R.drawable.skill_card_icons),
                contentDescription = null
            )
            // The text is declared after the image, so it is drawn on top of it. It stays white
            // whatever the area color, at size 12 and weight W700, with 8dp of padding.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                text = title,
                color = Color.White,
                style = Typography.proximaNovaWithWeight(12, FontWeight.W700).copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
