package com.cyvafen.data

import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.reminder.RecurringAlarm

/**
 * Main user store; several setters are write-only, with no getter through this interface.
 */
interface IUserPrefsV2 : BasePrefs {
    var userId: Int
    var isNewUser: Boolean
    var userName: String
    var userLastName: String
    var userEmail: String
    var userShareData: Boolean
    var userReSignInAgain: Boolean
    var showAllDaysIAM: Boolean
    var showSurpriseSaleIAM: Boolean

    var userInteractsWithMilestones: Boolean
    var firstTimeCalendar: Boolean
    var hasEnterToChatGpt: Boolean
    var hasRemainingLives: Boolean
    var forceGenerateDAP: Boolean
    var autoRetryPaymentNotification: Boolean
    var forceGenerateOnDemandPlan: Boolean

    /**
     * Read-only here: callers cannot assign isCurrentDap, isPremium, cyvafenExperienceValue or
     * dailyReminderAlarms.
     */
    val isCurrentDap: Boolean
    var userBecameLearn: Boolean
    fun setUserGender(userGender: Gender)
    fun setAvatar(avatar: String)
    fun setBirthday(birthday: String)

    val isPremium: Boolean
    var planStatus: String
    var planMembershipStatus: String
    var createdAt: String
    var signupProvider: String
    var paymentPath: String
    var userPurchaseFlowId: Int
    var source: String
    fun setPurchaseSource(purchaseSource: Int)
    val cyvafenExperienceValue: Int
    var language: String
    var latestAppVersion: String
    var conversationId: Int
    fun setFirstTimeOnWap(firstTimeOnWap: Boolean)
    var skipIA: Boolean
    var skipVideoIntro: Boolean
    fun setLcPaywallStatus(lcPaywallStatus: Boolean)
    var showPremiumDialog: Boolean
    var country: String
    var accessToken: String
    var appInstanceId: String
    var programmeId: Int
    fun setCreatingPlan(creatingPlan: Boolean)

    // Overview
    fun setBabyPhaseExpanded(babyPhaseExpanded: Boolean)
    /**
     * Map is read-only, so a change means assigning a whole new map.
     */
    var allSeenLessons: Map<Int, Int>

    // Streaks
    var streakWidgetData: String
    /**
     * The day is kept as a String, so its format is up to the implementation.
     */
    var streakWidgetLastPostedDay: String
    var streakWidgetCachedAt: Long

    // Notifications
    var notificationsEnabled: Boolean
    var emailNotification: Boolean
    var activityReminder: Boolean

    // Alarms
    val dailyReminderAlarms: List<RecurringAlarm>
    /**
     * A plain Int; the implementation defines its units and sign.
     */
    var deviceTimeZoneDifference: Int

    // Vidas
    var sourceForPayment: String
    /**
     * A typed value; the implementation handles how it is stored.
     */
    var cyvafenUserExperience: CyvafenUserExperience
    fun setReminderInVidasUserExperience(reminderInVidasUserExperience: Boolean)
    fun setLastBabyDayOfReminderDapExperience(lastBabyDayOfReminderDapExperience: String)

    var sendClevertapProfile: Boolean
}
