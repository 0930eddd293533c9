package com.cyvafen.model.prices

/**
 * Sku Best value data model class.
 */
data class SkuBestValue(
    val premiumLifetime: SkuValue,
    val premiumWeekly: SkuValue,
    val premiumMonthly: SkuValue,
    val premiumSemester: SkuValue,
    val premiumYearly: SkuValue,
)
