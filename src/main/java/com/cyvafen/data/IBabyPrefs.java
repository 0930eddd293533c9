package com.cyvafen.data;

import com.cyvafen.model.common.Gender;

/**
 * Stored state for the current baby; the set* methods without a get* have no getter through
 * this interface.
 */
public interface IBabyPrefs extends BasePrefs {

    int getBabyId();

    void setBabyId(int babyId);

    int getObEntryPoint();

    void setObEntryPoint(int obEntryPoint);

    String getBabyName();

    void setBabyName(String name);

    Gender getBabyGender();

    void setBabyGender(Gender gender);

    String getBabyBirthday();

    void setBabyBirthday(String value);

    int getBabyDevAgeInMonths();

    void setBabyDevAgeInMonths(int devAgeInMonths);

    String getBabyTempData();

    void setBabyTempData(String value);

    boolean isClassroomsBaby();

    void setClassroomsBaby(boolean isClassroomBaby);

    int getClassroomBabyId();

    void setClassroomBabyId(int babyId);

    boolean isPendingClassroomsRequest();

    void setPendingClassroomsRequest(boolean pendingClassroomsRequest);

    boolean isPrenatal();

    void setPrenatal(boolean prenatal);

    void setShowHardPaywall(boolean showHardPaywall);

    void clearShowHardPaywall();

    void setDevelopmentalAge(boolean developmentalAge);

    void setBabyAvatar(String babyAvatar);
}
