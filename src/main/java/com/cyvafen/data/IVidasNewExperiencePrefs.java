package com.cyvafen.data;

import com.cyvafen.model.user.ReceiptData;

/**
 * Read-only: the purchase receipt data cannot be assigned through this interface.
 */
public interface IVidasNewExperiencePrefs extends BasePrefs {

    ReceiptData getPurchaseReceiptData();
}
