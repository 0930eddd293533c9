/*
 * Closed two-case choice, Prenatal or Normal, so a `when` over it needs no else branch.
 */
package com.cyvafen.onboarding.createuser

sealed interface PregnancyType {
    object Prenatal : PregnancyType
    object Normal : PregnancyType
}
