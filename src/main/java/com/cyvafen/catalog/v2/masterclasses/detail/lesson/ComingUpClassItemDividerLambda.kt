package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Faded horizontal divider used as a lazy list item.
internal val ComingUpClassItemDividerLambda: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .alpha(.1f)
            .padding(horizontal = 16.dp),
        thickness = 1.dp, color = Color.Black
    )
}
