/*
 * Wraps the milestone-sheet callback so it can be passed as a click action.
 */
package com.cyvafen.articledetail

internal class MilestoneClickAction(private val onShowMilestoneSheet: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShowMilestoneSheet()
    }
}
