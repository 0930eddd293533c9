/*
 * Draws a tappable circular plus icon above a label of up to two lines, and passes taps straight
 * to the caller's callback; the preview renders it with a no-op handler.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Stateless: it holds no selection or sheet state and only reports clicks through onClick.
 */
@Composable
fun AddFoodButton(onClick: () -> Unit) {
    // The 10dp spacing separates the circle from its label, and the centring keeps the narrower of
    // the two aligned under the other.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background and clickable, so the fill and the press ripple are drawn
        // inside the circle; the label below is not clickable.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.newCyvafenBlue))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add food",
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
        }

        // maxLines = 2 lets a longer label wrap once before it is cut off.
        Text(
            text = stringResource(R.string.solids_add_food),
            color = colorResource(R.color.newCyvafenBlue),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = Typography.proximaNovaSemiBold(10)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AddFoodButtonPreview() {
    AddFoodButton(onClick = {})
}
