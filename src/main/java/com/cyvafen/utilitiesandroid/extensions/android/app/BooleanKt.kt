/*
 * Maps a flag to text: true gives "nby", false gives "born".
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

fun Boolean.babyTypeAsString(): String {
  return if (this) "nby" else "born"
}
