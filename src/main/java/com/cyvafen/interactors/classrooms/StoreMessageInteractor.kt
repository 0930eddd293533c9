/*
 * Posts a chat message from the stored chat person, either as a new message in a chat or as a
 * reply to an existing message. One body is built from the arguments, then one of two deferred
 * service calls is chosen. Both calls map the response's data to Success and any error to Failure.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getChatToken
import com.cyvafen.model.classrooms.body.NewMessageBody
import com.cyvafen.model.classrooms.response.Message
import com.cyvafen.model.classrooms.response.Metadata
import io.reactivex.rxjava3.core.Single

class StoreMessageInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
) {


    fun storeMessage(
        chatId: String,
        messageType: String,
        content: String?,
        attachments: List<String>,
        metadata: List<Metadata>,
        replayOfMessageId: String?
    ): Single<Result> {

        val newMessageBodyResponse = NewMessageBody(
            authorId = classroomPref.chatPersonId.toString(),
            type = messageType,
            text = content,
            attachments = attachments,
            metadata = metadata
        )
        // The reply id picks the endpoint. With replayOfMessageId "m1", the body goes to
        // replayMessage(token, "m1", body) and chatId is ignored. With null, it goes to
        // storeNewMessage(token, chatId, body).
        return if (replayOfMessageId != null) {
            Single.defer {
                messagesService.replayMessage(
                    classroomPref.getChatToken(),
                    replayOfMessageId,
                    newMessageBodyResponse
                )
            }
                .map { it.data.let { MessageResponse -> Result.Success(MessageResponse) as Result } }
                .onErrorReturn { Result.Failure(it) }
        } else {
            Single.defer {
                messagesService.storeNewMessage(
                    classroomPref.getChatToken(),
                    chatId,
                    newMessageBodyResponse
                )
            }
                .map { it.data.let { MessageResponse -> Result.Success(MessageResponse) as Result } }
                .onErrorReturn { Result.Failure(it) }
        }
    }

    /**
     * Success holds the Message returned in the response data, and Failure keeps the throwable
     * from either endpoint.
     */
    sealed class Result {
        data class Success(val response: Message) : Result()
        data class Failure(val t: Throwable) : Result()
    }
}
