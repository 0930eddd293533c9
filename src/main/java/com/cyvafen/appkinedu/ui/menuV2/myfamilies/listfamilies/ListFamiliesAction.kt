/*
 * Clicks emitted by the families list: open one family's detail, or start creating an own family.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies

import com.cyvafen.navigation.model.menu.FamilyModel

sealed class ListFamiliesAction {
    data class FamilyDetail(val family: FamilyModel) : ListFamiliesAction()
    object CreateOwnFam : ListFamiliesAction()
}
