/*
 * Holds one fixed State value; fields not passed keep State's defaults, so currentArea stays
 * PHYSICAL and currentPage and totalPages stay 1.
 */
package com.cyvafen.progress.home.state

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.SkillTag
import com.cyvafen.model.skill.SkillsFilterStatusTag

/**
 * Both loading flags, the banner, the notification and the load-more button are all set true at
 * once, alongside three sample skills.
 */
val previewState = State(
  babyName = "Victoria",
  showPurpleBanner = true,
  areas = listOf(
    CyvafenArea.PHYSICAL,
    CyvafenArea.LINGUISTIC,
    CyvafenArea.COGNITIVE,
    CyvafenArea.SOCIAL_EMOTIONAL,
  ),
  currentTag = SkillTag.NOT_ANSWERED,
  skillTags = listOf(
    SkillTag.NOT_ANSWERED,
    SkillTag.CONTINUE_REINFORCE,
    SkillTag.ON_TRACK,
    SkillTag.MASTERED,
    SkillTag.UPCOMING,
  ),
  skills = listOf(
    SkillsFilterStatusTag.Area.Skill(
      1,
      "Crawl",
      false,
    ),
    SkillsFilterStatusTag.Area.Skill(
      2,
      "Walk",
      false,
    ),
    SkillsFilterStatusTag.Area.Skill(
      3,
      "Jump",
      false,
    ),
  ),
  isLoadingSkillTags = true,
  showLoadMoreButton = true,
  isLoadingSkills = true,
  showNotification = true,
)
