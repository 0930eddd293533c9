/*
 * Callbacks a pending-messages host implements: closing its activity, and for surveys closing,
 * forwarding chosen satisfaction ids and receiving responses.
 */
package com.cyvafen.appkinedu.ui.pendingmessages

import com.cyvafen.model.common.MessageCodeResponse

interface PendingMessagesView {
    fun closeActivity()

    interface SurveyListener {

        val codeSatisfaction: List<Int>

        fun closeSurvey()

        fun chainSatisfaction(satisfactionIds: List<Int>)

        fun surveyResponse(response: MessageCodeResponse)
    }
}
