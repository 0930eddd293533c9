package com.cyvafen.data

import com.cyvafen.model.common.Member

interface IFamilyPrefs : BasePrefs {
    var paymentProcessor: String
    var familyInMenuViewIsPremium: Boolean
    var activeMembershipWasCanceled: Boolean
    var familyId: Int
    var familyName: String
    var numberOfBabies: Int
    var firstPrenatalId: Int
    /**
     * Only the second prenatal id is nullable; the first is always an Int.
     */
    var secondPrenatalId: Int?
    var firstPrenatalName: String
    var firstPrenatalGender: String
    var secondPrenatalName: String
    var secondPrenatalGender: String
    var userCanAddANewPrenatal: Boolean
    /**
     * Stored as Member, which resources() maps to MemberResources for labels and avatars.
     */
    var relationship: Member
    var isPremiumFamily: Boolean
    var membershipPlan: String
    var membershipRoleId: Int
    var expiration: String

    fun incrementNumberOfBabies()
    fun setFamilyOwner(familyOwner: Boolean)
}
