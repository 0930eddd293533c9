/*
 * Maps each progress phase to its lowercase string value.
 */
package com.cyvafen.model.skill

enum class SkillProgressStatus(
    val status: String
) {
    PAST("past"),
    CURRENT("current"),
    FUTURE("future"),
}
