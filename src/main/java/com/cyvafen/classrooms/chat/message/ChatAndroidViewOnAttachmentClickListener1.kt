package com.cyvafen.classrooms.chat.message

/**
 * Takes a URL string, ignores it and returns Unit without side effects.
 */
private object ChatAndroidViewOnAttachmentClickListener1 : (String) -> Unit {
    override fun invoke(url: String) = Unit
}
