/*
 * Divides by 1000 with truncation toward zero, so 1999 gives 1 and -1999 gives -1.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

fun Long.convertToSeconds(): Long = this / 1000
