/*
 * Holds four composable lambdas as singleton instances, each built once with
 * composableLambdaInstance under a fixed integer key and with tracked set to false. Only the first
 * one draws anything.
 */
package com.cyvafen.widgets.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import com.cyvafen.widgets.R

object ComposableSingletonsCalendarWidgetContentKt {

    /**
     * Draws the widget icon at 16 dp with a null contentDescription, so accessibility services get
     * no label for it.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 1335614893,
        tracked = false,
        block = @Composable { Image(
            provider = ImageProvider(R.drawable.widget_cyvafen_icon),
            contentDescription = null,
            modifier = GlanceModifier.size(16.dp),
        ) },
    ) as @Composable () -> Unit

    /**
     * Its block is empty, so invoking this lambda emits no UI.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        key = 284324989,
        tracked = false,
        block = @Composable {},
    ) as @Composable () -> Unit

    /**
     * Its block is empty, like lambda_2, and only its key differs.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = 1725626009,
        tracked = false,
        block = @Composable {},
    ) as @Composable () -> Unit

    /**
     * Its block is also empty and emits nothing when composed.
     */
    internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
        key = 1920360731,
        tracked = false,
        block = @Composable {},
    ) as @Composable () -> Unit
}
