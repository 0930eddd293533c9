/*
 * Draws a white Material 3 top app bar with a title and a back button, optionally followed by
 * Shadow() underneath. Both sit in one Column, so their order there sets their vertical placement.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * Previews the bar with the shadow on and a no-op back action.
 */
@Preview
@Composable
fun BasicTopAppBarPreview() {
    BasicTopAppBar(
        title = "Title",
        showShadow = true,
        onBackAction = {},
    )
}

/**
 * Callers must pass onBackAction, and the shadow is off unless showShadow is true.
 */
@Composable
fun BasicTopAppBar(
    title: String,
    showShadow: Boolean = false,
    onBackAction: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 8dp end padding keeps a gap between the title text and the bar's trailing edge.
        TopAppBar(
            title = {
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = title,
                    color = colorResource(id = R.color.tundora),
                    style = Typography.proximaNovaBold(size = 16),
                )
            },
            navigationIcon = {
                IconButton(onClick = { onBackAction() }) {
                    BackIcon()
                }
            },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.White,
                    titleContentColor = Color.Black,
                ),
        )
        // Coming after TopAppBar in the Column, Shadow() is laid out directly below the bar.
        if (showShadow) {
            Shadow()
        }
    }
}
