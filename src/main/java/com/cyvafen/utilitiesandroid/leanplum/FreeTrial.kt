/*
 * Carries a free trial's title text with its title and background colours.
 */
package com.cyvafen.utilitiesandroid.leanplum

data class FreeTrial(
    val title: String,
    val titleColor: Int,
    val backgroundColor: Int
)
