/*
 * Loads the chat types for the "group" category and reports the first one as Result.Success,
 * turning any error into Result.Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.ChatType
import io.reactivex.rxjava3.core.Single

class GetChatTypesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    sealed class Result {
        data class Success(val type: ChatType) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun loadTypes() : Single<Result> {
        // An empty data list makes first() throw, and onErrorReturn turns that into Failure.
        return Single.defer { messagesService.loadChatTypes(classroomPref.getChatToken(), "group") }
            .map { Result.Success(it.data.first()) as Result }
            .onErrorReturn { Result.Failure(it) as Result }
    }
}
