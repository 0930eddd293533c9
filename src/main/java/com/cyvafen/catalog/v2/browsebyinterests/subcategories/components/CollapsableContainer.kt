/*
 * Stacks an always-visible header above content that animates in and out as isExpanded changes.
 * This composable only reads the flag, so the caller must own and toggle the expanded state.
 */
package com.cyvafen.catalog.v2.browsebyinterests.subcategories.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun CollapsableContainer(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()
        AnimatedVisibility(isExpanded) {
            content()
        }
    }
}
