/*
 * Renders a compact growth label: a small coloured circle holding a short string resource chosen
 * by the growth type, followed by the caller's text on the same row. A preview shows a sample of
 * it.
 */
package com.cyvafen.babytracker.presentation.ui.growth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

/**
 * Shows the tag with the weight type and a sample value so the badge and text spacing can be
 * checked in the editor.
 */
@Preview(showBackground = true)
@Composable
private fun TLGrowthTagPreview() {
    TLGrowthTag(
        modifier = Modifier.padding(8.dp),
        growthType = GrowthType.WEIGHT,
        text = "10.5 kg"
    )
}

/**
 * The caller's modifier applies only to the outer row, while the badge and the value text keep
 * their own fixed styling.
 */
@Composable
fun TLGrowthTag(
    modifier: Modifier = Modifier,
    growthType: GrowthType,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 16dp circle filled from the de_york colour resource, with its content centred.
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(colorResource(R.color.de_york), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // growthType.initialChar is passed to stringResource as a resource id, so the badge
            // text follows the app's locale.
            Text(
                text = stringResource(growthType.initialChar),
                style = Typography.proximaNovaWithWeight(10, FontWeight.SemiBold).copy(
                    color = Color.White
                )
            )
        }
        // The value is shown exactly as passed, with no formatting, for example "10.5 kg".
        Text(
            text = text,
            style = Typography.proximaNovaWithWeight(16, FontWeight.SemiBold)
        )
    }
}
