/*
 * Three activity event kinds: viewed, completed and favorite. Their fields are private, so
 * receivers tell events apart by type and equality.
 */
package com.cyvafen.utilitiesandroid.eventbus

sealed class UpdateType {
    data class Viewed(private val activityId: Int, private val isOnDemand: Boolean) : UpdateType()
    data class Completed(private val activityId: Int, private val isOnDemand: Boolean) : UpdateType()
    data class Favorite(private val activityId: Int, private val isOnDemand: Boolean) : UpdateType()
}
