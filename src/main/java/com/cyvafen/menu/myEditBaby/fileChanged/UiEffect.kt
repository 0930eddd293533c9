/*
 * Declares the one-shot event emitted after a successful birthday update.
 */
package com.cyvafen.menu.myEditBaby.fileChanged

sealed class UiEffect {
    data object OnUpdateProgress : UiEffect()
}
