/*
 * Adds a blank full-width gap, 56 dp tall, as an item in a lazy list. The LazyItemScope receiver
 * means it can only be called from lazy item content.
 */
package com.cyvafen.initialassessment.ia.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.MilestonesListSpacer() {
    Spacer(modifier = Modifier.fillMaxWidth().height(56.dp))
}
