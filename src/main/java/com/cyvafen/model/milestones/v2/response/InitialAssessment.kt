/*
 * Nests three data classes: an assessment lists areas, each area lists skills, and each skill
 * carries its areaId; reminderAt accepts any type.
 */
package com.cyvafen.model.milestones.v2.response

data class InitialAssessment(
        val areas: List<Area>,
        val babyAge: Int,
        val babyId: Int,
        val id: Int,
        val isSkipped: Boolean,
        val reminderAt: Any
) {
    /**
     * totalSkills and totalSkillsViewed are stored counts, not computed from skills.
     */
    data class Area(
            val color: String,
            val icon: String,
            val id: Int,
            val name: String,
            val newSkill: Boolean,
            val skills: List<Skill>,
            val totalSkills: Int,
            val totalSkillsViewed: Int
    ) {
        /**
         * Only completedMilestones is declared nullable; every other skill field is non-null.
         */
        data class Skill(
                val activeMilestones: Int,
                val areaId: Int,
                val completedMilestones: Int?,
                val percentage: Double,
                val percentile: Double,
                val skillDescription: String,
                val skillId: Int,
                val skillName: String
        )
    }
}
