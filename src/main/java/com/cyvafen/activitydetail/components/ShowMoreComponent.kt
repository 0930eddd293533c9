/*
 * Draws a fixed "view more" label inside a thin rounded outline, with its text, colours and font
 * all taken from shared resources. Clicks and sizing come only through the modifier.
 */
package com.cyvafen.activitydetail.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Typography

@Preview(showBackground = true)
@Composable
fun ShowMoreComponentPreview() {
    // A bare Modifier shows the default, unsized look.
    ShowMoreComponent(modifier = Modifier)
}

@Composable
fun ShowMoreComponent(modifier: Modifier = Modifier) {
    // The border is applied before the padding, so the 24dp by 16dp inset sits inside the outline
    // rather than around it.
    Text(
        stringResource(id = R.string.view_more),
        modifier = modifier
            .border(
                width = 2.dp,
                color = colorResource(id = R.color.gull_gray_20),
                shape = ShapeDefaults.Small
            )
            .padding(horizontal = 24.dp, vertical = 16.dp),
        color = colorResource(id = R.color.newCyvafenBlue),
        style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.Bold),
    )
}
