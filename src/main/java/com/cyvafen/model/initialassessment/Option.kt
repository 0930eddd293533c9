/*
 * Holds one skill with its area id and name, immutably.
 */
package com.cyvafen.model.initialassessment

data class Option(
    val areaId: Int,
    val areaName: String,
    val skillDescription: String,
    val skillId: Int,
    val skillName: String
)
