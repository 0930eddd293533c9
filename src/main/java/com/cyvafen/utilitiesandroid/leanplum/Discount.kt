/*
 * Carries a discount's title text and its title, background and border colours.
 */
package com.cyvafen.utilitiesandroid.leanplum

data class Discount(
    val title: String,
    val titleColor: Int,
    val backgroundColor: Int,
    val borderColor: Int
)
