package com.cyvafen.babytracker.data.repository

import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.domain.dto.GrowthHomeDto
import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.domain.dto.SleepHomeDto
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.dto.babytracker.PumpHealthCheckCategory
import com.cyvafen.dto.babytracker.diaper.DiaperHealthCheckCategory
import com.cyvafen.model.track.v2.AddSolidEntryRequest
import com.cyvafen.model.track.v2.BabyTrackOptionWithDetails
import com.cyvafen.model.track.v2.CustomFoodResponse
import com.cyvafen.model.track.v2.EntryBottleFeedBody
import com.cyvafen.model.track.v2.EntryBottleFeedResponse
import com.cyvafen.model.track.v2.EntryBreastFeedBody
import com.cyvafen.model.track.v2.EntryBreastFeedResponse
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.model.track.v2.EntryDiaperResponse
import com.cyvafen.model.track.v2.EntryGrowthBody
import com.cyvafen.model.track.v2.EntryGrowthResponse
import com.cyvafen.model.track.v2.EntryPumpResponse
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.EntrySleepResponse
import com.cyvafen.model.track.v2.FoodResponse
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Most calls return a Flow of Result, so the outcome is carried as a value that the collector
 * unpacks.
 */
interface IBabyTrackerRepositoryV2 {
    fun getHealthCheckDashboard(): Flow<Result<List<BabyTrackOptionWithDetails>>>
    /**
     * Unlike the feed and pump category calls, this one takes no babyId.
     */
    fun getDiaperCategory(start: LocalDateTime, end: LocalDateTime): Flow<Result<DiaperHealthCheckCategory>>
    fun getFeedHealthCheckCategory(
        feedType: FeedType,
        babyId: Long?,
        start: LocalDateTime,
        end: LocalDateTime
    ): Flow<Result<FeedHealthCheckCategory>>

    /**
     * The first two parameters are both LocalDateTime, so passing them in swapped order still
     * compiles.
     */
    fun getPumpCategory(
        peckType: LocalDateTime,
        feedType: LocalDateTime,
        babyId: Long?
    ): Flow<Result<PumpHealthCheckCategory>>

    fun getSleepEntries(
        sleepType: Boolean,
        babyId: Long?,
        timeFrame: Pair<LocalDateTime, LocalDateTime>
    ): Flow<SleepHomeDto>

    fun getSleepTrackDetail(id: Int): Flow<Result<TimelineEntry>>

    /**
     * Report calls take the date range as strings and deliver the report as a File.
     */
    fun getSleepReport(
        babyId: Int,
        year: Int,
        startDate: String,
        endDate: String
    ): Flow<Result<File>>

    fun getFoods(): Flow<Result<FoodResponse>>

    fun getFoodsWithTriedStatus(): Flow<Result<FoodResponse>>

    fun getSolidEntries(babyId: Int, page: Int): Flow<Result<SolidEntriesResponse>>

    fun getSolidsReport(
        babyId: Int,
        year: Int,
        startDate: String,
        endDate: String
    ): Flow<Result<File>>

    fun addSolidEntry(request: AddSolidEntryRequest): Flow<Result<Any>>

    /**
     * Solid and diaper updates take entryId first, while the other update calls take the body
     * first, so check argument order.
     */
    fun updateSolidEntry(entryId: Int, request: AddSolidEntryRequest): Flow<Result<Any>>

    fun createPumpEntry(body: EntryPumpingBody): Flow<Result<EntryPumpResponse>>

    fun updatePumpEntry(body: EntryPumpingBody, entryId: Int): Flow<Result<EntryPumpResponse>>

    /**
     * The historical flag is passed straight through here; bottle-feed detail takes the same flag,
     * but breast-feed and sleep detail do not.
     */
    fun getPumpTrackDetail(id: Int, historical: Boolean): Flow<Result<PumpDetailDto>>

