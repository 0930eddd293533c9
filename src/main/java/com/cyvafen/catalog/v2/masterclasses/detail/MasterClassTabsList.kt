/*
 * Returns the two tabs in fixed order: Modules first, then OverView.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

private class MasterClassTabsList : () -> List<MasterClassTab> {
    override fun invoke(): List<MasterClassTab> {
        return listOf(MasterClassTab.Modules, MasterClassTab.OverView)
    }
}
