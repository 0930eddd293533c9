/*
 * Stacks a required header above optional decoration and subtitle slots in a top-aligned,
 * start-aligned column.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HeaderWithSubtitleComponent(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    decoration: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            header()
            // Slots run in this order, so a decoration always sits between header and subtitle; a
            // null slot adds nothing.
            decoration?.invoke()
            subtitle?.invoke()
    }
}
