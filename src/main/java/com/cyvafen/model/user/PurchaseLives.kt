/*
 * Records the lives bought, the lives remaining and a freemium flag.
 */
package com.cyvafen.model.user

data class PurchaseLives (
    val isFreemium: Boolean,
    val livesBought: Int,
    val remainingLives: Int
)
