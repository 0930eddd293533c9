/*
 * Actions the skill home screen can trigger, such as scrolling, creating a plan, opening answers
 * or health interest, and skipping. OpenSkillAnswer carries the area, skill ids, assessment id and
 * new-flow flag.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.model.common.CyvafenArea

sealed class SkillIaAction {
    data class ScrollToBottom(val position: Int) : SkillIaAction()
    object CreateDapPlan : SkillIaAction()
    object OpenResultCalculate : SkillIaAction()
    data class OpenSkillAnswer(
        val area: CyvafenArea,
        val skillIds: MutableList<Int>, val assessId: Int, val newSkillFlow: Boolean
    ) : SkillIaAction()

    object OpenHealthInterest : SkillIaAction()
    object ActionSkip : SkillIaAction()
}
