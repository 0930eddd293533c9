/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

private class PreviewAction1 : () -> Unit {
    override fun invoke() {
    }
}
