/*
 * Holds one interest entry as an immutable value; equality and copy cover all eleven constructor
 * properties.
 */
package com.cyvafen.model.initialassessment

data class Interest(
    val ageGroup: String,
    val areaId: Int,
    val domainId: Int?,
    val icon: String,
    val id: Int,
    val illustrationX1: String,
    val illustrationX2: String,
    val illustrationX3: String,
    val languageActive: String,
    val name: String,
    val selected: Boolean
)
