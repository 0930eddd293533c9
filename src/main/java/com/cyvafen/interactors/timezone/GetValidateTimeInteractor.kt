/*
 * Asks the time zone service to validate server time for the device's default zone, stores a value
 * derived from the returned datetime in user prefs, and reports the outcome as a Flow of Result.
 */
package com.cyvafen.interactors.timezone

import com.cyvafen.api.TimeZoneServiceV5
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.timezone.TimeZoneResponse
import com.cyvafen.utilities.compareDeviceTimeWithServerTime

import java.util.TimeZone

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetValidateTimeInteractor(
    private val timeZoneServiceV5: TimeZoneServiceV5,
    private val userPrefs: IUserPrefsV2,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Emits one Result per collection: success with the body, failure for a non-successful
     * response, or failure carrying any exception thrown by the call, the body access or the save.
     */
    fun validateTimeFromServer(): Flow<Result<TimeZoneResponse>> = flow {
        val response = timeZoneServiceV5.getValidateServerTime(
            bearerToken = userPrefs.getToken(),
            timeZoneId = TimeZone.getDefault().id     // America/Mexico_City (IANA time zone)
        )

        if (response.isSuccessful) {
            val body = response.body()!!
            // Prefs are written before emitting, so a collector that sees success can already read
            // the new difference.
            savePrefs(body.datetime)
            emit(Result.success(body))       // Json Response
        } else {
            emit(Result.failure(IllegalStateException()))
        }
    }.catch {       // errores de conexion
        emit(Result.failure(it))
    }.flowOn(ioDispatcher)

    private fun savePrefs(validateTime: String) {
        userPrefs.deviceTimeZoneDifference = compareDeviceTimeWithServerTime(validateTime)
    }

}
