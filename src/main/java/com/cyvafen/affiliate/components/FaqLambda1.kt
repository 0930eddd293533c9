/*
 * Places HowCanISellComponent with 16 dp padding on all sides, stretched across the available
 * width.
 */
package com.cyvafen.affiliate.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class FaqLambda1 {
    @Composable
    operator fun invoke() {
        // Padding comes before fillMaxWidth, so the component spans the parent width minus 16 dp
        // on each side.
        HowCanISellComponent(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        )
    }
}
