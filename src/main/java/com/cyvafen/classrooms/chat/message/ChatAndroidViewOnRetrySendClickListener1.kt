package com.cyvafen.classrooms.chat.message

/**
 * Takes three strings, the first and third nullable, and ignores all of them.
 */
private object ChatAndroidViewOnRetrySendClickListener1 : (String?, String, String?) -> Unit {
    override fun invoke(first: String?, second: String, third: String?) = Unit
}
