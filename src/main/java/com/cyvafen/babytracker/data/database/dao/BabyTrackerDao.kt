/*
 * Room queries for saved timers, whose rows are keyed by the id and babyId pair. Every lookup,
 * update and delete also filters on baby, except the delete by group.
 */
package com.cyvafen.babytracker.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity

@Dao
interface BabyTrackerDao {
    /**
     * An insert with an existing id and babyId pair overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTimer(timer: TimerNotificationEntity)

    @Query("SELECT * FROM TimerNotificationEntity WHERE groupId = :groupId AND babyId = :babyId")
    suspend fun getTimersInProgressByGroupId(groupId: Int, babyId: Int) : List<TimerNotificationEntity>

    /**
     * This matches on group alone, so it removes that group's rows for every baby, whatever their
     * isInProgress value.
     */
    @Query("DELETE FROM TimerNotificationEntity WHERE groupId = :groupId")
    suspend fun deletePausedTimersByGroupId(groupId: Int)

    /**
     * If several rows share the type and baby, Room returns the first one, and if none match it
     * returns null.
     */
    @Query("SELECT * FROM TimerNotificationEntity WHERE timerTypeId = :timerTypeId AND babyId =:babyId")
    suspend fun getTimerInProgress(timerTypeId: Int, babyId: Int) : TimerNotificationEntity?

    @Query("UPDATE TimerNotificationEntity SET isInProgress = :isInProgress, elapsedTime = :elapsedTime WHERE id = :id AND babyId =:babyId")
    suspend fun updateTimerStatus(isInProgress: Boolean, id: Int, elapsedTime: Long, babyId: Int)

    @Query("DELETE FROM TimerNotificationEntity WHERE timerTypeId = :timerTypeId AND babyId =:babyId")
    suspend fun deleteTimer(timerTypeId: Int, babyId: Int)
}
