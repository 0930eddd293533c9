/*
 * Sealed growing-up UI events, such as requesting a premature notification for one baby.
 */
package com.cyvafen.growingup.model

sealed class GrowingUpUiEvent {
    data class SendPrematureNotification(val babyId: Int) : GrowingUpUiEvent()
}
