package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

/**
 * A data class containing the styles and the trial text displayed for the container.
 *
 */
data class FreeTrial(
    val title: String,
    val titleColor: Int,
    val backgroundColor: Int
)
