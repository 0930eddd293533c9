/*
 * Lays children out as a Compose Row spread edge to edge and top-aligned, with a preview that
 * renders an empty instance in a narrow bordered, clipped box.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cyvafen.utilitiesandroid.R

/**
 * Content is empty here, so only the 60dp-wide box with its half-dp border shows, sized by the
 * children's minimum intrinsic height.
 */
@Preview(showBackground = true)
@Composable
private fun CustomTabRowComponentPreview() {
    CustomTabRowComponent(
        modifier = Modifier
            .width(60.dp)
            .height(IntrinsicSize.Min)
            .clip(ShapeDefaults.ExtraSmall)
            .border(
                width = 0.5.dp,
                color = colorResource(id = R.color.cyvafenNeutralGallery),
                shape = ShapeDefaults.ExtraSmall
            )
    ) {

    }
}

/**
 * Content runs in RowScope, so children can use weight or align; SpaceBetween pins the first child
 * to the start and the last to the end, a single child staying at the start.
 */
@Composable
fun CustomTabRowComponent(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        content = content
    )
}
