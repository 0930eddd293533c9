/*
 * Describes one phase with text fields; only id and pregnancyTimeWeeks are stored as integers.
 */
package com.cyvafen.model.tap

data class BabyPhase(

    val color: String,

    val dueDate: String,

    val id: Int,

    val image: String,

    val intro: String,

    val length: String,

    val pregnancyTime: String,

    val pregnancyTimeWeeks: Int,

    val title: String,

    val weight: String
)
