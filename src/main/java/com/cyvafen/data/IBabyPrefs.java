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

    boolean getShowHardPaywall();

    void setShowHardPaywall(boolean showHardPaywall);

    void clearShowHardPaywall();

    boolean isDevelopmentalAge();

    void setDevelopmentalAge(boolean developmentalAge);

    String getBabyAvatar();

    void setBabyAvatar(String babyAvatar);

    /**
     * The onboarding's initial assessments still to take; 0 when none is.
     */
    void setPendingObInitialAssessments(int pendingObInitialAssessments);

    /**
     * True while any onboarding initial assessment is pending.
     */
    boolean getPendingInitialAssessment();
}
