/*
 * Holds separate Bullet sets under the baby and toddler fields.
 */
package com.cyvafen.experience.models.paywall

data class Bullets(
    val baby: Bullet,
    val toddler: Bullet
)
