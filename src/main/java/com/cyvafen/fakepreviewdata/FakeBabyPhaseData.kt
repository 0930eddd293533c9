package com.cyvafen.fakepreviewdata

import com.cyvafen.model.tap.BabyPhase

/**
 * Preview sample for one pregnancy state. The header, week, size and weight strings are fixed
 * literals and are not computed from pregnancyWeek.
 */
val fakeBabyPhaseData = BabyPhase(
    accentColor = "#E57339",
    babyImage = "https://auntm.ai/resources/ui/uigacha/featured/gachachaseprize_256x256_spiderman_supreme.png",
    developmentPhase = 1,
    header = "My baby will be here in 11 weeks and 5 days",
    itemValue1 = "My baby is now the size of",
    itemValue2 = "5.59 in",
    itemValue3 = "Iam 29 weeks and 2 days pregnant",
    pregnancyWeek = 29,
    babyComparisonValue = "an acorn squash",
    babyComparisonWeight = "6.7 oz"
)
