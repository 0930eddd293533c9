/*
 * Deletes one chat message through the messages service using the stored chat token.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken

import io.reactivex.rxjava3.core.Completable

class DeleteClassroomChatMessagesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {
    /**
     * The service Completable's completion or error reaches the subscriber unchanged, so the
     * caller handles failure itself.
     */
    fun deleteMessageId(messageId: String): Completable {
        return messagesService.deleteMessage(classroomPref.getChatToken(), messageId)
            .doOnComplete { Result.Success }
            .doOnError { t ->
                Result.Failure(t)
            }
    }
    sealed class Result {
        object Success : Result()
        data class Failure(private val t: Throwable) : Result()
    }

}
