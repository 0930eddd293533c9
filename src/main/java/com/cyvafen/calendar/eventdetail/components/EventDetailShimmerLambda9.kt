package com.cyvafen.calendar.eventdetail.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Supplies a composable column block that draws nothing when invoked.
 */
val `EventDetailShimmerLambda9`: @Composable ColumnScope.() -> Unit
	get() = { }
