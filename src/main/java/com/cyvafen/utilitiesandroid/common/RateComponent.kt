package com.cyvafen.utilitiesandroid.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography
import com.cyvafen.utilitiesandroid.compose.clickableOnce

/**
 * A reusable rate component with thumbs up and down so the user can vote if something was
 * helpful or not with a text and yes/no responses.
 *
 * @param modifier Modifier to be applied.
 * @param isSelected Boolean to indicate if the user has selected the thumb up, thumb down or none.
 * @param onThumbsUpClick Lambda to be executed when the user clicks the thumb up.
 * @param onThumbsDownClick Lambda to be executed when the user clicks the thumb down.
 * @param helpfulContentText Text to be displayed next to the thumbs.
 * @param yesText Text to be displayed below the thumb up.
 * @param noText Text to be displayed below the thumb down.
 */
@Composable
fun RateComponent(
    modifier: Modifier = Modifier,
    isSelected: Boolean?,
    onThumbsUpClick: () -> Unit,
    onThumbsDownClick: () -> Unit,
    helpfulContentText: String,
    yesText: String,
    noText: String
) {
    Card(
        modifier,
        shape = ShapeDefaults.ExtraSmall,
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes the width the thumbs leave, so long text wraps instead of pushing
            // the thumbs out of the card.
            Text(
                modifier = Modifier.weight(1f),
                text = helpfulContentText,
                style = Typography.proximaNovaWithWeight(16, FontWeight.W500)
                    .copy(color = colorResource(R.color.tundora))
            )
            // Top alignment keeps both icons on one line even if the yes and no labels differ in
            // height.
            Row(
                Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // isSelected is three-state. The up thumb lights only for true, and "== true"
                // keeps a null (no vote yet) from lighting it.
                ThumbsComponent(
                    isSelected = isSelected == true,
                    text = yesText,
                    isThumbsUp = true,
                    onClick = onThumbsUpClick
                )
                // This lights only for false. A null leaves both thumbs off, and true lights only
                // the other one.
                ThumbsComponent(
                    isSelected = isSelected == false,
                    text = noText,
                    isThumbsUp = false,
                    onClick = onThumbsDownClick
                )
            }
        }
    }
}

/**
 * Component that displays a thumb up or thumb down.
 *
 * @param modifier Modifier to be applied.
 * @param isSelected Boolean to indicate if the user has selected the thumb up or thumb down.
 * @param text Text to be displayed below the thumb.
 * @param isThumbsUp Boolean to indicate if the thumb is up or down.
 * @param onClick Lambda to be executed when the user clicks the thumb.
 */
@Composable
private fun ThumbsComponent(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    text: String,
    isThumbsUp: Boolean,
    onClick: () -> Unit
) {
    // Spacing and centring put the label under the icon's centre whatever the label's width.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both thumbs use the same drawables; the down thumb is the up image turned 180 degrees.
        // The clickable area is the 32dp icon only, not the label below it.
        Image(
            painter = painterResource(id = if (isSelected) R.drawable.ic_rate_on else R.drawable.ic_rate_off),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .rotate(if (isThumbsUp) 0f else 180f)
                .clickableOnce(onClick = onClick)
        )
        Text(
            text = text,
            style = Typography.proximaNovaWithWeight(12, FontWeight.W400)
                .copy(color = colorResource(R.color.gull_gray))
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun RateComponentPreview() {
    // Passing false here shows the down thumb lit and the up thumb off.
    RateComponent(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        isSelected = false,
        onThumbsUpClick = {},
        onThumbsDownClick = {},
        helpfulContentText = "Was this content helpful?",
        yesText = "Yes",
        noText = "No"
    )
}
