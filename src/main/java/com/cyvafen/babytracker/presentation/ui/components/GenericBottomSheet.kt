/*
 * Wraps a Material 3 ModalBottomSheet in a white sheet with rounded top corners only, a
 * half-transparent black scrim and no drag handle. Any dismiss request, such as a scrim tap, a
 * swipe down or back, is passed to onCloseClick. The caller owns the SheetState and decides when
 * the sheet is shown or hidden.
 */
package com.cyvafen.babytracker.presentation.ui.components

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Keeps the ExtraLarge rounding on the top corners but squares the bottom two, so the sheet
    // sits flush with the screen edge.
    val shape = ShapeDefaults.ExtraLarge.copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp)
    )

    ModalBottomSheet(
        onDismissRequest = { onCloseClick() },
        modifier = modifier.imePadding(),
        sheetState = sheetState,
        shape = shape,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.5f),
        dragHandle = null
    ) {
        content()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun GenericBottomSheetPreview() {
    // skipPartiallyExpanded = true leaves the sheet with only the expanded and hidden states.
    val sheetState = SheetState(
        skipPartiallyExpanded = true,
        density = Density(1f),
    )

    GenericBottomSheet(
        modifier = Modifier,
        sheetState = sheetState,
        onCloseClick = {},
        content = { }
    )
}
