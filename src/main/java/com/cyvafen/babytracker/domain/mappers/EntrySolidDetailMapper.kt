/*
 * Flattens a nullable solid-food response into a SolidEntryDetail, replacing each missing value
 * with a default: 0 for ids, empty strings, an empty food list, and false for the allergy flag.
 */
package com.cyvafen.babytracker.domain.mappers

import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.solids.selectfoods.SelectedFood
import com.cyvafen.babytracker.utils.enums.FoodReaction
import com.cyvafen.model.track.v2.SolidEntryDetailResponse

fun SolidEntryDetailResponse.toSolidEntryDetail(): SolidEntryDetail {
    // A null anywhere in the chain falls back to reaction id 1 before the FoodReaction lookup.
    val reactionId = healthCheck?.checkable?.reaction?.id ?: 1
    return SolidEntryDetail(
        id = healthCheck?.id ?: 0,
        eatenAt = healthCheck?.checkable?.eatenAt ?: "",
        foodItems = healthCheck?.checkable?.foodItems?.map {
            // Null food items are kept as placeholder entries with default fields instead of being
            // removed.
            SelectedFood(
                id = it?.id ?: 0,
                type = it?.type ?: "",
                name = it?.name ?: "",
                icon = it?.icon ?: "",
                groupName = it?.groupName ?: "",
                groupColor = it?.groupColor ?: "",
            )
        } ?: listOf(),
        foodReaction = FoodReaction.fromId(reactionId).reactionValue,
        isAllergic = healthCheck?.checkable?.isAllergic ?: false,
        notes = healthCheck?.notes ?: "",
    )
}
