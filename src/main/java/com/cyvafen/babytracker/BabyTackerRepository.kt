/*
 * Declares the data operations for baby tracking entries: creating and editing sleep, breast feed,
 * bottle feed, growth and note records, reading the latest and historical records, and deleting
 * growth records. Every operation is a suspend function that returns a Flow of Result, which
 * callers collect and unwrap for success or failure.
 */
package com.cyvafen.babytracker

import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.GrowthBody
import com.cyvafen.model.track.Historical
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.SleepBody
import com.cyvafen.model.track.TrackResponse
import kotlinx.coroutines.flow.Flow

interface BabyTackerRepository {
    suspend fun trackSleep(body: SleepBody): Flow<Result<TrackResponse>>

    suspend fun trackBreastFeed(body: BreastFeedBody): Flow<Result<TrackResponse>>

    suspend fun trackGrowth(body: GrowthBody): Flow<Result<TrackResponse>>

    suspend fun trackNote(body: NoteBody): Flow<Result<TrackResponse>>

    suspend fun trackBottleFeed(body: BottleFeedBody): Flow<Result<TrackResponse>>

    /**
     * Takes no baby id, unlike the history queries below.
     */
    suspend fun getLatestCheck(): Flow<Result<List<TrackResponse>>>

    /**
     * The date range is passed as plain strings, and this interface does not fix their format.
     */
    suspend fun getAllChecks(babyId: Int, startDate: String, endDate: String): Flow<Result<Historical>>

    /**
     * Narrows the same date-range query to a single category id.
     */
    suspend fun getChecksByCategory(
        babyId: Int,
        categoryId: Int,
        startDate: String,
        endDate: String
    ): Flow<Result<Historical>>

    /**
     * Each edit takes the id of the existing record plus a full body of the same type used to
     * create it.
     */
    suspend fun editTrackSleep(id: Int, body: SleepBody): Flow<Result<TrackResponse>>

    suspend fun editTrackGrowth(id: Int, body: GrowthBody): Flow<Result<TrackResponse>>

    suspend fun editTrackNote(id: Int, body: NoteBody): Flow<Result<TrackResponse>>

    suspend fun editTrackBreastFeed(id: Int, body: BreastFeedBody): Flow<Result<TrackResponse>>

    suspend fun editTrackBottleFeed(id: Int, body: BottleFeedBody): Flow<Result<TrackResponse>>

    /**
     * Growth is the only record type with a delete operation here, and success carries no data.
     */
    suspend fun deleteTrackGrowth(id: Int): Flow<Result<Unit>>
}
