/*
 * Ways of adding a baby, each with a numeric id and a prenatal flag.
 */
package com.cyvafen.utilities.addfamilymember

enum class AddBabyFlow(private val id: Int, val isPrenatal: Boolean) {
    MENU_NBY(1, true),
    MENU_BORN(1, false),
    TAP_SHORTCUT_NBY(2, true),
    TAP_SHORTCUT_BORN(2, false),
    DEFAULT(1, false);

    companion object {

        /**
         * Ids repeat, so associateBy keeps the last entry per id: 1 maps to DEFAULT and 2 maps to
         * TAP_SHORTCUT_BORN.
         */
        private val map = AddBabyFlow.entries.associateBy(AddBabyFlow::id)
    }
}
