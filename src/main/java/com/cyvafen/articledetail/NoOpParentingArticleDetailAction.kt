/*
 * Supplies a () -> Unit callback whose invoke does nothing.
 */
package com.cyvafen.articledetail

internal object NoOpParentingArticleDetailAction : Function0<Unit> {
    override fun invoke() { }
}
