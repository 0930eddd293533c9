/*
 * Declares the data contract for the baby tracker. It covers the health check dashboard, per-type
 * category summaries, feed, pump, sleep, solid, diaper and growth entries, custom foods, report
 * files and stored timer records. Every member except getSleepEntries and the suspend timer
 * functions returns a Flow of Result, so a caller collects the flow and checks success or failure
 * on each value. The timer members are suspend functions that read or write
 * TimerNotificationEntity values directly, with no Flow or Result.
 */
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

interface IBabyTrackerRepositoryV2 {
    fun getHealthCheckDashboard(): Flow<Result<List<BabyTrackOptionWithDetails>>>
    /**
     * Unlike the feed and pump category calls, this one takes no timer start.
     */
    fun getDiaperCategory(startDateTime: LocalDateTime, endDateTime: LocalDateTime): Flow<Result<DiaperHealthCheckCategory?>>
    /**
     * startTimerInProgress is a nullable Long, so a caller can leave it out by passing null. The
     * feed type comes first and the date range last.
     */
    fun getFeedHealthCheckCategory(
        breastFeedType: FeedType,
        startTimerInProgress: Long?,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): Flow<Result<FeedHealthCheckCategory?>>

    /**
     * This takes the same inputs as getFeedHealthCheckCategory minus the feed type, but
     * startTimerInProgress comes last here. Positional calls must therefore not copy the feed
     * call's argument order.
     */
    fun getPumpCategory(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        startTimerInProgress: Long?
    ): Flow<Result<PumpHealthCheckCategory?>>

    /**
     * The range arrives as one Pair rather than two parameters. Values are bare SleepHomeDto with
     * no Result wrapper, so this flow has no Result failure value for callers to check.
     */
    fun getSleepEntries(
        isWeeklyView: Boolean,
        sleepInProgressTimestamp: Long?,
        dateRange: Pair<LocalDateTime, LocalDateTime>
    ): Flow<SleepHomeDto>

    fun getSleepTrackDetail(id: Int): Flow<Result<TimelineEntry>>

    /**
     * Report calls take start and end as Strings rather than LocalDateTime, so formatting the
     * range is the caller's job.
     */
    fun getSleepReport(
        babyId: Int,
        sleepType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>>

    fun getFoods(): Flow<Result<FoodResponse>>

    fun getFoodsWithTriedStatus(): Flow<Result<FoodResponse>>

    fun getSolidEntries(page: Int, limit: Int): Flow<Result<SolidEntriesResponse>>

    fun getSolidsReport(
        babyId: Int,
        solidType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>>

    /**
     * The result type is Any?, so callers of this call and updateSolidEntry can only tell success
     * from failure, not read a typed response.
     */
    fun addSolidEntry(addSolidEntryRequest: AddSolidEntryRequest): Flow<Result<Any?>>

    /**
     * The id comes before the body here, as in updateDiaperEntry. The pump, bottle feed, breast
     * feed, sleep and growth updates take the body first.
     */
    fun updateSolidEntry(id: Int, addSolidEntryRequest: AddSolidEntryRequest): Flow<Result<Any?>>

    fun createPumpEntry(body: EntryPumpingBody): Flow<Result<EntryPumpResponse?>>

    fun updatePumpEntry(body: EntryPumpingBody, id: Int): Flow<Result<EntryPumpResponse?>>

    /**
     * inMl is a non-null Boolean passed alongside the id; getBottleFeedTrackDetail takes the same
     * flag.
     */
    fun getPumpTrackDetail(id: Int, inMl: Boolean): Flow<Result<PumpDetailDto>>

    fun createPumpReport(
        babyId: Int,
        unit: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>>

    // Tracker timer functions with isPaused parameter
    suspend fun getTimerInProgress(id: Int): TimerNotificationEntity?
    suspend fun getTimersInProgressByGroupId(groupId: Int): List<TimerNotificationEntity>
    /**
     * isPlaying comes before the id and duration is a Long, so named arguments keep these three
     * from being mixed up.
     */
    suspend fun updateTimerStatus(
        isPlaying: Boolean,
        id: Int,
        duration: Long
    )

    suspend fun saveBabyTrackerTimer(timerEntry: TimerNotificationEntity)

    suspend fun deleteBabyTrackerTimer(id: Int)

    suspend fun deletePausedTimersByGroupId(groupId: Int)

    fun createBottleFeedEntry(body: EntryBottleFeedBody): Flow<Result<EntryBottleFeedResponse?>>

    fun updateBottleFeedEntry(
        body: EntryBottleFeedBody,
        id: Int
    ): Flow<Result<EntryBottleFeedResponse?>>

    fun getBottleFeedTrackDetail(
        id: Int,
        inMl: Boolean
    ): Flow<Result<BottleFeedDetailDto>>

    fun createBreastFeedEntry(body: EntryBreastFeedBody): Flow<Result<EntryBreastFeedResponse?>>

    fun updateBreastFeedEntry(
        body: EntryBreastFeedBody,
        id: Int
    ): Flow<Result<EntryBreastFeedResponse?>>

    fun getBreastFeedTrackDetail(id: Int): Flow<Result<BreastFeedDetailDto>>

    /**
     * This is the only report call that takes both a type and a unit. createPumpReport takes only
     * a unit, getGrowthReport only babyId, and the rest a single type Int.
     */
    fun getFeedReport(
        babyId: Int,
        feedType: Int,
        unit: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>>

    fun createSleepEntry(body: EntrySleepBody): Flow<Result<EntrySleepResponse?>>

    fun updateSleepEntry(body: EntrySleepBody, id: Int): Flow<Result<EntrySleepResponse?>>

    /**
     * This one delete call takes only an entry id, with no entry type.
     */
    fun deleteHealthCheckEntry(entryId: Int): Flow<Result<Unit>>

    fun getSolidDetail(id: Int): Flow<Result<SolidEntryDetail>>

    fun getDiaperReport(
        babyId: Int,
        diaperType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>>

    fun createDiaperEntry(body: EntryDiaperBody): Flow<Result<EntryDiaperResponse?>>

    fun updateDiaperEntry(id: Int, body: EntryDiaperBody): Flow<Result<EntryDiaperResponse?>>

    /**
     * inMetric is nullable, unlike the non-null inMl flags of the pump and bottle feed detail
     * calls.
     */
    fun getGrowthEntries(
        page: Int,
        limit: Int,
        currentGrowthType: GrowthType,
        inMetric: Boolean?
    ): Flow<Result<GrowthHomeDto>>

    /**
     * The emitted type Result<GrowthDetailDto> is the same element type that GrowthDetailFlow is
     * declared as a Flow of.
     */
    fun getTrackGrowthDetail(id: Int): Flow<Result<GrowthDetailDto>>

    /**
     * Result<File?> allows a successful result that carries no file, unlike the other report
     * calls, whose File is non-null.
     */
    fun getGrowthReport(babyId: Int): Flow<Result<File?>>

    fun deletePreviousReports(): Flow<Result<Unit>>

    fun createGrowthEntry(body: EntryGrowthBody): Flow<Result<EntryGrowthResponse?>>

    fun updateGrowthEntry(body: EntryGrowthBody, id: Int): Flow<Result<EntryGrowthResponse?>>

    /**
     * foodTextColor is an Int; the create and update calls differ only by updateCustomFood's
     * leading id.
     */
    fun createCustomFood(name: String, foodTextColor: Int): Flow<Result<CustomFoodResponse>>

    fun updateCustomFood(
        id: Int,
        name: String,
        foodTextColor: Int
    ): Flow<Result<CustomFoodResponse>>

}
