/*
 * Implements the V2 baby tracker repository by handing each call to one injected data source and
 * returning that source's Flow, usually of Result. Detail, category, entry-list and report reads
 * wrap the source flow in a matching *Flow type. Many of these wrappers also get the repository
 * itself or a unit flag. Category and sleep queries turn LocalDateTime bounds into UTC with
 * fromLocalDateTimeToUtc before the source sees them. Report methods pass their date strings
 * through unchanged. Timer state lives in the local BabyTrackerDao, and most timer calls are
 * scoped by babyPrefs.babyId, read fresh on each call.
 */
package com.cyvafen.babytracker.data.repository

import android.content.Context
import com.cyvafen.babytracker.data.database.dao.BabyTrackerDao
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.domain.dto.GrowthDetailDto
import com.cyvafen.babytracker.domain.dto.GrowthHomeDto
import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.domain.dto.SleepHomeDto
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babytracker.FeedHealthCheckCategory
import com.cyvafen.dto.babytracker.PumpHealthCheckCategory
import com.cyvafen.dto.babytracker.diaper.DiaperHealthCheckCategory
import com.cyvafen.interactors.babytracker.AddBottleEntryDataSource
import com.cyvafen.interactors.babytracker.AddBreastEntryDataSource
import com.cyvafen.interactors.babytracker.AddDiaperEntryDataSource
import com.cyvafen.interactors.babytracker.AddGrowthEntryDataSource
import com.cyvafen.interactors.babytracker.AddPumpEntryDataSource
import com.cyvafen.interactors.babytracker.AddSleepEntryDataSource
import com.cyvafen.interactors.babytracker.AddSolidEntryDataSource
import com.cyvafen.interactors.babytracker.BottleFeedDetailDataSource
import com.cyvafen.interactors.babytracker.BreastFeedDetailDataSource
import com.cyvafen.interactors.babytracker.CreateCustomFoodDataSource
import com.cyvafen.interactors.babytracker.DeleteHealthCheck
import com.cyvafen.interactors.babytracker.DiaperHealthCheckDataSource
import com.cyvafen.interactors.babytracker.FeedHealthCheckDataSource
import com.cyvafen.interactors.babytracker.FoodDataSource
import com.cyvafen.interactors.babytracker.GetHealthCheckDashboardDataSource
import com.cyvafen.interactors.babytracker.GetLastHealthTrackDataSource
import com.cyvafen.interactors.babytracker.GrowthDetailDataSource
import com.cyvafen.interactors.babytracker.GrowthEntriesDataSource
import com.cyvafen.interactors.babytracker.HealthCheckReportDataSource
import com.cyvafen.interactors.babytracker.PumpDetailDataSource
import com.cyvafen.interactors.babytracker.PumpHealthCheckDataSource
import com.cyvafen.interactors.babytracker.SleepDetailDataSource
import com.cyvafen.interactors.babytracker.SleepEntriesDataSource
import com.cyvafen.interactors.babytracker.SolidDetailDataSource
import com.cyvafen.interactors.babytracker.SolidEntriesDataSource
import com.cyvafen.interactors.babytracker.UpdateBottleEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateBreastEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateCustomFoodDataSource
import com.cyvafen.interactors.babytracker.UpdateDiaperEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateGrowthEntryDataSource
import com.cyvafen.interactors.babytracker.UpdatePumpEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateSleepEntryDataSource
import com.cyvafen.interactors.babytracker.UpdateSolidEntryDataSource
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
import com.cyvafen.utilities.fromLocalDateTimeToUtc
import com.cyvafen.utilitiesandroid.ResourceProvider
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import java.io.File
import java.io.InputStream
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every dependency comes in through the constructor, and the class holds no mutable state of its
 * own. The internal members context, resourceProvider, userPrefsV2 and savePdfFromUrl can be seen
 * by other code in the same module, including the wrapper flows that receive this repository as an
 * argument.
 */
