/*
 * Accepts an Int and a Boolean, then ignores both, doing nothing.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

private class PreviewLessonClick : (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) {
    }
}
