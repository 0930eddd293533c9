/*
 * Declares the per-user store that the app reads and writes. It holds identity and sign-in data,
 * plan and membership status, purchase and payment sources, intro and in-app message flags, lesson
 * and streak widget data, notification settings, the daily reminder alarms and the survey to show
 * next. Most values come as a get/set pair of the same type. Some setters are listed far from
 * their getters, as with gender, the lc paywall status and the reminder experience fields.
 * Extending BasePrefs places it under the shared prefs contract.
 */
package com.cyvafen.data;

import com.cyvafen.data.model.experience.CyvafenUserExperience;
import com.cyvafen.model.common.Gender;
import com.cyvafen.model.dap.reminder.RecurringAlarm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Main user store; the set* methods without a get* are write-only through this interface, and
 * isCurrentDap, isPremium, getCyvafenExperienceValue and getDailyReminderAlarms are read-only.
 */
public interface IUserPrefsV2 extends BasePrefs {

    int getUserId();

    void setUserId(int userId);

    boolean isNewUser();

    void setNewUser(boolean newUser);

    String getUserName();

    void setUserName(String userName);

    String getUserLastName();

    void setUserLastName(String userLastName);

    String getUserEmail();

    void setUserEmail(String userEmail);

    boolean getUserShareData();

    void setUserShareData(boolean userShareData);

    boolean getUserReSignInAgain();

    void setUserReSignInAgain(boolean userReSignInAgain);

    boolean getShowAllDaysIAM();

    void setShowAllDaysIAM(boolean showAllDaysIAM);

    boolean getShowSurpriseSaleIAM();

    void setShowSurpriseSaleIAM(boolean showSurpriseSaleIAM);

    boolean getUserInteractsWithMilestones();

    void setUserInteractsWithMilestones(boolean userInteractsWithMilestones);

    boolean getFirstTimeCalendar();

    void setFirstTimeCalendar(boolean firstTimeCalendar);

    boolean getHasEnterToChatGpt();

    void setHasEnterToChatGpt(boolean hasEnterToChatGpt);

    boolean getHasRemainingLives();

    void setHasRemainingLives(boolean hasRemainingLives);

    boolean getForceGenerateDAP();

    void setForceGenerateDAP(boolean forceGenerateDAP);

    boolean getAutoRetryPaymentNotification();

    void setAutoRetryPaymentNotification(boolean autoRetryPaymentNotification);

    boolean getForceGenerateOnDemandPlan();

    void setForceGenerateOnDemandPlan(boolean forceGenerateOnDemandPlan);

    boolean getUserBecameLearn();

    void setUserBecameLearn(boolean userBecameLearn);

    String getPlanStatus();

    void setPlanStatus(String planStatus);

    String getPlanMembershipStatus();

    void setPlanMembershipStatus(String planMembershipStatus);

    /**
     * Dates are stored here as strings (created at, last reminder baby day, streak posting day),
     * so each caller chooses how to parse and format them.
     */
    String getCreatedAt();

    void setCreatedAt(String createdAt);

    String getSignupProvider();

    void setSignupProvider(String signupProvider);

    String getPaymentPath();

    void setPaymentPath(String paymentPath);

    /**
     * Purchase data comes through several fields of different types: an int flow id, an int
     * purchase source, and the string fields source, payment path and source for payment. Check
     * which one a caller reads before changing any of them.
     */
    int getUserPurchaseFlowId();

    void setUserPurchaseFlowId(int userPurchaseFlowId);

    String getSource();

    void setSource(String source);

    int getPurchaseSource();

    void setPurchaseSource(int purchaseSource);

    String getLanguage();

    void setLanguage(String language);

    /** Ids of the babies for whom the interests bottom sheet was already shown. */
    Set<String> getInterestsBottomSheetViewedBabies();

    /**
     * The setter takes the whole set rather than one id. To mark one more baby, a caller writes
     * back the set it read with that id added.
     */
    void setInterestsBottomSheetViewedBabies(Set<String> viewedBabies);

    String getLatestAppVersion();

    void setLatestAppVersion(String latestAppVersion);

    int getConversationId();

    void setConversationId(int conversationId);

    boolean getSkipIA();

    void setSkipIA(boolean skipIA);

    boolean getSkipVideoIntro();

