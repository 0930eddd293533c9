/*
 * Two gradient directions, which Shadow matches on exhaustively.
 */
package com.cyvafen.utilitiesandroid.compose

sealed class ShadowType {
    object TopToBottom : ShadowType()
    object BottomToTop : ShadowType()
}