@Suppress("TooManyFunctions")
class BabyTrackerRepositoryImplV2(
    private val babyPrefs: IBabyPrefs,
    internal val userPrefsV2: IUserPrefsV2,
    private val breastEntryDataSource: AddBreastEntryDataSource,
    private val updateBreastEntryDataSource: UpdateBreastEntryDataSource,
    private val breastFeedDetailDataSource: BreastFeedDetailDataSource,
    private val bottleEntryDataSource: AddBottleEntryDataSource,
    private val updateBottleEntryDataSource: UpdateBottleEntryDataSource,
    private val bottleFeedDetailDataSource: BottleFeedDetailDataSource,
    private val pumpHealthCheckDataSource: PumpHealthCheckDataSource,
    private val pumpingEntryDataSource: AddPumpEntryDataSource,
    private val pumpDetailDataSource: PumpDetailDataSource,
    private val pumpUpdateEntryDataSource: UpdatePumpEntryDataSource,
    private val sleepAddEntryDataSource: AddSleepEntryDataSource,
    private val sleepUpdateEntryDataSource: UpdateSleepEntryDataSource,
    private val sleepEntriesDataSource: SleepEntriesDataSource,
    private val sleepDetailDataSource: SleepDetailDataSource,
    private val growthEntriesDataSource: GrowthEntriesDataSource,
    private val growthAddEntryDataSource: AddGrowthEntryDataSource,
    private val growthUpdateEntryDataSource: UpdateGrowthEntryDataSource,
    private val growthDetailDataSource: GrowthDetailDataSource,
    private val babyTrackerDao: BabyTrackerDao,
    internal val resourceProvider: ResourceProvider,
    private val getLastHealthTrackDataSource: GetLastHealthTrackDataSource,
    private val healthCheckDashboardDataSource: GetHealthCheckDashboardDataSource,
    private val feedHealthCheckDataSource: FeedHealthCheckDataSource,
    private val deleteHealthCheck: DeleteHealthCheck,
    private val healthCheckReportDataSource: HealthCheckReportDataSource,
    private val diaperHealthCheckDataSource: DiaperHealthCheckDataSource,
    private val diaperEntryDataSource: AddDiaperEntryDataSource,
    private val updateDiaperEntryDataSource: UpdateDiaperEntryDataSource,
    private val foodDataSource: FoodDataSource,
    private val addSolidEntryDataSource: AddSolidEntryDataSource,
    private val createCustomFoodDataSource: CreateCustomFoodDataSource,
    private val updateCustomFoodDataSource: UpdateCustomFoodDataSource,
    private val solidEntriesDataSource: SolidEntriesDataSource,
    private val solidDetailDataSource: SolidDetailDataSource,
    private val updateSolidEntryDataSource: UpdateSolidEntryDataSource,
    internal val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : IBabyTrackerRepositoryV2 {

    // Paging values go to the data source unchanged, with no check on range here.
    override fun getSolidEntries(page: Int, limit: Int): Flow<Result<SolidEntriesResponse>> =
        solidEntriesDataSource.solidEntries(page, limit)

    // The Result carries Any?, so callers get no typed body back for a new solid entry.
    override fun addSolidEntry(addSolidEntryRequest: AddSolidEntryRequest): Flow<Result<Any?>> =
        addSolidEntryDataSource.addSolidEntry(addSolidEntryRequest)

    // foodTextColor is passed as a raw Int and is not checked or converted here.
    override fun createCustomFood(name: String, foodTextColor: Int): Flow<Result<CustomFoodResponse>> =
        createCustomFoodDataSource.createCustomFood(name, foodTextColor)

    // The id picks the custom food to change, and the name and color replace its values.
    override fun updateCustomFood(
        id: Int,
        name: String,
        foodTextColor: Int
    ): Flow<Result<CustomFoodResponse>> = updateCustomFoodDataSource.updateCustomFood(id, name, foodTextColor)

    // The same request type as addSolidEntry is reused, with the id choosing which entry to
    // change.
    override fun updateSolidEntry(id: Int, addSolidEntryRequest: AddSolidEntryRequest): Flow<Result<Any?>> =
        updateSolidEntryDataSource.updateSolidEntry(id, addSolidEntryRequest)

    // -----------------------------------------------------------------------
    // Breast Feed Entries
    // -----------------------------------------------------------------------

    override fun createBreastFeedEntry(body: EntryBreastFeedBody): Flow<Result<EntryBreastFeedResponse?>> =
        breastEntryDataSource.createEntry(body)

    // The body comes before the id here, while updateDiaperEntry takes them the other way round.
    override fun updateBreastFeedEntry(
        body: EntryBreastFeedBody,
        id: Int
    ): Flow<Result<EntryBreastFeedResponse?>> = updateBreastEntryDataSource.update(body, id)

    // The detail wrapper gets this repository as well as the source flow, so it can reach the
    // members marked internal.
    override fun getBreastFeedTrackDetail(id: Int): Flow<Result<BreastFeedDetailDto>> =
        BreastFeedDetailDtoFlow(breastFeedDetailDataSource.getDetail(id), this)

    // -----------------------------------------------------------------------
    // Bottle Feed Entries
    // -----------------------------------------------------------------------

    override fun createBottleFeedEntry(body: EntryBottleFeedBody): Flow<Result<EntryBottleFeedResponse?>> =
        bottleEntryDataSource.createEntry(body)

    // Both arguments go to the update source unchanged, in the same order as received.
    override fun updateBottleFeedEntry(
        body: EntryBottleFeedBody,
        id: Int
    ): Flow<Result<EntryBottleFeedResponse?>> = updateBottleEntryDataSource.update(body, id)

    // inMl is passed to the wrapper untouched, so the choice of volume unit is made by the caller.
    override fun getBottleFeedTrackDetail(id: Int, inMl: Boolean): Flow<Result<BottleFeedDetailDto>> =
        BottleFeedDetailDtoFlow(bottleFeedDetailDataSource.getDetail(id), this, inMl)

    // -----------------------------------------------------------------------
    // Pump Entries
    // -----------------------------------------------------------------------

    override fun createPumpEntry(body: EntryPumpingBody): Flow<Result<EntryPumpResponse?>> =
        pumpingEntryDataSource.createEntry(body)

    // Both arguments go to the pump update source unchanged.
    override fun updatePumpEntry(body: EntryPumpingBody, id: Int): Flow<Result<EntryPumpResponse?>> =
        pumpUpdateEntryDataSource.updateEntry(body, id)

    // This follows the same pattern as bottle detail: the source flow, this repository and the
    // inMl flag.
    override fun getPumpTrackDetail(id: Int, inMl: Boolean): Flow<Result<PumpDetailDto>> =
        PumpTrackDetailFlow(pumpDetailDataSource.getDetail(id), this, inMl)

    // -----------------------------------------------------------------------
    // Diaper Entries
    // -----------------------------------------------------------------------

    override fun createDiaperEntry(body: EntryDiaperBody): Flow<Result<EntryDiaperResponse?>> =
        diaperEntryDataSource.createEntry(body)

    // The id comes first here, unlike the other update methods in this class, where the body comes
    // first.
    override fun updateDiaperEntry(id: Int, body: EntryDiaperBody): Flow<Result<EntryDiaperResponse?>> =
        updateDiaperEntryDataSource.updateDiaperEntry(id, body)

    // -----------------------------------------------------------------------
    // Growth Entries
    // -----------------------------------------------------------------------

    override fun createGrowthEntry(body: EntryGrowthBody): Flow<Result<EntryGrowthResponse?>> =
        growthAddEntryDataSource.createEntry(body)

    // Both arguments go to the growth update source unchanged.
    override fun updateGrowthEntry(
        body: EntryGrowthBody,
        id: Int
    ): Flow<Result<EntryGrowthResponse?>> = growthUpdateEntryDataSource.updateEntry(body, id)

    // The growth detail wrapper gets this repository but no unit flag.
    override fun getTrackGrowthDetail(id: Int): Flow<Result<GrowthDetailDto>> =
        GrowthDetailFlow(growthDetailDataSource.getGrowthDetail(id), this)

    // -----------------------------------------------------------------------
    // Healthcheck Data
    // -----------------------------------------------------------------------

    override fun getHealthCheckDashboard(): Flow<Result<List<BabyTrackOptionWithDetails>>> =
        HealthCheckDashboardFlow(healthCheckDashboardDataSource.getHealthCheckDashboard(), this)

    // The range is sent to the server as UTC, but the mapper gets the original local values and
    // the start of a timer in progress, not the converted strings.
    override fun getFeedHealthCheckCategory(
        breastFeedType: FeedType,
        startTimerInProgress: Long?,
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): Flow<Result<FeedHealthCheckCategory?>> =
        FeedHealthCheckCategoryFlow(
            feedHealthCheckDataSource
                .getFeedHealthCheckCategory(
                    breastFeedType.type,
                    fromLocalDateTimeToUtc(startDateTime),
                    fromLocalDateTimeToUtc(endDateTime)
                ),
            breastFeedType,
            startTimerInProgress,
            startDateTime,
            endDateTime
        )

    // This works like the feed category query, but the timer start comes last in the parameter
    // list. The converted UTC strings go to the source. The wrapper gets the original local bounds
    // and the timer start.
    override fun getPumpCategory(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        startTimerInProgress: Long?
    ): Flow<Result<PumpHealthCheckCategory?>> = PumpCategoryFlow(
        pumpHealthCheckDataSource.getPumpHealthCheckCategory(
            fromLocalDateTimeToUtc(startDateTime),
            fromLocalDateTimeToUtc(endDateTime)
        ),
        startDateTime,
        endDateTime,
        startTimerInProgress
    )

    // No timer start is passed here, unlike the feed and pump categories.
    override fun getDiaperCategory(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): Flow<Result<DiaperHealthCheckCategory?>> = DiaperHealthCheckCategoryFlow(
        diaperHealthCheckDataSource
            .getDiaperHealthCheckCategory(fromLocalDateTimeToUtc(startDateTime), fromLocalDateTimeToUtc(endDateTime)),
        startDateTime,
        endDateTime
    )

    // entryId goes straight to the delete source, and there is no local cleanup here.
    override fun deleteHealthCheckEntry(entryId: Int): Flow<Result<Unit>> =
        deleteHealthCheck.deleteHealthCheck(entryId)

    // The work is cold, so nothing is deleted until the flow is collected. catch turns any
    // exception thrown while deleting into Result.failure rather than ending the collector with an
    // error. flowOn moves the file work onto ioDispatcher.
    override fun deletePreviousReports(): Flow<Result<Unit>> = flow {
        // The folder name must match the one savePdfFromUrl writes to, or old reports would not be
        // cleared. If the folder is missing, listFiles gives null, and the safe call skips the
        // loop.
        File(context.filesDir, "tracker_reports")
            .listFiles()
            ?.forEach { file -> file.delete() }
        // Success is emitted once the loop ends. The Boolean from each delete is not checked, so a
        // file that could not be removed still ends in success.
        emit(Result.success(Unit))
    }.catch { error -> emit(Result.failure(error)) }
        .flowOn(ioDispatcher)

    // Stores a downloaded report in the app's report folder and returns the written file.
    internal suspend fun savePdfFromUrl(stream: InputStream): File = withContext(ioDispatcher) {
        // mkdirs does nothing if the folder already exists, so repeated saves reuse the same
        // folder.
        val reportsDir = File(context.filesDir, "tracker_reports").apply { mkdirs() }
        // The name is based on the current time in epoch milliseconds. Two saves in the same
        // millisecond would get the same path, and the second write would replace the first.
        val file = File(reportsDir, "report_${System.currentTimeMillis()}.pdf")
        // use closes the input stream even if the copy throws. The nested use closes the file
        // output the same way. If either step fails, the exception reaches the caller of this
        // suspend function.
        stream.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        // The file is returned only after both streams are closed, so its contents are fully
        // written by then.
        file
    }

    // The date strings are sent as given, with no UTC conversion here, unlike the category
    // queries. Callers must format them as the service expects.
    override fun getFeedReport(
        babyId: Int,
        feedType: Int,
        unit: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>> =
        FeedReportFlow(
            healthCheckReportDataSource.getFeedReport(babyId, feedType, unit, startDateTime, endDateTime),
            this
        )

    // The report source call gets babyId, sleepType and the range strings, and its flow is wrapped
    // with this repository.
    override fun getSleepReport(
        babyId: Int,
        sleepType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>> =
        SleepReportFlow(
            healthCheckReportDataSource.getSleepReport(babyId, sleepType, startDateTime, endDateTime),
            this
        )

    // This works like the sleep report, with diaperType picking the kind of report.
    override fun getDiaperReport(
        babyId: Int,
        diaperType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>> =
        DiaperReportFlow(
            healthCheckReportDataSource.getDiaperReport(babyId, diaperType, startDateTime, endDateTime),
            this
        )

    // Only this report has a nullable File in its Result. It also takes no date range or type,
    // only the baby id.
    override fun getGrowthReport(babyId: Int): Flow<Result<File?>> =
        GrowthReportFlow(
            healthCheckReportDataSource.getGrowthReport(babyId),
            this
        )

    // The unit goes to the report source alongside the range, as in getFeedReport.
    override fun createPumpReport(
        babyId: Int,
        unit: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>> =
        CreatePumpReportFlow(
            healthCheckReportDataSource.createPumpReport(babyId, unit, startDateTime, endDateTime),
            this
        )

    // solidType and the range strings go to the source unchanged.
    override fun getSolidsReport(
        babyId: Int,
        solidType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<File>> =
        SolidsReportFlow(
            healthCheckReportDataSource.getSolidsReport(babyId, solidType, startDateTime, endDateTime),
            this
        )

    // The flow emits SleepHomeDto without a Result wrapper. The source gets the UTC form of both
    // ends of dateRange, and the wrapper gets the original local pair and the timestamp of any
    // sleep in progress. isWeeklyView is accepted but not passed on.
    override fun getSleepEntries(
        isWeeklyView: Boolean,
        sleepInProgressTimestamp: Long?,
        dateRange: Pair<LocalDateTime, LocalDateTime>
    ): Flow<SleepHomeDto> = SleepEntriesFlow(
        sleepEntriesDataSource.getHealthCheckByCategory(
            fromLocalDateTimeToUtc(dateRange.first),
            fromLocalDateTimeToUtc(dateRange.second)
        ),
        dateRange,
        sleepInProgressTimestamp
    )

    // Paging goes to the source. The chosen growth type and the nullable metric flag go to the
    // wrapper with this repository.
    override fun getGrowthEntries(
        page: Int,
        limit: Int,
        currentGrowthType: GrowthType,
        inMetric: Boolean?
    ): Flow<Result<GrowthHomeDto>> =
        GrowthEntriesFlow(
            growthEntriesDataSource.getHealthCheckByCategory(page, limit),
            this,
            currentGrowthType,
            inMetric
        )

    // The timer entity is saved as given. The call is not scoped by babyPrefs.babyId, so the
    // entity must already carry its own identifying fields.
    override suspend fun saveBabyTrackerTimer(timerEntry: TimerNotificationEntity) =
        babyTrackerDao.saveTimer(timerEntry)

    // The current baby id is added, so only that baby's timer with this id is deleted.
    override suspend fun deleteBabyTrackerTimer(id: Int) =
        babyTrackerDao.deleteTimer(babyPrefs.babyId, id)

    // orEmpty turns a null result from the DAO into an empty list, so callers never get null.
    override suspend fun getTimersInProgressByGroupId(groupId: Int) =
        babyTrackerDao.getTimersInProgressByGroupId(groupId, babyPrefs.babyId).orEmpty()

    // Unlike the other group lookup, this call passes no baby id, so scoping rests on groupId
    // alone.
    override suspend fun deletePausedTimersByGroupId(groupId: Int) =
        babyTrackerDao.deletePausedTimersByGroupId(groupId)

    // Gives null when the current baby has no matching timer in progress.
    override suspend fun getTimerInProgress(id: Int): TimerNotificationEntity? =
        babyTrackerDao.getTimerInProgress(babyPrefs.babyId, id)

    // The play state and duration are written in one DAO call, keyed by the timer id and the
    // current baby id.
    override suspend fun updateTimerStatus(isPlaying: Boolean, id: Int, duration: Long) =
        babyTrackerDao.updateTimerStatus(isPlaying, id, duration, babyPrefs.babyId)

    // This wrapper and the solid detail wrapper are the only ones here built from the source flow
    // alone, without the repository or any flag.
    override fun getSleepTrackDetail(id: Int): Flow<Result<TimelineEntry>> =
        SleepTrackDetailFlow(sleepDetailDataSource.getDetail(id))

    // The id goes straight to the solid detail source, and its flow is wrapped.
    override fun getSolidDetail(id: Int): Flow<Result<SolidEntryDetail>> =
        SolidDetailFlow(solidDetailDataSource.getSolidDetail(id))

    // The body is passed to the sleep add source unchanged.
    override fun createSleepEntry(body: EntrySleepBody): Flow<Result<EntrySleepResponse?>> =
        sleepAddEntryDataSource.createEntry(body)

    // This has the same argument order as the other body-first update methods.
    override fun updateSleepEntry(body: EntrySleepBody, id: Int): Flow<Result<EntrySleepResponse?>> =
        sleepUpdateEntryDataSource.updateEntry(body, id)

    // This gives the plain food list, with no tried status.
    override fun getFoods(): Flow<Result<FoodResponse>> = foodDataSource.getFoods()

    // This uses the same food source as getFoods but a separate call that includes the tried
    // status.
    override fun getFoodsWithTriedStatus(): Flow<Result<FoodResponse>> = foodDataSource.getFoodsWithTriedStatus()

}
