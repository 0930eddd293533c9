/*
 * Loads chat groups available to join for a chat type, using the stored chat token and group id,
 * and maps the paged response or any error into a Result.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.Chat

import io.reactivex.rxjava3.core.Single

class GetAvailableGroupsToJoinInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    fun loadAvailableGroups(chatType: String): Single<Result> {
        // Defer reads prefs at subscription time, and anything the call throws becomes Failure.
        return Single.defer { messagesService.getAvailableGroupsToJoin(classroomPref.getChatToken(), classroomPref.chatGroupId.toString(), chatType) }
            .map {
                Result.Success(
                    totalPages = it.meta.lastPage,
                    currentPage = it.meta.currentPage,
                    groups = it.data
                ) as Result
            }
            .onErrorReturn { Result.Failure(it) as Result }
    }

    sealed class Result {
        data class Success(val totalPages: Int, private val currentPage: Int, val groups: List<Chat>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
