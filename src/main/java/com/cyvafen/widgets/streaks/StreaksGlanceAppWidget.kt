/*
 * Defines a Glance widget that gets its content from a state holder, looked up through a Hilt
 * entry point on the application context. StreaksWidgetContainer renders that state at three
 * responsive sizes.
 */
package com.cyvafen.widgets.streaks

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import dagger.hilt.android.EntryPointAccessors

/**
 * The Streaks widget implementation.
 * Uses Glance for rendering within the widget host.
 */
class StreaksGlanceAppWidget: GlanceAppWidget() {

    /**
     * In responsive mode the content is composed once for each listed size, and the host shows the
     * version that best fits its space.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(SMALL_SIZE, MEDIUM_SIZE, MEDIUM_COMPACT_SIZE)
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appContext = context.applicationContext
        // The holder is fetched once per provideGlance call, outside the composition, from the
        // application-level Hilt component.
        val stateHolder = EntryPointAccessors
            .fromApplication(appContext, StreaksWidgetEntryPoint::class.java)
            .streaksWidgetStateHolder()

        provideContent {
            // currentState() is called inside the content lambda, so each time the lambda runs it
            // reads the value at that moment.
            StreaksWidgetContainer(uiState = stateHolder.currentState())
        }
    }

    companion object {
        private val SMALL_SIZE = DpSize(width = 160.dp, height = 160.dp)
        /**
         * These two sizes are public, while the small size stays private to this class.
         */
        val MEDIUM_SIZE = DpSize(width = 320.dp, height = 160.dp)
        val MEDIUM_COMPACT_SIZE = DpSize(width = 280.dp, height = 110.dp)
    }
}
