/*
 * Wraps calls to the baby-tracking HTTP service so that each public method returns a cold Flow,
 * which performs one request each time it is collected and emits one Result. On every collection,
 * the token from userPrefsV2 and, where needed, the baby id from babyPrefsV2 are read afresh, so
 * preference changes between calls take effect. Non-2xx responses become failures carrying the
 * HTTP status message. Exceptions thrown upstream, such as network errors or a null body being
 * dereferenced, are turned into failures by catch, and flowOn moves all of that work onto
 * ioDispatcher. The two history methods also pass each page through prepareAllTrackInfo, which
 * groups it into date-headed sections.
 */
package com.cyvafen.babytracker

import com.cyvafen.api.BabyTrackerServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.track.BottleFeedBody
import com.cyvafen.model.track.BreastFeedBody
import com.cyvafen.model.track.GrowthBody
import com.cyvafen.model.track.Historical
import com.cyvafen.model.track.NoteBody
import com.cyvafen.model.track.SleepBody
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The token and baby id are read inside each flow block rather than cached, so they reflect the
 * current preferences on every collection.
 */
class BabyTrackerRepositoryImpl(
    private val babyTrackService: BabyTrackerServiceV4,
    private val userPrefsV2: IUserPrefsV2,
    private val babyPrefsV2: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) : BabyTackerRepository {

    /**
     * Nothing is sent until the flow is collected, and collecting the same flow twice sends the
     * track twice. The catch placed after the flow block turns any exception from the request or
     * from parsing the body into Result.failure, so the collector never sees it thrown.
     */
    override suspend fun trackBreastFeed(body: BreastFeedBody): Flow<Result<TrackResponse>> {
        return flow {
            // This runs on ioDispatcher because of the flowOn below. The same addNewTrack call is
            // used for every track kind, with only the body type differing.
            val response = babyTrackService.addNewTrack(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                body
            )

            // isSuccessful is true for HTTP status codes 200 to 299.
            when (response.isSuccessful) {
                true -> {
                    // If a 2xx response has no body, for example a 204, the !! throws and the
                    // catch converts it into a failure rather than a success.
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    // Only the HTTP status message is kept, so the text of any error body is not
                    // part of the failure.
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same request and result handling as trackBreastFeed, sending a BottleFeedBody.
     */
    override suspend fun trackBottleFeed(body: BottleFeedBody): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.addNewTrack(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same request and result handling as trackBreastFeed, sending a SleepBody.
     */
    override suspend fun trackSleep(body: SleepBody): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.addNewTrack(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same request and result handling as trackBreastFeed, sending a NoteBody.
     */
    override suspend fun trackNote(body: NoteBody): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.addNewTrack(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same request and result handling as trackBreastFeed, sending a GrowthBody.
     */
    override suspend fun trackGrowth(body: GrowthBody): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.addNewTrack(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Takes no body, only the token and baby id, and emits the whole list from the response's data
     * field on success.
     */
    override suspend fun getLatestCheck(): Flow<Result<List<TrackResponse>>> {
        return flow {
            val response = babyTrackService.getLatestCheck(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * headerFormat and language do not reach the server. They only control how the returned page
     * is grouped by prepareAllTrackInfo.
     */
    override suspend fun getChecksByCategory(
        categoryId: Int,
        page: Int,
        headerFormat: String,
        language: String
    ): Flow<Result<Historical>> {
        return flow {
            // The final argument is fixed at 10 for every request, whatever the caller asks for.
            val response = babyTrackService.getBabyChecksByCategory(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                categoryId,
                page,
                10
            )

            when (response.isSuccessful) {
                true -> {
                    // A 204 No Content response counts as successful but has no body, so an empty
                    // Historical() is emitted instead of reading the body.
                    val historical = when (response.code()) {
                        204 -> {
                            Historical()
                        }

                        else -> {
                            // The body is read three times for data and the two meta counts. All
                            // of these come from the same response, so they describe the same
                            // page.
                            val data = response.body()!!.data
                            val totalItems = response.body()!!.meta.total
                            val totalPages = response.body()!!.meta.totalPages
                            prepareAllTrackInfo(data, totalItems, totalPages, headerFormat, language)
                        }
                    }
                    emit(Result.success(historical))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same as getChecksByCategory but without a category filter, and with the same fixed 10 and
     * the same 204 handling.
     */
    override suspend fun getAllChecks(
        page: Int,
        headerFormat: String,
        language: String
    ): Flow<Result<Historical>> {
        return flow {
            val response = babyTrackService.getAllBabyChecks(
                userPrefsV2.getToken(),
                babyPrefsV2.babyId,
                page,
                10
            )

            when (response.isSuccessful) {
                true -> {
                    // A 204 here also yields an empty Historical(), so the caller cannot tell "no
                    // content" apart from an empty default.
                    val historical = when (response.code()) {
                        204 -> {
                            Historical()
                        }

                        else -> {
                            val data = response.body()!!.data
                            val totalItems = response.body()!!.meta.total
                            val totalPages = response.body()!!.meta.totalPages
                            prepareAllTrackInfo(data, totalItems, totalPages, headerFormat, language)
                        }

                    }
                    emit(Result.success(historical))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    // Groups the tracks by their formatted display date, keeping the original order.
    private fun prepareAllTrackInfo(
        list: List<TrackResponse>,
        total: Int,
        totalPages: Int,
        headerFormat: String,
        language: String
    ): Historical {
        // A LinkedHashMap keeps headers in order of first appearance. For example, if the tracks
        // format to headers A, A, B, A, the result is A with three tracks followed by B with one,
        // and the tracks within each group keep their list order.
        var result: LinkedHashMap<String, MutableList<TrackResponse>> = linkedMapOf()
        list.forEach {
            // Tracks whose dates format to the same string share a group, so a format that leaves
            // out finer fields merges more tracks into one header. An exception from parsing or
            // formatting ends the whole flow as a failure.
            val headerItem = it.displayedAt.convertToDate().formatAppLanguageTo(
                headerFormat,
                language = language
            )

            // The list is created only the first time a header is seen. A track is added right
            // after, so an existing key never holds an empty list.
            if (result[headerItem].isNullOrEmpty()) {
                result[headerItem] = mutableListOf()
            }

            result[headerItem]?.add(it)
        }

        // Historical takes totalPages before total here, which is the reverse of this function's
        // parameter order.
        return Historical(result, totalPages, total)
    }

    /**
     * Editing identifies the record only by trackId, with no baby id sent. The response handling
     * matches trackBreastFeed.
     */
    override suspend fun editTrackBreastFeed(
        trackId: Int,
        body: BreastFeedBody
    ): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.editTrack(
                userPrefsV2.getToken(),
                trackId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same as editTrackBreastFeed, sending a BottleFeedBody to editTrack.
     */
    override suspend fun editTrackBottleFeed(
        trackId: Int,
        body: BottleFeedBody
    ): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.editTrack(
                userPrefsV2.getToken(),
                trackId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same as editTrackBreastFeed, sending a SleepBody to editTrack.
     */
    override suspend fun editTrackSleep(
        trackId: Int,
        body: SleepBody
    ): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.editTrack(
                userPrefsV2.getToken(),
                trackId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same as editTrackBreastFeed, sending a NoteBody to editTrack.
     */
    override suspend fun editTrackNote(trackId: Int, body: NoteBody): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.editTrack(
                userPrefsV2.getToken(),
                trackId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Same as editTrackBreastFeed, sending a GrowthBody to editTrack.
     */
    override suspend fun editTrackGrowth(
        trackId: Int,
        body: GrowthBody
    ): Flow<Result<TrackResponse>> {
        return flow {
            val response = babyTrackService.editTrack(
                userPrefsV2.getToken(),
                trackId,
                body
            )

            when (response.isSuccessful) {
                true -> {
                    val response = response.body()!!.data
                    emit(Result.success(response))
                }

                else -> {
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    /**
     * Sends any trackId to deleteTrack, regardless of what kind of track it is. Only the HTTP
     * status decides the result.
     */
    override suspend fun deleteTrackGrowth(trackId: Int): Flow<Result<Unit>> {
        return flow {
            val response = babyTrackService.deleteTrack(
                userPrefsV2.getToken(),
                trackId
            )

            when (response.isSuccessful) {
                true -> {
                    // The body is never read, so an empty 2xx reply such as 204 still counts as
                    // success here, unlike in the methods that read data.
                    emit(Result.success(Unit))
                }

                else -> {
                    // A non-2xx reply, for example when the id does not exist, becomes a failure
                    // carrying only the HTTP status message.
                    emit(Result.failure(Throwable(response.message())))
                }
            }
        }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
    }

    companion object {

    }
}
