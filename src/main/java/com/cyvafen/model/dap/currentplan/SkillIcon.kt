/*
 * Holds two optional icon variants, circle and regular, either of which may be null.
 */
package com.cyvafen.model.dap.currentplan

data class SkillIcon(
    val circle: Circle?,
    val regular: Regular?
)
