/*
 * Keeps the family's membership, premium and prenatal details on the device behind IFamilyPrefs,
 * in a private SharedPreferences file named by PREFS_NAME. Each getter for a value in that file
 * reads one key. When nothing is stored, it falls back to a fixed default: empty text, 0 or false.
 * The second prenatal id is the exception: it can tell an absent value from a stored one. Each
 * setter for that file writes one key with a synchronous commit, so the value is on disk when the
 * setter returns. deletePrefs empties the file in memory at once and leaves the disk write to the
 * background.
 */
package com.cyvafen.localstorage

import android.content.Context
import androidx.core.content.edit
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.model.common.Member

/**
 * Family id, name, owner flag, relationship and number of babies are passed through to
 * userPrefsV1, where UserPrefs.saveFamily writes them too. Every other value lives in this
 * class's own file. deletePrefs clears only this file, so the values held by userPrefsV1 survive
 * it.
 */
class FamilyPrefs(context: Context, private val userPrefsV1: UserPrefs) : IFamilyPrefs {

    /**
     * Opened through the application context, so this possibly long-lived object holds no
     * Activity. MODE_PRIVATE limits the file to this app.
     */
    private val prefs = context.applicationContext.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun getFamilyId(): Int = userPrefsV1.idFamily

    override fun setFamilyId(familyId: Int) {
        userPrefsV1.setFamilyId(familyId)
    }

    override fun getFamilyName(): String = userPrefsV1.familyOwnName

    override fun setFamilyName(familyName: String) {
        userPrefsV1.setFamilyName(familyName)
    }

    /**
     * There is no matching getter in this class; the owner flag is only written, and only to
     * userPrefsV1.
     */
    override fun setFamilyOwner(familyOwner: Boolean) {
        userPrefsV1.setSelfOwner(familyOwner)
    }

    override fun getNumberOfBabies(): Int = userPrefsV1.incrementBabiesLength

    override fun setNumberOfBabies(numberOfBabies: Int) {
        userPrefsV1.setNumberOfBabies(numberOfBabies)
    }

    /**
     * Forwards a step of 1 to userPrefsV1.setIncrementBabiesLength; the count is kept and changed
     * there, not in this class's file.
     */
    override fun incrementNumberOfBabies() {
        userPrefsV1.setIncrementBabiesLength(1)
    }

    /**
     * Other while no relationship is stored (id 0); an unknown stored id throws, as Member.fromId
     * does.
     */
    override fun getRelationship(): Member {
        val id = userPrefsV1.relationship
        return if (id == 0) Member.Other else Member.fromId(id)
    }

    override fun setRelationship(relationship: Member) {
        // Only the member's id is stored; getRelationship maps it back to a Member.
        userPrefsV1.relationship = relationship.id
    }

    /**
     * An absent key yields the empty default, and the setter takes only non-null text, so the !!
     * does not fail for values written through setPaymentProcessor.
     */
    override fun getPaymentProcessor(): String = prefs.getString(KEY_PAYMENT_PROCESSOR, "")!!

    override fun setPaymentProcessor(paymentProcessor: String) {
        // commit = true waits for the disk write and blocks the calling thread; every setter of
        // this class's own keys works the same way.
        prefs.edit(commit = true) {
            putString(KEY_PAYMENT_PROCESSOR, paymentProcessor)
        }
    }

    /**
     * Every boolean kept in this file reads false until a setter writes it.
     */
    override fun getFamilyInMenuViewIsPremium(): Boolean =
        prefs.getBoolean(KEY_FAMILY_IN_MENU_VIEW_IS_PREMIUM, false)

