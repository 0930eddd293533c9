/*
 * Closed set of message senders that MessageBubble uses to choose its layout.
 */
package com.cyvafen.gpt.components

sealed interface MessageType {
    object User : MessageType

    object Assistant : MessageType
}
