/*
 * Holds one reusable composable for lazy list items on the event detail screen. It draws a
 * horizontal divider in the iron color from the shared utilities resources. The divider is exposed
 * both as a mutable field and through a getter.
 */
package com.cyvafen.calendar.eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.cyvafen.utilitiesandroid.R

internal object ComposableSingletonsEventDetailScreenKt {
    // Divider item separating sections of the event detail list
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 24.dp)
                .padding(horizontal = 16.dp),
            color = colorResource(R.color.iron)
        )
    }

    /**
     * Reads the field on each call, so later callers see any reassignment of lambda1.
     */
    internal fun getLambda1(): @Composable LazyItemScope.() -> Unit {
        return lambda1
    }
}
