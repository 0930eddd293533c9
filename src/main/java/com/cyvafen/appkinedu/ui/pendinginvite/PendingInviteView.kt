package com.cyvafen.appkinedu.ui.pendinginvite

/**
 * The answer to a pending invite, delivered on the UI scheduler.
 */
interface PendingInviteView {
    /**
     * status is the answer that was sent: "accepted" or "denied".
     */
    fun successAnswerInvite(status: String)
}
