/*
 * Replaces the whole contents of a mutable collection with a single element.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

fun <T> MutableCollection<T>.dropAndAdd(element: T) {
  clear()
  add(element)
}
