/*
 * Holds one skill's assessment results as read from JSON by Gson: its percentile, the
 * per-percentile milestone averages and the milestone counts. The answered and completed flags are
 * derived from those counts, and Serializable lets the whole object go through Java serialization.
 */
package com.cyvafen.model.skill.lastinitialassess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each constructor parameter takes its value from the snake_case JSON key named in its
 * SerializedName, so renaming a Kotlin property does not change the JSON it reads.
 */
data class Skill(
    @Expose @SerializedName("skill_id")
    var skillId: Int,
    @Expose @SerializedName("area_id")
    val areaId: Int,
    @Expose @SerializedName("skill_name")
    val skillName: String,
    @Expose @SerializedName("skill_description")
    val skillDescription: String,
    @Expose @SerializedName("percentile")
    val percentile: Float,
    @Expose @SerializedName("average_milestone_percentile_90")
    val averageMilestonePercentile90: Int,
    @Expose @SerializedName("average_milestone_percentile_75")
    val averageMilestonePercentile75: Int,
    @Expose @SerializedName("average_milestone_percentile_25")
    val averageMilestonePercentile25: Int,
    @Expose @SerializedName("average_milestone_percentile_10")
    val averageMilestonePercentile10: Int,
    @Expose @SerializedName("percentage")
    val percentage: Float,
    @Expose @SerializedName("active_milestones")
    val activeMilestones: Int,
    @Expose @SerializedName("completed_milestones")
    val completedMilestones: Int
) : Serializable {
    val serialVersionUID = 5341274313219641154L
    /**
     * This is computed on each read, from the constructor values (Gson runs no initializer). It is
     * true when completedMilestones is non-zero. For example, 3 gives true and 0 gives false.
     */
    val hasBeenAnswered get() = isNotNull(completedMilestones) != 0
    /**
     * True when the active and completed counts are equal: 4 and 4 gives true, 4 and 2 gives
     * false, and 0 and 0 also gives true.
     */
    val hasBeenCompleted get() = isNotNull(activeMilestones) == isNotNull(completedMilestones)

    /**
     * Returns the value unchanged, and 0 only for null.
     */
    private fun isNotNull(integer: Int?): Int {
        return integer ?: 0
    }
}
