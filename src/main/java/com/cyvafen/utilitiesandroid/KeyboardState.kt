/*
 * The two states of the soft keyboard: opened or closed.
 */
package com.cyvafen.utilitiesandroid

enum class KeyboardState { Opened, Closed }
