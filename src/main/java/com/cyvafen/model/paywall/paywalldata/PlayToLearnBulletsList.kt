/*
 * Groups the bullet sets for baby and toddler, matched by property name.
 */
package com.cyvafen.model.paywall.paywalldata

data class PlayToLearnBulletsList(
    val baby: PlayToLearnBullets,
    val toddler: PlayToLearnBullets
)
