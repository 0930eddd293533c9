/*
 * Holds two PlayBullets sets, one for baby, one for toddler.
 */
package com.cyvafen.model.paywall.paywalldata

data class PlayBulletsList(
    val baby: PlayBullets,
    val toddler: PlayBullets,
)
