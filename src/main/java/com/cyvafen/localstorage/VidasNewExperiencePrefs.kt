/*
 * Keeps a purchase receipt and baby details in the "vidas.experiences" file. Every baby setter
 * commits to disk before returning. getPurchaseReceiptData uses the stored receipt string as a
 * switch: with no receipt it returns null, and otherwise it builds a full ReceiptData from the
 * receipt keys.
 */
package com.cyvafen.localstorage

import android.content.Context
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.model.common.Gender
import com.cyvafen.model.user.ReceiptData
import java.util.Calendar

class VidasNewExperiencePrefs(context: Context) : IVidasNewExperiencePrefs{

    private val prefs = context.applicationContext.getSharedPreferences(
        "vidas.experiences",
        Context.MODE_PRIVATE
    )

    /**
     * Only the receipt key decides between null and a result. If a receipt is stored but, say, the
     * sku is missing, this throws IllegalStateException instead of returning null.
     */
    override fun getPurchaseReceiptData(): ReceiptData? {
        val receipt = prefs.getString(PREF_RECEIPT, null)
        return if (receipt == null) null else getReceiptData()
    }

    /**
     * Relies on the caller having checked the receipt first; each missing string key, including
     * the receipt itself, throws IllegalStateException.
     */
    private fun getReceiptData(): ReceiptData {

        // A missing amount does not throw; it yields -1 as the price. paymentProcessor is always
        // "google".
        return ReceiptData(
            sku = prefs.getString(PREF_SKU, null)
                ?: throw IllegalStateException("sku should not be null"),
            paymentProcessor = "google",
            amount = prefs.getLong(PREF_AMOUNT, -1),
            currencyCode = prefs.getString(PREF_CURRENCY, null)
                ?: throw IllegalStateException("currency code should not be null"),
            orderId = prefs.getString(PREF_ORDER_ID, null)
                ?: throw IllegalStateException("order id should not be null"),
            receipt = prefs.getString(PREF_RECEIPT, null)
                ?: throw IllegalStateException("receipt should not be null"),
            paymentSource = prefs.getString(PREF_PAYMENT_SOURCE, null)
                ?: throw IllegalStateException("paymentSource should not be null")
        )
    }

    override fun setBabyCreated(babyCreated: Boolean) {
        prefs.edit().putBoolean(PREF_BABY_CREATED, babyCreated).commit()
    }

    override fun setBabyGender(gender: Gender) {
        // Stores gender.value as a string, not the Gender object.
        prefs.edit().putString(PREF_BABY_GENDER, gender.value).commit()
    }

    /**
     * Kept as milliseconds since the epoch.
     */
    override fun setBabyBirthDate(birthDate: Calendar) {
        prefs.edit().putLong(PREF_BABY_BIRTH_DATE, birthDate.timeInMillis).commit()
    }

    override fun setBabyWeeksOfGestation(weeksOfGestation: Int) {
        // Stored as given, with no range check on the number of weeks.
        prefs.edit().putInt(PREF_BABY_WEEKS_OF_GESTATION, weeksOfGestation).commit()
    }

    override fun setBabyPremature(premature: Boolean) {
        prefs.edit().putBoolean(PREF_BABY_PREMATURE, premature).commit()
    }

    /**
     * Clears the receipt and baby keys together, and the disk write finishes in the background
     * through apply.
     */
    override fun deletePrefs() {
        prefs.edit().clear().apply()
    }


    /**
     * getPurchaseReceiptData reads every receipt key listed here, so each one must be present for
     * it to succeed.
     */
    companion object {
        private const val PREF_SKU = "vidas.experience.pref.receipt.sku"
        private const val PREF_ORDER_ID = "vidas.experience.pref.receipt.order.id"
        private const val PREF_AMOUNT = "vidas.experience.pref.receipt.amount"
        private const val PREF_CURRENCY = "vidas.experience.pref.receipt.currency"
        private const val PREF_RECEIPT = "vidas.experience.pref.receipt"
        private const val PREF_PAYMENT_SOURCE = "vidas.experience.pref.payment_source"
        private const val PREF_BABY_CREATED = "vidas.experience.pref.baby.created"
        private const val PREF_BABY_GENDER = "vidas.experience.pref.baby.gender"
        private const val PREF_BABY_BIRTH_DATE = "vidas.experience.pref.baby.birth.date"
        private const val PREF_BABY_WEEKS_OF_GESTATION = "vidas.experience.pref.baby.weeks.of.gestation"
        private const val PREF_BABY_PREMATURE = "vidas.experience.pref.baby.premature"
    }
}