    void setSkipVideoIntro(boolean skipVideoIntro);

    boolean getShowPremiumDialog();

    void setShowPremiumDialog(boolean showPremiumDialog);

    String getCountry();

    void setCountry(String country);

    String getAccessToken();

    void setAccessToken(String accessToken);

    String getAppInstanceId();

    void setAppInstanceId(String appInstanceId);

    int getProgrammeId();

    void setProgrammeId(int programmeId);

    /**
     * The map has Integer keys and Integer values and is read and written as a whole map, not one
     * entry at a time.
     */
    Map<Integer,Integer> getAllSeenLessons();

    void setAllSeenLessons(Map<Integer,Integer> allSeenLessons);

    String getStreakWidgetData();

    void setStreakWidgetData(String streakWidgetData);

    String getStreakWidgetLastPostedDay();

    void setStreakWidgetLastPostedDay(String streakWidgetLastPostedDay);

    /**
     * This long travels with the cached streak widget data and its last posted day. Its unit is
     * whatever the writer stores.
     */
    long getStreakWidgetCachedAt();

    void setStreakWidgetCachedAt(long streakWidgetCachedAt);

    boolean getNotificationsEnabled();

    void setNotificationsEnabled(boolean notificationsEnabled);

    boolean getEmailNotification();

    void setEmailNotification(boolean emailNotification);

    boolean getActivityReminder();

    void setActivityReminder(boolean activityReminder);

    int getDeviceTimeZoneDifference();

    void setDeviceTimeZoneDifference(int deviceTimeZoneDifference);

    String getSourceForPayment();

    void setSourceForPayment(String sourceForPayment);

    CyvafenUserExperience getCyvafenUserExperience();

    void setCyvafenUserExperience(CyvafenUserExperience cyvafenUserExperience);

    boolean getSendClevertapProfile();

    void setSendClevertapProfile(boolean sendClevertapProfile);

    boolean isCurrentDap();

    /** Whether the plan offers to change an activity; a change sets it back to the premium status. */
    boolean getCanChangeActivity();

    void setCanChangeActivity(boolean canChangeActivity);

    boolean isPremium();

    /**
     * The stored experience id, unmapped.
     */
    int getCyvafenExperienceValue();

    List<RecurringAlarm> getDailyReminderAlarms();

    /**
     * Takes the same list of recurring alarms that getDailyReminderAlarms returns, so the
     * reminders are saved in one call.
     */
    void setDailyReminderAlarms(List<RecurringAlarm> alarms);

    Gender getUserGender();

    /**
     * The survey (DopamineShot code) to show on the next plan screen; 0 when none is pending.
     */
    int getForceShowNps();

    /**
     * Writing 0 clears a pending survey, because getForceShowNps reads 0 as none pending.
     */
    void setForceShowNps(int dopamineShotCode);

    boolean getTrainingWheelShown();

    void setTrainingWheelShown(boolean trainingWheelShown);

    boolean isShowConfirmationScreen();

    void setShowConfirmationScreen(boolean showConfirmationScreen);

    boolean getLcPaywallStatus();

    void setMostOutOfYourPlanShown(boolean mostOutOfYourPlanShown);

    void setUserInteractedWithPaywall(boolean userInteractedWithPaywall);

    void setUserPurchaseOBPaywall(boolean userPurchaseOBPaywall);

    void setNewFirebaseToken(boolean newFirebaseToken);

    boolean getReminderInVidasUserExperience();

    String getLastBabyDayOfReminderDapExperience();

    /**
     * This setter pairs with getUserGender, which is declared above among the getters.
     */
    void setUserGender(Gender userGender);

    void setAvatar(String avatar);

    void setBirthday(String birthday);

    void setFirstTimeOnWap(boolean firstTimeOnWap);

    /**
     * This setter pairs with getLcPaywallStatus, which is declared above.
     */
    void setLcPaywallStatus(boolean lcPaywallStatus);

    void setCreatingPlan(boolean creatingPlan);

    // Overview
    void setBabyPhaseExpanded(boolean babyPhaseExpanded);

    // Vidas
    void setReminderInVidasUserExperience(boolean reminderInVidasUserExperience);

    void setLastBabyDayOfReminderDapExperience(String lastBabyDayOfReminderDapExperience);
}
