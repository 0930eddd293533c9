/*
 * Removes groups from a chat's participants and reports Success or Failure as a Single that never
 * errors. Joining sends the stored chatGroupId, while leaving sends the ids of the synchronized
 * groups it is given.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.body.ChatParticipantsBody
import com.cyvafen.model.classrooms.response.SynchronizedGroup
import io.reactivex.rxjava3.core.Single

class LeaveGroupInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    /**
     * Removes from the chat the groups through which the user takes part in it.
     */
    fun leaveGroupChat(chatId: String, synchronizedGroups: List<SynchronizedGroup>): Single<Result> {
        // The Single is deferred, so the chat token is read and the request is built on each
        // subscription. An empty synchronizedGroups list still sends a request, with no
        // participants.
        return Single.defer {
            messagesService.deleteChatParticipants(
                classroomPref.getChatToken(),
                chatId,
                ChatParticipantsBody(participants = synchronizedGroups.map { it.id })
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
