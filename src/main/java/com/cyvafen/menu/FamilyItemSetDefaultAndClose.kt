/*
 * Callback that passes the captured family's id to setDefaultFamily, then closes the menu by
 * passing false.
 */
package com.cyvafen.menu

import com.cyvafen.model.myFamily.response.Family

internal class FamilyItemSetDefaultAndClose(
    private val setDefaultFamily: (Int) -> Unit,
    private val family: Family,
    private val onMenuOpenChange: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        setDefaultFamily(family.id)
        onMenuOpenChange(false)
    }
}
