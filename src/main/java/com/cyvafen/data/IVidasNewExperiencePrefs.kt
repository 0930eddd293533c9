package com.cyvafen.data

import com.cyvafen.model.user.ReceiptData

/**
 * Read-only: purchaseReceiptData cannot be assigned through this interface.
 */
interface IVidasNewExperiencePrefs : BasePrefs {
    val purchaseReceiptData: ReceiptData
}
