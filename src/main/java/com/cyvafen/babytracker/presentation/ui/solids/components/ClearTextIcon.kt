/*
 * Draws a close icon tinted with the gull_gray color from the utilities library's resources, with
 * "Clear text" as its accessibility description.
 */
package com.cyvafen.babytracker.presentation.ui.solids.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.cyvafen.utilitiesandroid.R

@Composable
private fun ClearTextIcon() {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Clear text",
        tint = colorResource(R.color.gull_gray)
    )
}
