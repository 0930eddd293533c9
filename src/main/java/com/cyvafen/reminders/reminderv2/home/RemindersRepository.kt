package com.cyvafen.reminders.reminderv2.home

import com.cyvafen.interactors.reminder.AddReminderDataSource
import com.cyvafen.interactors.reminder.DeleteReminderDataSource
import com.cyvafen.interactors.reminder.GetReminderListDataSource
import com.cyvafen.interactors.reminder.UpdateReminderDataSource
import com.cyvafen.interactors.reminder.UpdateReminderStatusDataSource
import com.cyvafen.model.reminder.AllCategoriesRemindersResponse
import com.cyvafen.model.reminder.NewReminderBody
import com.cyvafen.model.reminder.ReminderResponse
import com.cyvafen.model.reminder.UpdateReminderBody
import com.cyvafen.model.reminder.UpdateReminderResponse
import com.cyvafen.model.reminder.UpdateReminderStatusBody
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * The reminders of the baby, by category, through the reminder data sources.
 */
class RemindersRepository(
    private val getReminderListDataSource: GetReminderListDataSource,
    private val addReminderDataSource: AddReminderDataSource,
    private val updateReminderDataSource: UpdateReminderDataSource,
    private val updateReminderStatusDataSource: UpdateReminderStatusDataSource,
    private val deleteReminderDataSource: DeleteReminderDataSource,
) {

    /**
     * One response holding every category (INIT aside); a category that fails or comes back empty
     * is left out of the map.
     */
    fun fetchAllCategories(): Flow<AllCategoriesRemindersResponse> = flow {
        val categories = RemindersCategory.entries
            .filter { it != RemindersCategory.INIT }
            .mapNotNull { category ->
                fetchRemindersByCategory(category.categoryId).firstOrNull()
                    ?.getOrNull()
                    ?.let { category.categoryId to it }
            }
            .toMap()
        emit(AllCategoriesRemindersResponse(categories = categories))
    }

    fun fetchRemindersByCategory(categoryId: Int): Flow<Result<ReminderResponse?>> =
        getReminderListDataSource.fetchReminders(categoryId)

    fun addNewReminder(newReminderBody: NewReminderBody): Flow<Result<UpdateReminderResponse?>> =
        addReminderDataSource.createReminder(newReminderBody)

    fun updateReminder(reminderId: Int, body: UpdateReminderBody): Flow<Result<UpdateReminderResponse?>> =
        updateReminderDataSource.updateReminder(reminderId, body)

    fun updateReminderStatus(reminderId: Int, body: UpdateReminderStatusBody): Flow<Result<UpdateReminderResponse?>> =
        updateReminderStatusDataSource.updateStatus(reminderId, body)

    fun deleteReminder(reminderId: Int): Flow<Result<Boolean>> =
        deleteReminderDataSource.deleteReminder(reminderId)
}
