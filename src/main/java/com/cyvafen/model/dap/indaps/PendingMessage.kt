/*
 * Nullable integer values recorded for a message being shown, dismissed and clicked.
 */
package com.cyvafen.model.dap.indaps

data class PendingMessage(
    var shown: Int?,
    var dismissed: Int?,
    var clicked: Int?
)
