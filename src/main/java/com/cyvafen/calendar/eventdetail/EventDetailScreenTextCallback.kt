package com.cyvafen.calendar.eventdetail

/**
 * Text callback that discards any string passed to it.
 */
private object EventDetailScreenTextCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
