/*
 * Casts a nullable receiver to T without a runtime check.
 */
package com.cyvafen.utilities

@Suppress("UNCHECKED_CAST")
internal fun <T> T?.getSafe(): T = this as T
