/*
 * Six Boolean flags, one per named section, with no defaults, so every flag must be supplied.
 */
package com.cyvafen.model.vidas

data class UnlockedSections(
    val families: Boolean,
    val dap: Boolean,
    val catalog: Boolean,
    val progressMilestones: Boolean,
    val progressProgress: Boolean,
    val indicators: Boolean
)
