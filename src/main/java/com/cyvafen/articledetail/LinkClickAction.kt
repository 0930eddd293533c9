/*
 * Forwards a tapped link string unchanged as an OnLinkClick UiAction.
 */
package com.cyvafen.articledetail

internal class LinkClickAction(private val onUiAction: (UiAction) -> Unit) : (String) -> Unit {
    override fun invoke(link: String) {
        onUiAction(UiAction.OnLinkClick(link))
    }
}
