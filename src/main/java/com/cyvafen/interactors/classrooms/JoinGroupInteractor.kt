/*
 * Adds the user's chat group to a chat through the messages service and reports Success or
 * Failure. The returned Single never errors, because onErrorReturn turns every error into Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.body.ChatParticipantsBody
import io.reactivex.rxjava3.core.Single

class JoinGroupInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    /**
     * Adds the user's group to the participants of an available chat.
     */
    fun joinGroupChat(chatId: String): Single<Result> {
        // defer delays getChatToken until subscription, so a missing token throws inside the
        // Single and becomes Failure instead of throwing out of joinGroupChat.
        return Single.defer {
            messagesService.addChatParticipants(
                classroomPref.getChatToken(),
                chatId,
                ChatParticipantsBody(participants = listOf(classroomPref.chatGroupId.toString()))
            )
        }
            .map { Result.Success as Result }
            .onErrorReturn { Result.Failure(it) as Result }
    }

    sealed class Result {
        object Success : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
