/*
 * A fixed set of tabs, each pairing a display title with its position.
 */
package com.cyvafen.catalog.v2.masterclasses.detail

sealed class MasterClassTab(val title: String, val position: Int) {
    data object Modules : MasterClassTab("Modules", 0)
    data object OverView : MasterClassTab("Overview", 1)
}
