/*
 * A String-taking callback that ignores its argument and does nothing.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

private class PreviewEbookClick : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