    fun createPumpReport(
        babyId: Int,
        year: Int,
        startDate: String,
        endDate: String
    ): Flow<Result<File>>

    // Tracker timer functions with isPaused parameter
    suspend fun getTimerInProgress(timerId: Int): TimerNotificationEntity?
    suspend fun getTimersInProgressByGroupId(groupId: Int): List<TimerNotificationEntity>
    /**
     * Takes an explicit stoppedTimestamp rather than reading the clock, so the caller decides the
     * stop time.
     */
    suspend fun updateTimerStatus(
        isPaused: Boolean,
        timerId: Int,
        stoppedTimestamp: Long
    )

    suspend fun saveBabyTrackerTimer(timerNotificationEntity: TimerNotificationEntity)

    suspend fun deleteBabyTrackerTimer(timerId: Int)

    /**
     * Only paused timers in the group are deleted, per the contract name.
     */
    suspend fun deletePausedTimersByGroupId(groupId: Int)

    fun createBottleFeedEntry(body: EntryBottleFeedBody): Flow<Result<EntryBottleFeedResponse>>

    fun updateBottleFeedEntry(
        body: EntryBottleFeedBody,
        entryId: Int
    ): Flow<Result<EntryBottleFeedResponse>>

    fun getBottleFeedTrackDetail(
        id: Int,
        historical: Boolean
    ): Flow<Result<BottleFeedDetailDto>>

    fun createBreastFeedEntry(body: EntryBreastFeedBody): Flow<Result<EntryBreastFeedResponse>>

    fun updateBreastFeedEntry(
        body: EntryBreastFeedBody,
        entryId: Int
    ): Flow<Result<EntryBreastFeedResponse>>

    fun getBreastFeedTrackDetail(id: Int): Flow<Result<BreastFeedDetailDto>>

    /**
     * Unlike the other report calls, this one also takes a month, and both dates may be null.
     */
    fun getFeedReport(
        babyId: Int,
        year: Int,
        month: Int,
        startDate: String?,
        endDate: String?
    ): Flow<Result<File>>

    fun createSleepEntry(body: EntrySleepBody): Flow<Result<EntrySleepResponse>>

    fun updateSleepEntry(body: EntrySleepBody, entryId: Int): Flow<Result<EntrySleepResponse>>

    /**
     * One delete call serves entries of every tracker type, addressed only by id.
     */
    fun deleteHealthCheckEntry(id: Int): Flow<Result<Unit>>

    fun getSolidDetail(id: Int): Flow<Result<SolidEntryDetail>>

    fun getDiaperReport(
        babyId: Int,
        year: Int,
        startDate: String,
        endDate: String
    ): Flow<Result<File>>

    fun createDiaperEntry(body: EntryDiaperBody): Flow<Result<EntryDiaperResponse>>

    fun updateDiaperEntry(entryId: Int, body: EntryDiaperBody): Flow<Result<EntryDiaperResponse>>

    /**
     * confetti is nullable, so null is a distinct third value from true and false.
     */
    fun getGrowthEntries(
        babyId: Int,
        page: Int,
        growthType: GrowthType,
        confetti: Boolean?
    ): Flow<Result<GrowthHomeDto>>

    fun getTrackGrowthDetail(id: Int): Flow<Result<GrowthDetailDto>>

    fun getGrowthReport(entryId: Int): Flow<Result<File>>

    fun deletePreviousReports(): Flow<Result<Unit>>

    fun createGrowthEntry(body: EntryGrowthBody): Flow<Result<EntryGrowthResponse>>

    fun updateGrowthEntry(body: EntryGrowthBody, entryId: Int): Flow<Result<EntryGrowthResponse>>

    fun createCustomFood(name: String, foodGroup: Int): Flow<Result<CustomFoodResponse>>

    fun updateCustomFood(
        foodId: Int,
        name: String,
        foodGroup: Int
    ): Flow<Result<CustomFoodResponse>>

}
