/*
 * Holds three nullable, mutable string values, one for each size of a circle icon.
 */
package com.cyvafen.model.activity.player

data class SkillCircleIcon(
    var size1: String?,
    var size2: String?,
    var size3: String?
)
