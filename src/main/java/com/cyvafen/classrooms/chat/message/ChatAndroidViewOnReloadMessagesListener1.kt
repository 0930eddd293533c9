package com.cyvafen.classrooms.chat.message

/**
 * Empty zero-argument function object; each invoke simply returns Unit.
 */
private object ChatAndroidViewOnReloadMessagesListener1 : () -> Unit {
    override fun invoke() = Unit
}
