package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

import com.cyvafen.utilitiesandroid.Colors

/**
 * A data object containing [Offer] which are a set of objects necessary for proper display on the paywall.
 * 
 */
data class Plan(
    private val name: String,
    val type: PlanType = PlanType.Premium,
    val offers: List<Offer> = emptyList(),
    private val selectedButtonTextColor: Int = Colors.white,
    private val unselectedButtonTextColor: Int = Colors.tundora,
    private val buttonColor: Int = Colors.apple
)
