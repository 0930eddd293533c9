/*
 * Groups icon variants in which only regular must be given, while circle and withoutBackground
 * default to null.
 */
package com.cyvafen.model.tap

data class SkillIcon(
    val circle: Circle? = null,
    val regular: Regular,
    val withoutBackground: WithoutBackground? = null
)
