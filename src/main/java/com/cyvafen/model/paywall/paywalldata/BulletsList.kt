/*
 * Pairs the baby and toddler Bullet texts; BrazilValues reads this from the bullets key.
 */
package com.cyvafen.model.paywall.paywalldata

data class BulletsList(
    val baby: Bullet,
    val toddler: Bullet
)
