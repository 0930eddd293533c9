/*
 * Lays out a fixed number of copies of one composable item in a row or a column, giving a
 * list-shaped loading placeholder. ListLoader picks the container from LoaderType and calls the
 * item lambda itemCount times. The preview stacks ten full-size Loading overlays in a
 * screen-filling column.
 */
package com.cyvafen.utilitiesandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun ListLoaderPreview(){
    ListLoader(
        modifier = Modifier.fillMaxSize()
    ) {
        Loading()
    }
}
/**
 * Items are packed from the start with no spacing. An itemCount of zero or less leaves the
 * container empty, since repeat runs no iterations for such counts.
 */
@Composable
fun ListLoader(
    modifier: Modifier = Modifier,
    itemCount: Int = 10,
    loaderType: LoaderType = LoaderType.Vertical,
    item: @Composable () -> Unit
) {
    when (loaderType) {
        LoaderType.Horizontal -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(itemCount) {
                    item()
                }
            }
        }

        LoaderType.Vertical -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                repeat(itemCount){
                    item()
                }
            }
        }
    }
}
