/*
 * Immutable data classes nest one skill inside a wrapper, with that skill's milestones listed
 * inside it; they hold values only, with equality, hashing and copy generated by the data class
 * keyword.
 */
package com.cyvafen.model.milestones.v2.response

data class MilestoneSkill(
  val skill: Skill
) {
  data class Skill(
    val ageRange: String,
    val areaId: Int,
    val children: Boolean,
    val description: String,
    val id: Int,
    val logoMobile: String,
    val logoWeb: String,
    val milestones: List<Milestone>,
    val percentilAvailability: Boolean,
    val title: String
  ) {
    /**
     * Only answer and the two acquisition ages may be null, and nothing checks that skillId or
     * areaId match the enclosing Skill.
     */
    data class Milestone(
      val acquisitionAgeMonths: Int?,
      val acquisitionAgeWeeks: Int?,
      val age: Int,
      val answer: String?,
      val areaId: Int,
      val description: String,
      val id: Int,
      val master: Boolean,
      val mediaJpg: String,
      val mediaMp4: String,
      val range: String,
      val scienceFact: String,
      val skillId: Int,
      val sourceData: String,
      val title: String
    )
  }
}
