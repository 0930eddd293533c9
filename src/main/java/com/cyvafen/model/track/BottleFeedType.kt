package com.cyvafen.model.track

import java.io.Serializable

/**
 * One kind of bottle content, by name: "breastmilk", "formula" or "other".
 */
data class BottleFeedType(
    val name: String,
    val foodType: String? = null
) : Serializable
