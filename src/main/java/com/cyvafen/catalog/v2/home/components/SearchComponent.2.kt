package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.utilitiesandroid.R

/**
 * Emits no events of its own. Each tap is passed to onUiAction as a single UiEvent.
 */
@Composable
fun SearchComponent(
    modifier: Modifier = Modifier,
    onUiAction: (UiEvent) -> Unit
) {
    // Tonal elevation stays zero so the white surface is not tinted, while the 4dp shadow still
    // separates the bar from what lies below.
    Surface(
        modifier = modifier,
        color = Color.White,
        tonalElevation = 0.dp,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight gives the search button all width left after the 40dp favorites button,
            // and the end padding keeps 16dp between them. Content padding is zero, so the content
            // sets the button's own height.
            Button(
                onClick = {
                    onUiAction(UiEvent.OnSearchClick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = 16.dp),
                shape = ShapeDefaults.ExtraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                ),
                border = BorderStroke(1.dp, colorResource(R.color.iron)),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 0.dp
                )
            ) {

            }
            // Fixed 40dp so the search button's weight has a known remainder to fill.
            IconButton(
                onClick = {
                    onUiAction(UiEvent.OnFavoritesClick)
                },
                modifier = Modifier.size(40.dp)
            ) {

            }
        }

    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SearchComponentPreview() {
    SearchComponent(onUiAction = {})
}
