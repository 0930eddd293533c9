package com.cyvafen.fakepreviewdata

import com.cyvafen.model.tap.BabyPhase

/**
 * Preview sample for one pregnancy state. The due date, time, size and weight strings are fixed
 * literals and are not computed from pregnancyTimeWeeks.
 */
val fakeBabyPhaseData = BabyPhase(
    color = "#E57339",
    dueDate = "My baby will be here in 11 weeks and 5 days",
    id = 1,
    image = "https://auntm.ai/resources/ui/uigacha/featured/gachachaseprize_256x256_spiderman_supreme.png",
    intro = "My baby is now the size of",
    length = "5.59 in",
    pregnancyTime = "Iam 29 weeks and 2 days pregnant",
    pregnancyTimeWeeks = 29,
    title = "an acorn squash",
    weight = "6.7 oz"
)
