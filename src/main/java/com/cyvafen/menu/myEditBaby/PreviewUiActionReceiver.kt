/*
 * An action receiver that accepts any UiAction and ignores it.
 */
package com.cyvafen.menu.myEditBaby

object PreviewUiActionReceiver: (UiAction)-> Unit {
    override fun invoke(it: UiAction) = Unit
}
