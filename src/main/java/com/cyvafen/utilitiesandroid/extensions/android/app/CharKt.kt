/*
 * Character filter that accepts letters, digits, whitespace and three punctuation marks.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

private val ALLOWED_PUNCTUATION = setOf('\'', '.', ',')

fun Char.isAllowed() = isLetterOrDigit() || isWhitespace() || ALLOWED_PUNCTUATION.contains(this)
