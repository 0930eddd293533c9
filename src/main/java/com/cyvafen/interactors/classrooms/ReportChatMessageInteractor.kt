/*
 * Reports a chat message on behalf of the stored chat person. It returns Success without any
 * response data, or Failure with the error. The token lookup and service call are deferred until
 * subscription.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.body.ReportMessageBody
import io.reactivex.rxjava3.core.Single

class ReportChatMessageInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    fun reportMessage(
        messageId: String
    ): Single<Result> {
        // The !! runs as soon as reportMessage is called, so a null person id throws right away
        // instead of becoming Failure.
        val personId = classroomPref.chatPersonId!!
        val reportMessageBody = ReportMessageBody(personId)

        return Single.defer {
            messagesService.reportMessage(
                classroomPref.getChatToken(),
                messageId,
                reportMessageBody
            )
        }.map { Result.Success as Result }
            .onErrorReturn { Result.Failure(it) }
    }

    sealed class Result {
        object Success : Result()
        data class Failure(
            val error: Throwable
        ) : Result()
    }
}
