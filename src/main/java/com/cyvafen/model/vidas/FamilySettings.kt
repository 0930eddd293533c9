/*
 * Pairs the section unlock flags with DapLifesData, which may be null.
 */
package com.cyvafen.model.vidas

data class FamilySettings(
    val sectionsUnlocked: UnlockedSections,
    val dapLifes: DapLifesData?,
)
