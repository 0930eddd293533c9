/*
 * Describes a plan's name, image, type and offers plus button colours, defaulting to Premium, no
 * offers and Colors values.
 */
package com.cyvafen.utilitiesandroid.leanplum

import com.cyvafen.utilitiesandroid.Colors

data class Plan(
    val name: String,
    val image: String,
    val type: PlanType = PlanType.Premium,
    val offers: List<Offer> = emptyList(),
    private val selectedButtonTextColor: Int = Colors.white,
    private val unselectedButtonTextColor: Int = Colors.tundora,
    val buttonColor: Int = Colors.apple
)
