/*
 * Reports a user's interaction with a pending in-app message to the user service. It builds a
 * request body whose three flags start at zero and sets the one flag that matches the interaction.
 */
package com.cyvafen.interactors.inapps

import com.cyvafen.api.UserService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.dap.indaps.PendingMessage
import com.cyvafen.model.dap.indaps.PendingMessageInteractionBody
import com.cyvafen.model.pendingmessages.Interaction
import io.reactivex.rxjava3.core.Completable

class NotifyPendingMessageInteractionInteractor(
    private val userPrefs: IUserPrefsV2,
    private val userService: UserService
) {

    fun notifyInappConsumed(messageId: Int, interaction: Interaction): Completable {
        // Every flag starts at 0, so a request carries at most one flag set to 1, and any other
        // Interaction value sends all zeros.
        val body = PendingMessageInteractionBody(PendingMessage(0, 0, 0))
        when (interaction) {
            Interaction.CLICKED -> body.pendingMessage.clicked = 1
            Interaction.DISMISSED -> body.pendingMessage.dismissed = 1
            Interaction.VIEWED -> body.pendingMessage.shown = 1
            else -> Unit
        }

        // The access token is read at call time and sent in a Token-scheme auth header; the
        // service's Completable is returned unchanged.
        return userService.notifyPendingMessageInteraction(
            auth = "Token token=${userPrefs.accessToken}",
            messageId = messageId,
            body = body
        )
    }

    companion object
}
