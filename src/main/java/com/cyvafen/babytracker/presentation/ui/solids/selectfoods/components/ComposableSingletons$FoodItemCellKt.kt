/*
 * Holds one shared composable lambda that draws a 20 dp edit icon for a food item cell.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

object FoodItemCellSingletons {

    /**
     * Color.Unspecified stops the Icon from tinting the drawable, so it keeps its own colours.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.edit_icon),
            contentDescription = "Edit food",
            tint = Color.Unspecified
        )
    }
}
