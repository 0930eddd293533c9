/*
 * Holds the two string values sent for a birthday change action.
 */
package com.cyvafen.model.events.eventvalues

enum class ChangeBirthdayAction(val value: String) {
    REDO("redo_IA"),
    UPDATE("update_IA")
}
