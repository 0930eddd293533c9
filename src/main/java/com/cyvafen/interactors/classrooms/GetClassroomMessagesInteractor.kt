/*
 * Requests one page of a chat's messages, ten at a time, and wraps the response in Result.Success
 * or any error in Result.Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.MessagesDataResponse
import io.reactivex.rxjava3.core.Single

class GetClassroomMessagesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    sealed class Result {
        data class Success(val response: MessagesDataResponse) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun getMessages(
        chatId: String,
        page: Int
    ): Single<Result> {
        // Deferring reads the chat token at subscription, so each resubscription uses the current
        // stored value rather than the one at call time.
        return Single.defer {
            messagesService.getMessages(
                classroomPref.getChatToken(),
                chatId,
                page,
                10,
                "replyOf.attachments"
            )
        }.map {
            // The cast widens Success to Result so that onErrorReturn can emit Failure on the same
            // stream type.
            Result.Success(it) as Result
        }.onErrorReturn { Result.Failure(it) as Result }
    }
}
