package com.cyvafen.widgets.calendar.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore preference keys for widget-specific state owned by the calendar domain.
 */
object CalendarWidgetKeys {

    /**
     * Changing these key strings orphans values already stored under the old names.
     */
    val EVENTS: Preferences.Key<String> = stringPreferencesKey("widget.calendar.data")
    val FETCH_DATE: Preferences.Key<String> = stringPreferencesKey("widget.calendar.fetch.date")
    val LANGUAGE: Preferences.Key<String> = stringPreferencesKey("widget.calendar.language")
}
