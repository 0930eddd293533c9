/*
 * Wraps one non-null PendingMessage, nesting it under a pendingMessage field when serialized.
 */
package com.cyvafen.model.dap.indaps

data class PendingMessageInteractionBody(
    var pendingMessage: PendingMessage
)
