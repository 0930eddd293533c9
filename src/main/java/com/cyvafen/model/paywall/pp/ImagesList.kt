/*
 * Holds four image URL strings as separate named fields rather than as a list.
 */
package com.cyvafen.model.paywall.pp

data class ImagesList(
    val image_1_url: String,
    val image_2_url: String,
    val image_3_url: String,
    val image_4_url: String
)
