/*
 * Immutable screen state; every field is an empty string until setInitialDataFromArgs fills it.
 */
package com.cyvafen.menu.manageSubscription

data class UiState(
    val planType: String = "",
    val recurrence: String = "",
    val expirationDate: String = "",
    val renewalDate: String = "",
    val language: String = ""
)
