/*
 * Wraps the streaks content in a full-size box, so a tap anywhere on the widget runs
 * WidgetTapActionCallback. The tap passes the widget type, the current streak and the variant's
 * API value as action parameters.
 */
package com.cyvafen.widgets.streaks

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.cyvafen.widgets.analytics.WidgetTapActionCallback
import com.cyvafen.widgets.streaks.state.StreaksWidgetUiState
import com.cyvafen.widgets.streaks.ui.StreaksWidgetContent

@Composable
internal fun StreaksWidgetContainer(
    uiState: StreaksWidgetUiState,
) {
    // fillMaxSize makes the clickable area cover the whole widget rather than only the bounds of
    // the content.
    Box(
        modifier = GlanceModifier.fillMaxSize().clickable(
            actionRunCallback<WidgetTapActionCallback>(
                parameters = actionParametersOf(
                    WidgetTapActionCallback.WIDGET_TYPE_KEY to "streak",
                    WidgetTapActionCallback.STREAK_VALUE_KEY to uiState.currentStreak,
                    WidgetTapActionCallback.VARIANT_KEY to uiState.kind.apiValue,
                )
            )
        )
    ) {
        StreaksWidgetContent(uiState = uiState)
    }
}
