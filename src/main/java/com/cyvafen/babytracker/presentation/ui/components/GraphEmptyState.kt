/*
 * Shows a centered placeholder for a graph with no data. It stacks a 165dp illustration, a bold
 * 20sp title and a regular 16sp description, all centered and in the same tundora color. The title
 * comes in as a string resource id, while the description is an already resolved String, so the
 * caller can pass text built at runtime. The outer Column spaces its children 16dp apart and takes
 * its width and padding from the caller's modifier.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.babytracker.R
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.compose.Typography

@Composable
fun GraphEmptyState(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and the title carries the meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(165.dp)
        )

        // This padding adds to the Column's 16dp spacing. The result is a 32dp gap between the
        // image and the title, but only 16dp between the title and the description.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(titleRes),
            style = Typography.proximaNovaWithWeight(
                size = 20,
                fontWeight = FontWeight.W700
            ).copy(
                color = colorResource(color.tundora),
                textAlign = TextAlign.Center
            ),
        )

        Text(
            text = description,
            style = Typography.proximaNovaWithWeight(
                size = 16,
                fontWeight = FontWeight.W400
            ).copy(
                color = colorResource(color.tundora),
                textAlign = TextAlign.Center
            ),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GraphEmptyStatePreview() {
    // fillMaxWidth gives the Column a full width in the preview, so the horizontal centering of
    // its children is visible.
    GraphEmptyState(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        iconRes = R.drawable.ic_graph_sleep_empty_state,
        titleRes = R.string.graph_empty_state_title,
        description = "Description"
    )
}
