package com.cyvafen.classrooms.chat.message

/**
 * Takes one string, ignores it, and returns Unit without any effect.
 */
private object ChatAndroidViewOnReportMessageListener1 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
