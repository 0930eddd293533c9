/*
 * Wraps reminder groups in a map with integer keys, empty by default.
 */
package com.cyvafen.model.reminder

data class AllCategoriesRemindersResponse(
    val categories: Map<Int, ReminderResponse> = mapOf()
)
