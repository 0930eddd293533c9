/*
 * Loads the current baby's classroom data as an Rx Single and caches the center, chat, calendar
 * and bucket details into classroomsPrefs as a side effect. Saving runs inside map, so prefs are
 * written only after a successful response and before the subscriber receives Success. Any error
 * from the request or from saving is returned as Failure instead of an error signal.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.ClassroomsService
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.classrooms.Bucket
import com.cyvafen.model.classrooms.CalendarApi
import com.cyvafen.model.classrooms.ChatData
import com.cyvafen.model.classrooms.ClassroomsBaby
import com.cyvafen.model.classrooms.ClassroomsBabyResponse
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class GetClassroomsBabyDataInteractor(
    private val classroomsService: ClassroomsService,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val classroomsPrefs: IClassroomsPrefs
) {

    fun getBabyDataResponse(): Single<Result> {
        // Sends 1 when no calendar token is stored and 0 otherwise. Like the token and ids below,
        // it is read when this method is called, not on subscription.
        val isAccessTokenExpired = if (classroomsPrefs.calendarAccessToken == null) 1 else 0

        return classroomsService.getClassroomsBabyData(
            userPrefs.getToken(),
            babyPrefs.babyId,
            userPrefs.language,
            isAccessTokenExpired,
        )
            .map {
                saveClassroomsData(it)
                // The cast widens the map result to Result, which lets onErrorReturn supply a
                // Failure of the same type.
                Result.Success(it.classroomsBaby) as Result
            }.onErrorReturn {
                Result.Failure(it)
            }
    }

    private fun saveClassroomsData(classroomsBabyDataResponse: ClassroomsBabyResponse) {
        with(classroomsBabyDataResponse) {
            saveCenterData(classroomsBaby)
            saveChatDataInPref(chatData)
            saveCalendarDataInPref(calendarApi)
            saveBucketDataInPref(bucket)
        }
    }

    /**
     * A null baby leaves every stored center value untouched. Otherwise each field is overwritten,
     * and status is stored lowercased with the device's default locale.
     */
    private fun saveCenterData(classroomsBaby: ClassroomsBaby?) {
        classroomsBaby?.run {
            classroomsPrefs.centerId = centerId
            classroomsPrefs.organizationId = organizationId
            classroomsPrefs.organizationName = organizationName
            classroomsPrefs.groupName = groupName
            classroomsPrefs.centerName = centerName
            classroomsPrefs.centerAvatar = centerAvatar
            classroomsPrefs.status = status.lowercase(Locale.getDefault())
        }
    }

    /**
     * Null or blank values never overwrite stored ones, so an older calendar token survives and
     * keeps the expired flag at 0 on later calls.
     */
    private fun saveCalendarDataInPref(calendarApi: CalendarApi?) {
        calendarApi?.let {
            if (!it.accessToken.isNullOrBlank()) {
                classroomsPrefs.calendarAccessToken = it.accessToken
            }
            if (!it.calendarGroupId.isNullOrBlank()) {
                classroomsPrefs.calendarGroupId = it.calendarGroupId
            }
        }
    }

    private fun saveChatDataInPref(chatData: ChatData?) {
        chatData?.run {
            // The channel is "chat" plus the text after the first "cht", so "cht42" gives
            // "chat42". Without "cht", the whole id is kept, so "abc" gives "chatabc". Unlike the
            // calendar values, nulls here do overwrite the stored chat values.
            val chatChannel = if (chatId != null) "chat" + chatId?.substringAfter("cht") else null
            classroomsPrefs.chatAccessToken = token
            classroomsPrefs.chatChannelId = chatChannel
            classroomsPrefs.chatId = chatId
            classroomsPrefs.chatPersonId = id
            classroomsPrefs.chatGroupId = groupId
        }
    }

    /**
     * The bucket is non-nullable, so its four values are rewritten on every successful load.
     */
    private fun saveBucketDataInPref(bucket: Bucket) {
        with(bucket) {
            classroomsPrefs.chatBucketName = name
            classroomsPrefs.chatBucketPath = path
            classroomsPrefs.chatBucketRegion = region
            classroomsPrefs.evidenceBucketPath = homeworkSubmissions
        }
    }

    companion object {}

    /**
     * Failure wraps whatever was thrown by the request or by saving to prefs.
     */
    sealed class Result {
        data class Success(val classroomsBabyData: ClassroomsBaby) : Result()
        data class Failure(val t: Throwable) : Result()
    }
}
