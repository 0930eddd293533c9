package com.cyvafen.menu.invitemember

/**
 * One-shot results of an invite that the screen reacts to once: the invite was sent, or it failed
 * with its cause.
 */
sealed class Effect {
    object SuccessInvite : Effect()
    data class ShowError(val error: Throwable) : Effect()
}
