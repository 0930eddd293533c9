/*
 * Combines two requests for one chat group, its first member page and its group record, into a
 * single Result. Both calls are deferred so the chat token is read at subscription, and an error
 * from either request becomes Result.Failure rather than an error signal.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.ClassroomsDataResponse
import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.response.Chat
import com.cyvafen.model.classrooms.response.ChatGroupMemberResponse
import io.reactivex.rxjava3.core.Single

class GetChatGroupDetailInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {

    sealed class Result {
        data class Success(
            val memberCount: Int,
            val chatName: String,
            val chatDescription: String,
            val chatTheme: String
        ) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    fun getChatGroupDetail(chatId: String) : Single<Result> {
        // Missing fields fall back to defaults. No meta gives memberCount 0, and a null name,
        // description or theme color gives an empty string.
        return Single.zip(
            Single.defer { getChatGroupMembers(chatId) },
            Single.defer { getChatGroup(chatId) }
        ) { members, chatDetail ->
            Result.Success(
                members.meta?.total ?: 0,
                chatDetail.data.name ?: "",
                chatDetail.data.description ?: "",
                chatDetail.data.theme?.color ?: ""
            ) as Result
        }.onErrorReturn { Result.Failure(it) as Result }
    }

    /**
     * Only page 1 is requested, because the caller uses this response just for meta.total as the
     * member count.
     */
    private fun getChatGroupMembers(chatId: String) : Single<ChatGroupMemberResponse> {
        return messagesService
            .getChatGroupMembers(classroomPref.getChatToken(), chatId, 1)
    }

    private fun getChatGroup(chatId: String) : Single<ClassroomsDataResponse<Chat>> {
        return messagesService.getChatGroup(classroomPref.getChatToken(), chatId)
    }
}