    override fun setFamilyInMenuViewIsPremium(familyInMenuViewIsPremium: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_FAMILY_IN_MENU_VIEW_IS_PREMIUM, familyInMenuViewIsPremium)
        }
    }

    override fun getActiveMembershipWasCanceled(): Boolean =
        prefs.getBoolean(KEY_ACTIVE_MEMBERSHIP_WAS_CANCELED, false)

    override fun setActiveMembershipWasCanceled(activeMembershipWasCanceled: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_ACTIVE_MEMBERSHIP_WAS_CANCELED, activeMembershipWasCanceled)
        }
    }

    /**
     * Unlike the second id, an absent first id can't be told apart from a stored 0; both read as
     * 0.
     */
    override fun getFirstPrenatalId(): Int = prefs.getInt(KEY_FIRST_PRENATAL_ID, 0)

    override fun setFirstPrenatalId(firstPrenatalId: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_FIRST_PRENATAL_ID, firstPrenatalId)
        }
    }

    /**
     * Null when no second prenatal id is stored; a null argument removes it.
     */
    override fun getSecondPrenatalId(): Int? =
        if (prefs.contains(KEY_SECOND_PRENATAL_ID)) prefs.getInt(KEY_SECOND_PRENATAL_ID, 0) else null

    override fun setSecondPrenatalId(secondPrenatalId: Int?) {
        prefs.edit(commit = true) {
            // Removing the key rather than writing 0 is what lets getSecondPrenatalId return null
            // again, e.g. set(7) then set(null) reads back null, not 0.
            if (secondPrenatalId == null) remove(KEY_SECOND_PRENATAL_ID)
            else putInt(KEY_SECOND_PRENATAL_ID, secondPrenatalId)
        }
    }

    override fun getFirstPrenatalName(): String = prefs.getString(KEY_FIRST_PRENATAL_NAME, "")!!

    override fun setFirstPrenatalName(firstPrenatalName: String) {
        prefs.edit(commit = true) {
            putString(KEY_FIRST_PRENATAL_NAME, firstPrenatalName)
        }
    }

    override fun getFirstPrenatalGender(): String = prefs.getString(KEY_FIRST_PRENATAL_GENDER, "")!!

    override fun setFirstPrenatalGender(firstPrenatalGender: String) {
        prefs.edit(commit = true) {
            putString(KEY_FIRST_PRENATAL_GENDER, firstPrenatalGender)
        }
    }

    override fun getSecondPrenatalName(): String = prefs.getString(KEY_SECOND_PRENATAL_NAME, "")!!

    override fun setSecondPrenatalName(secondPrenatalName: String) {
        prefs.edit(commit = true) {
            putString(KEY_SECOND_PRENATAL_NAME, secondPrenatalName)
        }
    }

    override fun getSecondPrenatalGender(): String =
        prefs.getString(KEY_SECOND_PRENATAL_GENDER, "")!!

    override fun setSecondPrenatalGender(secondPrenatalGender: String) {
        prefs.edit(commit = true) {
            putString(KEY_SECOND_PRENATAL_GENDER, secondPrenatalGender)
        }
    }

    override fun getUserCanAddANewPrenatal(): Boolean =
        prefs.getBoolean(KEY_USER_CAN_ADD_A_NEW_PRENATAL, false)

    override fun setUserCanAddANewPrenatal(userCanAddANewPrenatal: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_USER_CAN_ADD_A_NEW_PRENATAL, userCanAddANewPrenatal)
        }
    }

    override fun isPremiumFamily(): Boolean = prefs.getBoolean(KEY_IS_PREMIUM_FAMILY, false)

    override fun setPremiumFamily(premiumFamily: Boolean) {
        prefs.edit(commit = true) {
            putBoolean(KEY_IS_PREMIUM_FAMILY, premiumFamily)
        }
    }

    override fun getMembershipPlan(): String = prefs.getString(KEY_MEMBERSHIP_PLAN, "")!!

    override fun setMembershipPlan(membershipPlan: String) {
        prefs.edit(commit = true) {
            putString(KEY_MEMBERSHIP_PLAN, membershipPlan)
        }
    }

    override fun getMembershipRoleId(): Int = prefs.getInt(KEY_MEMBERSHIP_ROLE_ID, 0)

    override fun setMembershipRoleId(membershipRoleId: Int) {
        prefs.edit(commit = true) {
            putInt(KEY_MEMBERSHIP_ROLE_ID, membershipRoleId)
        }
    }

    override fun getExpiration(): String = prefs.getString(KEY_EXPIRATION, "")!!

    override fun setExpiration(expiration: String) {
        prefs.edit(commit = true) {
            putString(KEY_EXPIRATION, expiration)
        }
    }

    override fun deletePrefs() {
        // apply() empties the in-memory map at once, so reads that follow get the defaults, while
        // the disk write happens in the background.
        prefs.edit().clear().apply()
    }

    companion object {
        /**
         * Stored values are found by the file name and these keys; renaming one leaves the values
         * saved under the old name unread.
         */
        const val PREFS_NAME = "family.preferences.cyvafen"
        const val KEY_PAYMENT_PROCESSOR = "family.payment.processor"
        const val KEY_FAMILY_IN_MENU_VIEW_IS_PREMIUM = "family.in.menu.view.is.premium"
        const val KEY_ACTIVE_MEMBERSHIP_WAS_CANCELED = "family.active.membership.was.canceled"
        const val KEY_FIRST_PRENATAL_ID = "family.first.prenatal.id"
        const val KEY_SECOND_PRENATAL_ID = "family.second.prenatal.id"
        const val KEY_FIRST_PRENATAL_NAME = "family.first.prenatal.name"
        const val KEY_FIRST_PRENATAL_GENDER = "family.first.prenatal.gender"
        const val KEY_SECOND_PRENATAL_NAME = "family.second.prenatal.name"
        const val KEY_SECOND_PRENATAL_GENDER = "family.second.prenatal.gender"
        const val KEY_USER_CAN_ADD_A_NEW_PRENATAL = "family.user.can.add.a.new.prenatal"
        const val KEY_IS_PREMIUM_FAMILY = "family.is.premium"
        const val KEY_MEMBERSHIP_PLAN = "family.membership.plan"
        const val KEY_MEMBERSHIP_ROLE_ID = "family.membership.role.id"
        const val KEY_EXPIRATION = "family.expiration"
    }
}
