package com.cyvafen.milestones.home

/**
 * A sealed class that is used to represent different actions that can be performed on a milestone.
 *
 * This class is used to handle different situations that may occur when a user interacts with a milestone.
 */
sealed class MilestoneAction {
    /**
     * A data class that represents an action to open a skill's milestones.
     *
     * @property skillId The id of the skill.
     * @property areaId The id of the area to which the skill belongs.
     */
    data class OpenSkillMilestones(
        val skillId: Int,
        val areaId: Int
    ) : MilestoneAction()

    /**
     * A data class that represents an action to open the pending IA.
     *
     * @property areaId The id of the area to which the pending IA belongs.
     * @property pendingIds A list of ids of pending skills.
     */
    data class OpenPendingIA(
        val areaId: Int,
        val pendingIds: List<Int>
    ) : MilestoneAction()

    /**
     * An object that represents an action to update the IA.
     */
    object OpenUpdateIA : MilestoneAction()
}
