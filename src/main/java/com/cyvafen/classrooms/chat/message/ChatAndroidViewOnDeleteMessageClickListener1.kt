package com.cyvafen.classrooms.chat.message

/**
 * Receives a message id and discards it, so calling it changes nothing.
 */
private object ChatAndroidViewOnDeleteMessageClickListener1 : (String) -> Unit {
    override fun invoke(messageId: String) = Unit
}
