/*
 * Sealed set of age-filter events; its one event carries the chosen AgeRange.
 */
package com.cyvafen.catalog.v2.item.agefilter.state

import com.cyvafen.model.catalog.v2.AgeRange

sealed class UiEvent {
    data class OnAgeChanged(val ageRange: AgeRange) : UiEvent()
}
