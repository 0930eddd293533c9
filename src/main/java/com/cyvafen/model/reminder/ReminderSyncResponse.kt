/*
 * Wraps the synced reminder details for one entity, named by its id and type string.
 */
package com.cyvafen.model.reminder

data class ReminderSyncResponse(
    val entityId: Int,
    val entityType: String,
    val reminders: List<ReminderSyncDetail>
)
