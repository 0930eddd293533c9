/*
 * Reports one user interaction with an in-app message to the server and gives back a cold Flow
 * that emits a single Result. Each collection builds a body with all three counters at zero and
 * raises at most one of them according to the interaction. It then sends the body with the stored
 * token, running on the injected dispatcher.
 */
package com.cyvafen.interactors.inapps

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.indaps.PendingMessage
import com.cyvafen.model.dap.indaps.PendingMessageInteractionBody
import com.cyvafen.model.pendingmessages.Interaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NotifyInAppInteractionInteractor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun notifyInAppConsumed(inAppId: Int, interaction: Interaction): Flow<Result<Unit>> {
        return flow<Result<Unit>> {
            // All counters start at 0. An Interaction value not matched below sends a body with
            // every counter still 0.
            val body = PendingMessageInteractionBody(PendingMessage(0, 0, 0))
            when (interaction) {
                Interaction.CLICKED -> body.pendingMessage.clicked = 1
                Interaction.DISMISSED -> body.pendingMessage.dismissed = 1
                Interaction.VIEWED -> body.pendingMessage.shown = 1
                else -> {}
            }
            val response = userService.notifyInAppInteraction(userPrefs.getToken(), inAppId, body)
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                // A non-successful HTTP reply becomes a failure carrying the response's status
                // message. Exceptions thrown by the call itself are handled by the catch below.
                emit(Result.failure(Throwable(response.message())))
            }
        }.catch {
            // Any exception from reading the token or making the request is emitted as a failure,
            // so collectors never see a thrown error.
            emit(Result.failure(it))
        }.flowOn(ioDispatcher)
    }

    companion object
}
