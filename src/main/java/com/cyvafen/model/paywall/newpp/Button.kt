/*
 * Describes a button keyed by sku, with display texts, a nullable subtitle and four experiment
 * descriptors. Each read of experimentValue builds a new list from those descriptors' name/type
 * pairs.
 */
package com.cyvafen.model.paywall.newpp

import com.cyvafen.model.paywall.pp.DivideOn
import com.cyvafen.model.paywall.pp.DivideText
import com.cyvafen.model.paywall.pp.ExperimentValue
import com.cyvafen.model.paywall.pp.PopularOn
import com.cyvafen.model.paywall.pp.PopularText

data class Button(
    val sku: String,
    val skuText: String,
    val title: String,
    val subtitle: String?,
    val popularOn: PopularOn,
    val divideOn: DivideOn,
    val popularText: PopularText,
    val divideText: DivideText
) {
    /**
     * Always has four entries in the fixed order popularOn, divideOn, popularText, divideText; a
     * blank pair leaves null in its slot, so positions never shift.
     */
    val experimentValue: List<ExperimentValue?>
        get() {
            return listOf(
                experimentValue(popularOn.experiment_name, popularOn.experiment_type),
                experimentValue(divideOn.experiment_name, divideOn.experiment_type),
                experimentValue(popularText.experiment_name, popularText.experiment_type),
                experimentValue(divideText.experiment_name, divideText.experiment_type)
            )
        }

    // Null unless both the experiment name and type are non-blank.
    private fun experimentValue(experimentName: String, experimentType: String): ExperimentValue? {
        // Whitespace-only counts as blank, so name " " with type "x" gives null; a kept pair is
        // passed on untrimmed.
        return if (experimentName.trim().isNotEmpty() && experimentType.trim().isNotEmpty()) {
            ExperimentValue(experimentName, experimentType)
        } else {
            null
        }
    }
}
