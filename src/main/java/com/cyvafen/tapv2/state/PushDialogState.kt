/*
 * Immutable dialog visibility flag, hidden by default.
 */
package com.cyvafen.tapv2.state

data class PushDialogState(val showDialog: Boolean = false)
