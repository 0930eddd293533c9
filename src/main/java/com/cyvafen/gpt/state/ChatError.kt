/*
 * Closed set of chat error kinds, each with a fixed lowercase string value.
 */
package com.cyvafen.gpt.state

sealed class ChatError(val value: String) {
    object Undefined : ChatError("undefined")
    object Network : ChatError("network")
    object TimeOut : ChatError("timeout")
    object Other : ChatError("other")
}
