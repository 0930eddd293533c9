/*
 * Pairs one Bullet set for baby with one for toddler.
 */
package com.cyvafen.experience.models.paywall.response

data class Bullets(
    val baby: Bullet,
    val toddler: Bullet
)
