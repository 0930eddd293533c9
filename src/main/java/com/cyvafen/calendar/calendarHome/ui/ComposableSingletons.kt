/*
 * Defines three top-level composable lambdas for LazyItemScope, each emitting one fixed item: the
 * Shadow component, a divider or the NoEvents component. Because they are top-level values, each
 * lambda is created once and the same instance is reused.
 */
package com.cyvafen.calendar.calendarHome.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.calendar.components.NoEvents
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.Shadow

// region internal variables
internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Shadow()
}
/**
 * The divider spans the full width, is inset 16dp left and right and 8dp top and bottom, and takes
 * its color from the iron color resource.
 */
internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), color = colorResource(R.color.iron))
}
internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
    NoEvents()
}
// endregion internal variables
