/*
 * Builds the rows of a lazy list of families, with one family row and a divider per entry. The
 * class is itself a function over LazyListScope, so it can be passed wherever a list content block
 * is expected. Row state lives in MutableState holders owned by the caller. The editing and
 * open-menu ids are compared with each family's id to flag a row. The two menu callbacks fill the
 * delete or leave fields and then raise the shared confirmation flag.
 */
package com.cyvafen.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.cyvafen.model.myFamily.response.Family
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.compose.clickableOnce

private class FamiliesListContent(
    private val families: List<Family>,
    private val onUpdateFamilyName: (String, Int) -> Unit,
    private val onFamilyClick: (Int) -> Unit,
    private val currentEditingId: MutableState<Int?>,
    private val currentMenuOpenId: MutableState<Int?>,
    private val familyIdToDelete: MutableState<Int?>,
    private val isAdminOfCurrentFamily: MutableState<Boolean>,
    private val isGuestOfCurrentFamily: MutableState<Boolean>,
    private val openDeleteFamilyConfirmation: MutableState<Boolean>,
    private val familyIdToLeave: MutableState<Int?>,
    private val currentMembershipId: MutableState<Int?>,
    private val setDefaultFamily: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // One item per family with no key, so items are identified by position and index maps
        // straight into families.
        lazyColumn.items(families.size) { index ->
            val family = families[index]
            val modifier = Modifier.clickableOnce(onClick = FamilyClickAction(onFamilyClick, family))
            val editingId = readCurrentEditingId(currentEditingId)
            // A row is in edit mode only when an id is set and equals this family's id; a null
            // holder leaves every row unflagged.
            val isCurrentlyFamilyName = editingId != null && editingId == family.id
            val menuOpenId = readCurrentMenuOpenId(currentMenuOpenId)
            FamilyItem(
                modifier,
                family,
                isCurrentlyFamilyName,
                menuOpenId != null && menuOpenId == family.id,
                EditFamilyNameAction(family, currentEditingId),
                FamilyMenuAction(family, currentMenuOpenId, currentEditingId),
                {
                    // Delete path stores the target id and the role flags before raising the
                    // confirmation flag, then closes the row menu.
                    setFamilyIdToDelete(familyIdToDelete, family.id)
                    // Role 1 marks the family admin
                    setIsAdminOfCurrentFamily(isAdminOfCurrentFamily, family.membership.role == 1)
                    setIsGuestOfCurrentFamily(isGuestOfCurrentFamily, family.membership.guest)
                    setOpenDeleteFamilyConfirmation(
                        openDeleteFamilyConfirmation,
                        true
                    )
                    setCurrentMenuOpenId(currentMenuOpenId, null)
                },
                {
                    // Leave path raises the same confirmation flag as delete but also records the
                    // membership id of this family.
                    setFamilyIdToLeave(familyIdToLeave, family.id)
                    setIsAdminOfCurrentFamily(isAdminOfCurrentFamily, family.membership.role == 1)
                    setIsGuestOfCurrentFamily(isGuestOfCurrentFamily, family.membership.guest)
                    setCurrentMembershipId(currentMembershipId, family.membership.id)
                    setOpenDeleteFamilyConfirmation(
                        openDeleteFamilyConfirmation,
                        true
                    )
                    setCurrentMenuOpenId(currentMenuOpenId, null)
                },
                onUpdateFamilyName
            ) { setDefaultFamily(family.id) }
            // A divider follows every row, including the last one.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(R.color.iron)
            )
        }
    }
}
