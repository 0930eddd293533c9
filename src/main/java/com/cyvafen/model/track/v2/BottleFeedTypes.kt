/*
 * Names one bottle-feed type together with its food type, both required.
 */
package com.cyvafen.model.track.v2

data class BottleFeedTypes(
    val name : String,
    val foodType : String
)
