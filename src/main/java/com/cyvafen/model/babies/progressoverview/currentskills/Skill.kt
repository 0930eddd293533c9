/*
 * Holds one skill area's details and its progress history, decoded from JSON with Progress entries
 * nested inside.
 */
package com.cyvafen.model.babies.progressoverview.currentskills

data class Skill (

  val id                     : Int,
  val areaId                 : Int,
  val ageRange               : String,
  val title                  : String,
  val description            : String,
  val logoWeb                : String,
  val logoMobile             : String,
  val children               : Boolean,
  val percentilAvailability  : Boolean,
  val activeMilestones       : Int,
  val completedMilestones    : String,
  val percentile             : Int,
  val progressStatus         : String,
  val tag                    : Int,
  val progress               : List<Progress>,
  val content                : List<Content>

)
