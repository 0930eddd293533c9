/*
 * Pairs one bullet text with a checked flag; equality compares both.
 */
package com.cyvafen.experience.models.pp.v2

data class DBullet(
    val bullet: String,
    val isChecked: Boolean
)
