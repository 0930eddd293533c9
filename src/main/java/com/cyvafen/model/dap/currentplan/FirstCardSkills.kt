/*
 * Skill id, area id and title, held in a day's first-card list.
 */
package com.cyvafen.model.dap.currentplan

data class FirstCardSkills(val skillId: Int, val areaId: Int, val title: String) {
}
