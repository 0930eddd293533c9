/*
 * Holds two PPData entries, either of which may be null.
 */
package com.cyvafen.experience.models.pp

data class Data(
    val ppPlay: PPData?,
    val ppPlayLearn: PPData?,
)
