/*
 * One interaction with an in-dap card and that card's message id.
 */
package com.cyvafen.dap.indap

import com.cyvafen.model.dap.indaps.InDap
import com.cyvafen.model.pendingmessages.Interaction

data class IndapAction(val inDap: InDap, val messageId: Int, val interaction: Interaction)
