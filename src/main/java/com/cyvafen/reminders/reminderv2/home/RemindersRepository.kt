/*
 * Fetches reminders per category from the data sources and, after a usable fetch, mirrors the
 * enabled ones into the local reminder table and enqueues the notification scheduler worker. The
 * loaded field holds the last category map written, so a single-category fetch, or a full fetch in
 * which some categories fail, merges with it instead of dropping the other categories. Add,
 * update, status and delete calls pass straight to their data sources and do not touch the table
 * themselves.
 */
package com.cyvafen.reminders.reminderv2.home

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvafen.data.IBabyPrefs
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
import com.cyvafen.reminders.db.Reminder
import com.cyvafen.reminders.db.ReminderDao
import com.cyvafen.reminders.notifications.NotificationSchedulerWorker
import com.cyvafen.utilities.convertUtcStringToLocalTime
import com.cyvafen.utilities.parseTimeToInt
import com.cyvafen.utilitiesandroid.babytracker.RemindersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The reminders of the baby, by category, through the reminder data sources.
 */
class RemindersRepository(
    private val getReminderListDataSource: GetReminderListDataSource,
    private val addReminderDataSource: AddReminderDataSource,
    private val updateReminderDataSource: UpdateReminderDataSource,
    private val updateReminderStatusDataSource: UpdateReminderStatusDataSource,
    private val deleteReminderDataSource: DeleteReminderDataSource,
    private val reminderDao: ReminderDao,
    private val babyPrefs: IBabyPrefs,
    private val context: Context,
) {

    /** The categories last loaded, whose reminders the alarms are set for. */
    private var loaded: Map<Int, ReminderResponse> = emptyMap()

    /**
     * One response holding every category (INIT aside); a category that fails or comes back empty
     * is left out of the map.
     */
    fun fetchAllCategories(): Flow<AllCategoriesRemindersResponse> = flow {
        val failed = mutableListOf<Int>()
        val categories = RemindersCategory.entries
            .filter { it != RemindersCategory.INIT }
            .mapNotNull { category ->
                val result = getReminderListDataSource.fetchReminders(category.categoryId).firstOrNull()
                // Counts as failed both a Failure and a flow that completed without emitting. A
                // success carrying null is not counted as failed, yet mapNotNull drops it, so that
                // category's reminders are left out of the schedule.
                if (result?.isSuccess != true) failed += category.categoryId
                result
                    ?.getOrNull()
                    ?.let { category.categoryId to it }
            }
            .toMap()
        // Scheduling runs only when every failed category has an earlier copy in loaded, which is
        // then reused. Example: loaded holds 1 and 2, the fetch of 2 fails, 1 and 3 succeed, so
        // the schedule covers the old 2 plus the new 1 and 3. If instead 4 fails and was never
        // loaded, nothing is rewritten and loaded keeps its old value.
        if (failed.all { it in loaded }) scheduleReminders(loaded.filterKeys { it in failed } + categories)
        // Emitted either way, holding only the categories that came back with data.
        emit(AllCategoriesRemindersResponse(categories = categories))
    }

    /**
     * Each non-null result replaces that category's entry in loaded and reschedules all of them;
     * failures and null bodies pass through untouched. Nothing is scheduled until the returned
     * flow is collected.
     */
    fun fetchRemindersByCategory(categoryId: Int): Flow<Result<ReminderResponse?>> =
        getReminderListDataSource.fetchReminders(categoryId)
            .onEach { result -> result.getOrNull()?.let { scheduleReminders(loaded + (categoryId to it)) } }

    /**
     * The enabled reminders of the categories loaded go into the table that the alarms read (the
     * rest leave it, so their alarms post nothing), and the scheduler sets their alarms.
     */
    private fun scheduleReminders(categories: Map<Int, ReminderResponse>) {
        loaded = categories
        val reminders = categories.values.flatMap { category ->
            category.reminders.filter { it.enabled }.map { reminder ->
                val (hour, minute) = parseTimeToInt(convertUtcStringToLocalTime(reminder.timeUtc, format = "HH:mm"))
                Reminder(
                    reminder.id, category.entityId, babyPrefs.babyName, babyPrefs.babyGender.value, reminder.dayList,
                    hour, minute, category.reminderCategoryId, reminder.enabled,
                    category.reminderCategoryTitle, category.reminderCategoryBody
                )
            }
        }
        // Inserting before deleting by the new id list keeps every row just written.
        reminderDao.insertReminders(reminders)
        reminderDao.deleteRemindersNotIn(reminders.map { it.id })
        // Each call enqueues a fresh one-time request with no unique-work name, so two quick
        // fetches start two scheduler runs.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(NotificationSchedulerWorker::class.java))
    }

    /**
     * These four go straight to their data sources; the table and the alarms change only at the
     * next fetch that reschedules.
     */
    fun addNewReminder(newReminderBody: NewReminderBody): Flow<Result<UpdateReminderResponse?>> =
        addReminderDataSource.createReminder(newReminderBody)

    fun updateReminder(reminderId: Int, body: UpdateReminderBody): Flow<Result<UpdateReminderResponse?>> =
        updateReminderDataSource.updateReminder(reminderId, body)

    fun updateReminderStatus(reminderId: Int, body: UpdateReminderStatusBody): Flow<Result<UpdateReminderResponse?>> =
        updateReminderStatusDataSource.updateStatus(reminderId, body)

    fun deleteReminder(reminderId: Int): Flow<Result<Boolean>> =
        deleteReminderDataSource.deleteReminder(reminderId)
}
