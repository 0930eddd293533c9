package com.cyvafen.utilities

/**
 * The cast is unchecked at runtime, so a null receiver is returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> T?.getSafe(): T = this as T

/**
 * Makes a `when` used as a statement an expression, so the compiler requires it to cover every
 * case: adding a subtype then breaks the build instead of being skipped.
 */
val <T> T.safe: T
    get() = this
