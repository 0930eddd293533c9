package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.Chat
import io.reactivex.rxjava3.core.Single

class GetGroupChatsInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    /**
     * Loads one page of the chats of the user's group that the chat person takes part in, of the
     * given chat type. An empty first page fails with NoSuchElementException, which callers show
     * as "no chats".
     */
    fun getGroupChats(page: Int, chatType: String): Single<Result> {
        return Single.defer {
            messagesService.getAllGroupMembers(
                classroomPref.getChatToken(),
                classroomPref.chatGroupId.toString(),
                page,
                classroomPref.chatPersonId,
                chatType
            )
        }
            .map {
                if (page == 1 && it.data.isEmpty()) throw NoSuchElementException("No group chats")
                Result.Success(totalPages = it.meta.lastPage, chats = it.data) as Result
            }
            .onErrorReturn { Result.Failure(it) as Result }
    }

    sealed class Result {
        data class Success(val totalPages: Int, val chats: List<Chat>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
