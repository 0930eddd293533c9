/*
 * Declares the single user action the view model handles, OnUpdateProgressClicked.
 */
package com.cyvafen.menu.myEditBaby.fileChanged

sealed class UiAction {
    data object OnUpdateProgressClicked : UiAction()
}
