/*
 * Declares the stored family state that screens and billing read and write: the family id and
 * name, two prenatal baby slots (the second one optional), the member's relationship, and the
 * membership's plan, role, expiration, payment processor and premium flags. Extending BasePrefs
 * puts it under the shared prefs contract with the other stores.
 */
package com.cyvafen.data;

import com.cyvafen.model.common.Member;

public interface IFamilyPrefs extends BasePrefs {

    String getPaymentProcessor();

    void setPaymentProcessor(String paymentProcessor);

    boolean getFamilyInMenuViewIsPremium();

    void setFamilyInMenuViewIsPremium(boolean familyInMenuViewIsPremium);

    boolean getActiveMembershipWasCanceled();

    void setActiveMembershipWasCanceled(boolean activeMembershipWasCanceled);

    /**
     * BillingRepositoryImpl sends this id as the account id when it launches a billing flow, and
     * as familyId in the purchase notice to the backend.
     */
    int getFamilyId();

    void setFamilyId(int familyId);

    String getFamilyName();

    void setFamilyName(String familyName);

    int getNumberOfBabies();

    void setNumberOfBabies(int numberOfBabies);

    int getFirstPrenatalId();

    void setFirstPrenatalId(int firstPrenatalId);

    /**
     * Only the second prenatal id is nullable; the first is always an int.
     */
    Integer getSecondPrenatalId();

    void setSecondPrenatalId(Integer secondPrenatalId);

    String getFirstPrenatalName();

    void setFirstPrenatalName(String firstPrenatalName);

    String getFirstPrenatalGender();

    void setFirstPrenatalGender(String firstPrenatalGender);

    String getSecondPrenatalName();

    void setSecondPrenatalName(String secondPrenatalName);

    String getSecondPrenatalGender();

    void setSecondPrenatalGender(String secondPrenatalGender);

    boolean getUserCanAddANewPrenatal();

    void setUserCanAddANewPrenatal(boolean userCanAddANewPrenatal);

    /**
     * Stored as Member, which resources() maps to MemberResources for labels and avatars.
     */
    Member getRelationship();

    void setRelationship(Member relationship);

    boolean isPremiumFamily();

    void setPremiumFamily(boolean premiumFamily);

    String getMembershipPlan();

    void setMembershipPlan(String membershipPlan);

    int getMembershipRoleId();

    void setMembershipRoleId(int membershipRoleId);

    String getExpiration();

    void setExpiration(String expiration);

    /**
     * Raises the stored baby count without the caller doing a separate read and write through
     * getNumberOfBabies and setNumberOfBabies.
     */
    void incrementNumberOfBabies();

    /**
     * Only a setter is declared for the owner flag, so callers of this interface can record
     * ownership but cannot read it back.
     */
    void setFamilyOwner(boolean familyOwner);
}
