/*
 * Groups one LearnBullets set for baby and one for toddler.
 */
package com.cyvafen.model.paywall.paywalldata

data class LearnBulletsList(
    val baby: LearnBullets,
    val toddler: LearnBullets
)
