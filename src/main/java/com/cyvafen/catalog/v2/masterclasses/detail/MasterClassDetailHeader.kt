/*
 * Draws the top item of the master class detail list: an area as tall as the screen is wide, with
 * a small dark back button in its top-left corner. The caller supplies the width as Compose State
 * and owns the back action, which this code only forwards on click.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

/**
 * Being an extension on LazyItemScope, it can only be called inside a lazy list item. Reading
 * screenWidthDp.value here means a new width recomposes the header with a matching height.
 */
@Composable
internal fun LazyItemScope.MasterClassDetailHeader(
    screenWidthDp: State<Dp>,
    onBackClickListener: () -> Unit
) {
    // Only the height is fixed, so for a 360dp wide screen the item is 360dp tall and takes its
    // width from the list.
    Box(
        modifier = Modifier
            .height(screenWidthDp.value),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the Box to the full incoming width and the chosen height, so the Box is not shrunk
        // to the 40dp button.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
        )
        // Zero content padding keeps the default button padding from crowding the icon inside the
        // 40dp square.
        Button(
            onClick = {
                onBackClickListener()
            },
            modifier = Modifier
                .padding(16.dp)
                .size(40.dp),
            enabled = true,
            shape = ShapeDefaults.ExtraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.black_40)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowLeft, tint = Color.White,
                contentDescription = ""
            )
        }
    }
}
