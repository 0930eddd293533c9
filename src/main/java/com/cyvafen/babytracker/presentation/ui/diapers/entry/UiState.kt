/*
 * Immutable snapshot of the diaper entry form, with loading, error, edit-mode and colour-dialog
 * flags.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import java.util.Calendar

data class UiState(
    val babyBirthday: Calendar,
    val startDate: Calendar? = null,
    val diaperType: DiaperType? = null,
    val notes: String? = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val trackId: Int? = null,
    val poopColor: PoopColor? = null,
    val poopConsistency: Consistency? = null,
    val language: String,
    val rash: String = "No",
    val isEditionMode: Boolean = false,
    val poopColorDialog: Boolean = false,
){
    /**
     * A Pee entry needs only a date and type. Any other type also needs both poop colour and
     * consistency, so a non-Pee type with a colour but no consistency returns false.
     */
    fun isSaveEnable(): Boolean {
        return startDate != null && diaperType != null &&
                (diaperType == DiaperType.Pee || (poopColor != null && poopConsistency != null))
    }
}
