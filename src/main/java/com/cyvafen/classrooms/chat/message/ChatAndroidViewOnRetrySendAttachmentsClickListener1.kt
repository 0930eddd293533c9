package com.cyvafen.classrooms.chat.message

/**
 * Accepts a nullable message id and a path list, and ignores both.
 */
private object ChatAndroidViewOnRetrySendAttachmentsClickListener1 : (String?, List<String>) -> Unit {
    override fun invoke(messageId: String?, paths: List<String>) = Unit
}
