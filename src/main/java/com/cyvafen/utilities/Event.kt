package com.cyvafen.utilities

/**
 * Wraps a value posted through an observable (LiveData, a state field) so that it is acted on
 * once: getContentIfNotHandled gives the content the first time and null after, while
 * peekContent gives it always and does not mark it handled.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
