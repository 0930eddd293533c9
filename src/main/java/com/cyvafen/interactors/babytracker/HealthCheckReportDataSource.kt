/*
 * Fetches baby-tracker reports from the remote service as raw byte streams, one method per report
 * kind. Each method wraps one service call in a cold flow. On every collection, that flow reads
 * the token, baby id and language from the injected preferences plus the default time zone id,
 * then emits a single Result. A successful response yields the body's byte stream, a failed one
 * yields a failure with the status code, and upstream exceptions become failures through catch.
 */
package com.cyvafen.interactors.babytracker

import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import java.io.InputStream
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no mutable state of its own, so any number of flows can be built and collected
 * independently.
 */
class HealthCheckReportDataSource(
    private val babyTrackerServiceV6: BabyTrackerServiceV6,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The range and both date strings are forwarded without parsing or validation.
     */
    fun getSleepReport(
        categoryId: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<InputStream?>> = flow {
        // Token, baby id and language are read inside the flow block, so nothing happens until
        // collection, and each new collection repeats the request with current preference values.
        val getSleepReportResponse = babyTrackerServiceV6.getSleepReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            rangeType,
            startDateTime,
            endDateTime,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        // An unsuccessful status does not throw; it is mapped to a failure below, so the collector
        // still receives one value.
        if (getSleepReportResponse.isSuccessful) {
            // The body can be null even on success, giving a success that wraps null rather than a
            // failure.
            val responseBody = getSleepReportResponse.body()
            // Exceptions thrown by the collector while handling this value are not caught by the
            // catch below, which only sees upstream errors.
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            // For a 404 the message ends in "error: 404"; only the status code is kept, not the
            // error body.
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Same request shape and result mapping as the sleep report, sent to the diaper call.
     */
    fun getDiaperReport(
        categoryId: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<InputStream?>> = flow {
        val getSleepReportResponse = babyTrackerServiceV6.getDiaperReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            rangeType,
            startDateTime,
            endDateTime,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        if (getSleepReportResponse.isSuccessful) {
            val responseBody = getSleepReportResponse.body()
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Sends no range or dates, only the category alongside the token, baby id, language and time
     * zone.
     */
    fun getGrowthReport(
        categoryId: Int
    ): Flow<Result<InputStream?>> = flow {
        val getSleepReportResponse = babyTrackerServiceV6.getGrowthReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        if (getSleepReportResponse.isSuccessful) {
            val responseBody = getSleepReportResponse.body()
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * feedType sits between categoryId and rangeType in the positional service call, so swapping
     * these Ints would still compile but send wrong values.
     */
    fun getFeedReport(
        categoryId: Int,
        feedType: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<InputStream?>> = flow {
        val getSleepReportResponse = babyTrackerServiceV6.getFeedReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            feedType,
            rangeType,
            startDateTime,
            endDateTime,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        if (getSleepReportResponse.isSuccessful) {
            val responseBody = getSleepReportResponse.body()
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Mapped exactly like the other reports.
     */
    fun getSolidsReport(
        categoryId: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<InputStream?>> = flow {
        val getSleepReportResponse = babyTrackerServiceV6.getSolidsReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            rangeType,
            startDateTime,
            endDateTime,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        if (getSleepReportResponse.isSuccessful) {
            val responseBody = getSleepReportResponse.body()
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)

    /**
     * Behaves like the get methods: one request and one emitted Result holding the pump report
     * stream.
     */
    fun createPumpReport(
        categoryId: Int,
        rangeType: Int,
        startDateTime: String,
        endDateTime: String
    ): Flow<Result<InputStream?>> = flow {
        val getSleepReportResponse = babyTrackerServiceV6.createPumpReport(
            userPrefs.getToken(),
            babyPrefs.getBabyId(),
            categoryId,
            rangeType,
            startDateTime,
            endDateTime,
            userPrefs.getLanguage(),
            TimeZone.getDefault().id
        )
        if (getSleepReportResponse.isSuccessful) {
            val responseBody = getSleepReportResponse.body()
            emit(
                Result.success(responseBody?.byteStream())
            )
        } else {
            // The flowOn that follows covers the whole chain above it, so both the request and the
            // catch handler run on ioDispatcher while collection stays in the caller's context.
            emit(Result.failure(Throwable("Error getting health check report, error: ${getSleepReportResponse.code()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
