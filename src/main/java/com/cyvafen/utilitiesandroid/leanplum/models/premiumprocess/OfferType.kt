package com.cyvafen.utilitiesandroid.leanplum.models.premiumprocess

/** It represents the order or position of each of the offers that appear in the paywall. **/
enum class OfferType {
    /**
     * Ordinals follow declaration order: Left 0, Middle 1, Right 2.
     */
    Left, Middle, Right
}
