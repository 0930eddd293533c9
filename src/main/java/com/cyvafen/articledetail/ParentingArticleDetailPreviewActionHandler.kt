/*
 * Accepts any UiAction and ignores it, acting as a (UiAction) -> Unit callback.
 */
package com.cyvafen.articledetail

internal object ParentingArticleDetailPreviewActionHandler : Function1<UiAction, Unit> {
    override fun invoke(it: UiAction) { }
}
