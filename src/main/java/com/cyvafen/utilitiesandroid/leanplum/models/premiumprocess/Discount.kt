package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

/**
 * A data class containing the styles and the discount text for the container.
 *
 */
data class Discount(
    val title: String,
    val titleColor: Int,
    val backgroundColor: Int,
    val borderColor: Int
)
