/*
 * Contract for reading and writing stored per-user settings: the account holder, the current baby,
 * the family, reminder alarms, plan dates and several seen-once flags. Most values come as getter
 * and setter pairs. Others, such as the credential, access token, premium state, language and user
 * id, can only be read through this interface. The interface is marked @Deprecated.
 */
package com.cyvafen.data;

import com.cyvafen.model.common.Gender;
import com.cyvafen.model.dap.reminder.RecurringAlarm;
import com.cyvafen.model.families.Family;
import com.cyvafen.model.initialassessment.Alarm;

import java.util.List;

@Deprecated
public interface IUserPrefs {

    int getRelationship();

    void setRelationship(int value);

    String[] getCredential();

    String getAccessToken();

    boolean getEmailNotificationsEnabled();

    void setEmailNotificationsEnabled(boolean emailNotificationsEnabled);

    String getDapDates();

    void setDapDates(String dates);

    Alarm getInitialAssessmentAlarm();

    void setInitialAssessmentAlarm(Alarm alarm);

    /**
     * Pairs with setDailyReminderAlarms below; the pair holds several recurring alarms, while the
     * initial assessment holds a single Alarm.
     */
    List<RecurringAlarm> getDailyReminderAlarms();

    boolean isPremium();

    String getFamilyOwnName();

    void setDailyReminderAlarms(List<RecurringAlarm> alarms);

    int getBabyAgeMonths();

    void setBabyAgeMonths(int months);

    String getUserBirthday();

    void setUserBirthday(String birthday);

    String getUserLastname();

    void setUserLastname(String lastname);

    String getUserName();

    void setUserName(String name);

    String getUserAvatar();

    void setUserAvatar(String avatar);

    Gender getUserGender();

    void setUserGender(Gender gender);

    Gender getCurrentBabyGender();

    void setCurrentBabyGender(Gender gender);

    void setCurrentBabyName(String name);

    String getCurrentBabyName();

    void setCurrentBabyId(int id);

    int getCurrentBabyId();

    void setSessionCount(int count);

    /**
     * Reads the value written by setSessionCount, even though its name has no get prefix.
     */
    int sessionCount();

    String getLanguage();

    String getCurrentBabyAvatar();

    void setCurrentBabyAvatar(String avatar);

    void setPendingNewSkill(boolean value);

    void removeIncrementBabiesLength();

    int getIdUser();

    void saveFamily(Family family);

    /** The plan on screen is today's (the key UserPrefsV2.isCurrentDap reads). */
    boolean getIsCurrentDap();

    /** True until the user has swiped or tapped a slideshow card of the plan. */
    boolean isFirstSlideshow();

    /**
     * Takes no value, so through this interface the isFirstSlideshow state can only be marked
     * seen, never reset.
     */
    void setSlideshowSeen();

    /**
     * Unlike setSlideshowSeen, this takes a flag, so the card can be marked unseen again; the
     * interface offers no getter for it.
     */
    void setSpreadTheWordCardSeen(boolean seen);

    /** The user owns the family (set with the family). */
    boolean isSelfOwner();
}
