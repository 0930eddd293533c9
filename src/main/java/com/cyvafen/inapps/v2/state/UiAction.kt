/*
 * The two user actions on the in-app purchase screen: close or buy.
 */
package com.cyvafen.inapps.v2.state

sealed class UiAction {
    data object OnCloseClick : UiAction()
    data object OnBuyClick : UiAction()
}
