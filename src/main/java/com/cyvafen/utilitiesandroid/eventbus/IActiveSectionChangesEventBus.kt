/*
 * A contract to report the current section, unlike the relay-backed buses here.
 */
package com.cyvafen.utilitiesandroid.eventbus

interface IActiveSectionChangesEventBus {
    fun notifyCurrentSection(section: AppSection)

    /**
     * The fixed set of section values that notifyCurrentSection accepts.
     */
    enum class AppSection {
        DAP,
        CATALOG,
        FAMILY,
        PROGRESS,
        CLASSROOMS,
        BABY_TRACKER,
        CALENDAR
    }
}
