package com.cyvafen.classrooms.chat.message

/**
 * Takes two strings and a nullable third, and does nothing with them.
 */
private object ChatAndroidViewOnSendMessage1 : (String, String, String?) -> Unit {
    override fun invoke(first: String, second: String, third: String?) = Unit
}
