/*
 * A sealed event type with two cases, each carrying an activity id, so a `when` over them needs no
 * else branch.
 */
package com.cyvafen.utilitiesandroid.eventbus.dapclassrooms

/**
 * Events for custom activity updates.
 */
sealed class CustomActivityUpdated {
    data class Completed(val activityId: Int): CustomActivityUpdated()
    data class View(val activityId: Int): CustomActivityUpdated()
}
