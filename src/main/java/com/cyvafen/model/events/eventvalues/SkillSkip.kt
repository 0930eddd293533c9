/*
 * Two skip positions, each paired with the lowercase string in value.
 */
package com.cyvafen.model.events.eventvalues

enum class SkillSkip (val value: String) {
  FIRST("first"),
  SECOND("second")
}
