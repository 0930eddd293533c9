/*
 * Sealed, serializable choice of one Baby or two, so a when over it needs just these cases.
 */
package com.cyvafen.navigation.model.initialassessment

import java.io.Serializable

sealed class BabyConfig : Serializable {
    data class SingleBaby(val baby: Baby) : BabyConfig()

    data class Twins(val baby1: Baby, val baby2: Baby) : BabyConfig()
}
