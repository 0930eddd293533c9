/*
 * One plan day: its date, day number, items and first-card skills.
 */
package com.cyvafen.model.dap.currentplan

data class Day(
        val date: String,
        val day: Int,
        val items : MutableList<Item>,
        val firstCardSkills: MutableList<FirstCardSkills>
) {

}
