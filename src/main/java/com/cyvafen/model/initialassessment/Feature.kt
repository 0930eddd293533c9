/*
 * Describes one feature by id, name, plan type and three illustration strings.
 */
package com.cyvafen.model.initialassessment

data class Feature(
    val id: Int,
    val illustrationX1: String,
    val illustrationX2: String,
    val illustrationX3: String,
    val name: String,
    val planType: String
)
