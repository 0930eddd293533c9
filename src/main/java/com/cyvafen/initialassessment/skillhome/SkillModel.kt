/*
 * Sealed hierarchy of skill list items: a new-skill-flow entry with update flags, a plain skill
 * item and a bullet item. ItemBulletSection is hand-written, and its equality, hash and text form
 * all use its skill and unanswered skill ids.
 */
package com.cyvafen.initialassessment.skillhome

import com.cyvafen.model.skill.lastinitialassess.Skill

sealed class SkillModel {

  data class NewSkillFlowSection(
      val skill: Skill, private val unansweredSkills: List<Int>,
      val newSkill: Boolean,
      var hasBeenUpdate: Boolean
  ) : SkillModel()

  data class ItemSkillSection(val skill: Skill) : SkillModel()

  /**
   * Both properties are lateinit, so equals, hashCode or toString before they are assigned throws
   * UninitializedPropertyAccessException.
   */
  class ItemBulletSection protected constructor() : SkillModel() {
      lateinit var skill: Skill
          private set
      private lateinit var unansweredSkills: List<Int>

      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ItemBulletSection) return false
          if (skill != other.skill) return false
          if (unansweredSkills != other.unansweredSkills) return false
          return true
      }

      /**
       * Skill hash times 31 plus the list hash, matching equals so that equal items hash alike.
       */
      override fun hashCode(): Int = skill.hashCode() * 31 + unansweredSkills.hashCode()

      override fun toString(): String =
          "ItemBulletSection(skill=$skill, unansweredSkills=$unansweredSkills)"
  }

}
