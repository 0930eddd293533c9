/*
 * Holds one pregnancy phase's display content as immutable data, including its list of Toy and a
 * Skill that may be null.
 */
package com.cyvafen.model.babies.prenatal.response

import com.cyvafen.model.babies.Skill
import com.cyvafen.model.babies.Toy

data class PregnancyPhase(
    val id: Int,
    val intro: String,
    val title: String,
    val description: String,
    val navigation: String,
    val dueDate: String,
    val image: String,
    val color: String,
    val toys: List<Toy>,
    val skill: Skill?
)
