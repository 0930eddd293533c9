package com.cyvafen.widgets.calendar

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.cyvafen.widgets.calendar.data.CalendarWidgetKeys
import com.cyvafen.widgets.calendar.data.CalendarWidgetStateHelper
import com.cyvafen.widgets.calendar.ui.CalendarWidgetContent
import java.util.Locale

/**
 * Calendar home screen widget — renders the active calendar events stored in the
 * widget's preferences state.
 *
 * @see CalendarWidgetContent
 * @see CalendarWidgetStateHelper
 * @see CalendarWidgetKeys
 */
class CalendarWidget : GlanceAppWidget() {

    /**
     * Preferences-based state is what makes currentState<Preferences>() and the CalendarWidgetKeys
     * lookups below valid. Changing this definition changes the state type read there.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * Reads the serialized events and language from the widget state, filters the
     * active events and renders them. Falls back to the device language when no
     * language is stored.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val prefs = currentState<Preferences>()
            val rawJson = prefs[CalendarWidgetKeys.EVENTS]
            // A blank stored language counts as missing, so it falls back to the device locale
            // rather than passing an empty code on.
            val savedLang = prefs[CalendarWidgetKeys.LANGUAGE]?.takeIf { it.isNotBlank() }
            val languageCode = savedLang ?: Locale.getDefault().language

            val helper = CalendarWidgetStateHelper
            val response = helper.deserializeEvents(rawJson)
            // A null deserialization result renders an empty event list instead of failing the
            // composition.
            val activeEvents = response?.let { helper.getActiveEvents(it).events } ?: emptyList()

            CalendarWidgetContent(events = activeEvents, language = languageCode)
        }
    }
}
