/*
 * Describes one solid-food entry with its foods, reaction value, allergy flag and notes.
 */
package com.cyvafen.babytracker.domain.dto

import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import java.io.Serializable

/**
 * Java serialization succeeds only if every SelectedFood in foodItems is serializable too.
 */
data class SolidEntryDetail(
    val id: Int,
    val eatenAt: String,
    val foodItems: List<SelectedFood>,
    val foodReaction: Int,
    val isAllergic: Boolean,
    val notes: String
) : Serializable
