/*
 * Null checks written as extension calls, usable on any nullable receiver.
 */
package com.cyvafen.utilitiesandroid.extensions.android.app

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null
