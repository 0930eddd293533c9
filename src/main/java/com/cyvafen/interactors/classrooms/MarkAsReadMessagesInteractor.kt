/*
 * Marks a chat message as read for the stored chat person and wraps the outcome in a Result. The
 * request body is built when the method is called, but the token lookup and service call run
 * inside Single.defer, so they happen again on each subscription.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.body.MessageRead
import com.cyvafen.model.classrooms.response.Author
import io.reactivex.rxjava3.core.Single

class MarkAsReadMessagesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    fun markMessagesAsRead(messageId: String): Single<Result> {
        val messageRead = MessageRead(classroomPref.chatPersonId.toString())

        return Single.defer {
            messagesService.markMessagesAsRead(
                classroomPref.getChatToken(),
                messageId,
                messageRead
            )
        }
            .map { it.data.let { MessageResponse -> Result.Success(MessageResponse) as Result } }
            .onErrorReturn { Result.Failure(it) }
    }

    /**
     * Success holds the Author from the response's data field. The cast to Result inside map lets
     * onErrorReturn emit Failure in the same Single, so errors reach the subscriber as Failure
     * with the throwable.
     */
    sealed class Result {
        data class Success(val response: Author) : Result()
        data class Failure(val t: Throwable) : Result()
    }
}
