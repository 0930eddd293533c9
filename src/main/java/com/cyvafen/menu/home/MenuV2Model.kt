/*
 * Sealed set of rows for the menu's baby list: an add-baby action, one baby's details, or a
 * call-to-action banner.
 */
package com.cyvafen.menu.home

import com.cyvafen.navigation.model.menu.BabyModel
import com.cyvafen.navigation.model.menu.FamilyModel

sealed class MenuV2Model {
    data class AddBaby(private val familySelected: FamilyModel) : MenuV2Model()
    data class BabyDetail(val baby: BabyModel) : MenuV2Model()
    object CTABanner : MenuV2Model()
}
