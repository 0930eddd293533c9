/*
 * A callback taking a MasterClass that ignores it and performs no action.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

import com.cyvafen.model.catalog.v2.MasterClass

private class PreviewMasterClick : (MasterClass) -> Unit {
    override fun invoke(p1: MasterClass) {

    }
}
