/*
 * Provides two overloads of SearchComponent, both entry points to search. The first is a plain
 * Button wrapping a search icon and label, and runs a caller-supplied onClick. The second is a
 * white, shadowed bar with an outlined search button and a favorites icon button, which send
 * UiEvent.OnSearchClick and UiEvent.OnFavoritesClick through onUiAction. The overloads differ in
 * the type of their callback. The preview names onUiAction, which selects the second.
 */
package com.cyvafen.catalog.v2.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvafen.catalog.R
import com.cyvafen.utilitiesandroid.compose.Typography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.catalog.v2.UiEvent

/**
 * This overload takes no Modifier, so callers cannot size or position it. Its inner row fills the
 * width at 40dp tall, with 16dp start padding and a 16dp gap between icon and label.
 */
@Composable
fun SearchComponent(onClick: () -> Unit){
    Button(onClick = onClick) {
        Row(
            modifier = Modifier
                .Companion.fillMaxWidth()
                .height(40.dp)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ){

            // A null contentDescription marks the icon as decorative; the label text next to it
            // carries the meaning for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_explore_search_icon),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                tint = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray)
            )

            // The label uses the same gull_gray as the icon, at weight W600 and size 14.
            Text(text = stringResource(id = R.string.catalog_search),
                color = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray),
                style = Typography.proximaNovaWithWeight(size = 14, fontWeight = FontWeight.W600)
            )
        }
    }
}

/**
 * The modifier applies only to the outer Surface; the inner row and buttons use their own fixed
 * modifiers.
 */
@Composable
fun SearchComponent(
    modifier: Modifier = Modifier,
    onUiAction: (UiEvent) -> Unit
) {
    // The 4dp shadowElevation draws a shadow, while the 0dp tonalElevation stops Material 3 from
    // tinting the white container.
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
            // weight(1f) gives the search button the width left after the 40dp favorites button.
            // The 16dp end padding keeps the two apart. With zero content padding and an
            // iron-colored 1dp border, it looks like an outlined field rather than a filled
            // button.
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
                border = BorderStroke(1.dp, colorResource(com.cyvafen.utilitiesandroid.R.color.iron)),
                contentPadding = PaddingValues(
                    horizontal = 0.dp,
                    vertical = 0.dp
                )
            ) {
                Text(text = stringResource(id = R.string.catalog_search), color = colorResource(com.cyvafen.utilitiesandroid.R.color.gull_gray))
            }
            // The favorites button is a fixed 40dp square at the end of the row.
            IconButton(
                onClick = {
                    onUiAction(UiEvent.OnFavoritesClick)
                },
                modifier = Modifier.size(40.dp)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_favorites), contentDescription = null)
            }
        }

    }
}

/**
 * The preview passes a no-op onUiAction, so taps in the preview do nothing.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SearchComponentPreview() {
    SearchComponent(onUiAction = {})
}
