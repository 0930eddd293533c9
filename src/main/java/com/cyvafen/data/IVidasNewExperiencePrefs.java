package com.cyvafen.data;

import com.cyvafen.model.common.Gender;
import com.cyvafen.model.user.ReceiptData;

import java.util.Calendar;

/**
 * The purchase receipt data is read-only through this interface; the baby made before signing up
 * is write-only.
 */
public interface IVidasNewExperiencePrefs extends BasePrefs {

    ReceiptData getPurchaseReceiptData();

    void setBabyCreated(boolean babyCreated);

    void setBabyGender(Gender gender);

    void setBabyBirthDate(Calendar birthDate);

    void setBabyWeeksOfGestation(int weeksOfGestation);

    void setBabyPremature(boolean premature);
}
