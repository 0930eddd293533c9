/*
 * Holds one baby development phase as display strings with optional parts. It can check that the
 * text needed to show it is present.
 */
package com.cyvafen.dto.babies

import com.cyvafen.model.babies.Skill
import com.cyvafen.model.babies.Toy

data class Phase(
    val intro: String?,
    val title: String,
    val color: String,
    val image: String?,
    val description: String,
    val skill: Skill?,
    val dueDate: String,
    val toy: Toy?,
    val workingOn: String?,
    val learning: String,
    val navigation: String,
    val dueDateBackgroundColor: String,
) {
    /**
     * dueDate counts only when withDueDate is true. For example, a phase with a title and
     * description but an empty dueDate passes with false and fails with true.
     */
    fun isValidPhase(withDueDate: Boolean): Boolean {
        return if (withDueDate) {
            title.isNotEmpty() && description.isNotEmpty() && dueDate.isNotEmpty()
        } else {
            title.isNotEmpty() && description.isNotEmpty()
        }
    }
}
