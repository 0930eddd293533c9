package com.cyvafen.model.prices

/**
 * Skus related data model class.
 */
data class Skus(
    val premiumLifetime: String,
    val premiumWeekly: String,
    val premiumMonthly: String,
    val premiumSemester: String,
    val premiumYearly: String,
)
