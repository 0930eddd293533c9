/*
 * Stores per-user settings and flags for the app behind the IUserPrefsV2 interface. Profile fields
 * such as token, id, email, names, gender, source, birthday, avatar and daily reminder alarms are
 * passed through to the older UserPrefs object. Every other value is read and written directly in
 * the private "user_prefs" SharedPreferences file, under the key strings held in the companion
 * object. Getters return a fixed default when a key is absent, most setters write with commit()
 * and a few with apply(), and the seen-lessons map is kept as a Gson JSON string. deletePrefs
 * wipes the file, then writes back a few values it read just before the wipe.
 */
package com.cyvafen.localstorage

import android.content.Context
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.activity.DopamineShot
import com.cyvafen.model.common.Gender
import com.cyvafen.model.dap.reminder.RecurringAlarm
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

/**
 * userPrefsV1 receives every profile call this class forwards, while gson is used only to turn the
 * seen-lessons map into JSON and back again.
 */
class UserPrefsV2(
    context: Context,
    private val userPrefsV1: UserPrefs,
    private val gson: Gson
) : IUserPrefsV2 {

    /**
     * Built from the application context so this long-lived object keeps no Activity alive;
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs = context.applicationContext.getSharedPreferences(
        "user_prefs", Context.MODE_PRIVATE
    )

    /**
     * Token, id, email, names, gender and source are not kept in prefs; these accessors pass
     * straight through to userPrefsV1, so their storage keys and defaults are defined there rather
     * than in the companion object.
     */
    override fun getAccessToken(): String? {
        return userPrefsV1.accessToken
    }

    override fun setAccessToken(token: String?) {
        userPrefsV1.accessToken = token
    }

    override fun getUserId(): Int {
        return userPrefsV1.idUser
    }

    override fun setUserId(userId: Int) {
        userPrefsV1.setUserId(userId)
    }

    /**
     * The email is whatever sits at index 0 of the credential pair held by userPrefsV1, the same
     * slot setUserEmail writes into.
     */
    override fun getUserEmail(): String {
        return userPrefsV1.credential[0]
    }

    override fun setUserEmail(email: String) {
        // saveCredential takes both entries at once, so the current entry at index 1 is read and
        // passed back unchanged while only the first argument carries the new email.
        userPrefsV1.saveCredential(email, userPrefsV1.credential[1])
    }

    override fun getUserName(): String {
        return userPrefsV1.userName
    }

    override fun setUserName(userName: String) {
        userPrefsV1.userName = userName
    }

    override fun getUserLastName(): String {
        return userPrefsV1.userLastname
    }

    override fun setUserLastName(lastName: String) {
        userPrefsV1.userLastname = lastName
    }

    override fun getUserGender(): Gender {
        return userPrefsV1.userGender
    }

    override fun setUserGender(gender: Gender) {
        userPrefsV1.userGender = gender
    }

    override fun getLanguage(): String {
        // Falls back to the device locale's language code, for example "en" on an English device,
        // when nothing is stored; the non-null default is what lets the !! hold for an absent key.
        return prefs.getString(LANGUAGE, Locale.getDefault().language)!!
    }

    override fun setLanguage(language: String) {
        val edit = prefs.edit()
        edit.putString(LANGUAGE, language)
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read straight after this call already sees the new language.
        edit.apply()
    }

    override fun getInterestsBottomSheetViewedBabies(): Set<String> {
        // An absent key gives an empty set; the set returned by getStringSet is the cached
        // instance, so changes must go through the setter with a new set rather than editing the
        // returned one in place.
        return prefs.getStringSet(INTERESTS_BOTTOM_SHEET_VIEWED_BABIES, emptySet())!!
    }

    override fun setInterestsBottomSheetViewedBabies(viewedBabies: Set<String>) {
        prefs.edit().putStringSet(INTERESTS_BOTTOM_SHEET_VIEWED_BABIES, viewedBabies).apply()
    }

    override fun getCountry(): String {
        // An absent country reads as an empty string, never null.
        return prefs.getString(COUNTRY, "")!!
    }

    override fun setCountry(country: String) {
        val edit = prefs.edit()
        edit.putString(COUNTRY, country)
        // commit() writes to disk synchronously and returns whether it succeeded; the result is
        // dropped here, as in the other commit-based setters below.
        edit.commit()
    }

    override fun setBirthday(birthday: String?) {
        // Birthday and avatar are only written through this class; both accept null and are handed
        // straight to userPrefsV1.
        userPrefsV1.setUserBirthday(birthday)
    }

    override fun setAvatar(avatar: String?) {
        userPrefsV1.setUserAvatar(avatar)
    }

    override fun getSource(): String {
        return userPrefsV1.userSource
    }

    override fun setSource(source: String) {
        userPrefsV1.userSource = source
    }

    override fun getSourceForPayment(): String {
        return prefs.getString(PAYMENT_SOURCE, "")!!
    }

    override fun setSourceForPayment(value: String) {
        val edit = prefs.edit()
        edit.putString(PAYMENT_SOURCE, value)
        edit.commit()
    }

    override fun getPurchaseSource(): Int {
        // Reads 0 until a purchase source has been saved.
        return prefs.getInt(PURCHASE_SOURCE, 0)
    }

    override fun setPurchaseSource(value: Int) {
        val edit = prefs.edit()
        edit.putInt(PURCHASE_SOURCE, value)
        edit.commit()
    }

    override fun getPaymentPath(): String {
        return prefs.getString(PAYMENT_PATH, "")!!
    }

    override fun setPaymentPath(value: String) {
        val edit = prefs.edit()
        edit.putString(PAYMENT_PATH, value)
        edit.commit()
    }

    override fun getPlanStatus(): String {
        return prefs.getString(PLAN_STATUS, "")!!
    }

    override fun setPlanStatus(value: String) {
        val edit = prefs.edit()
        edit.putString(PLAN_STATUS, value)
        edit.commit()
    }

    override fun getPlanMembershipStatus(): String {
        return prefs.getString(PLAN_MEMBERSHIP_STATUS, "")!!
    }

    override fun setPlanMembershipStatus(value: String) {
        val edit = prefs.edit()
        edit.putString(PLAN_MEMBERSHIP_STATUS, value)
        edit.commit()
    }

    override fun getCyvafenUserExperience(): CyvafenUserExperience {
        // Only the enum's id is stored, not its name; with nothing stored, FREEMIUM.id is what
        // gets passed to fromId.
        return CyvafenUserExperience.fromId(
            prefs.getInt(
                CYVAFEN_USER_EXPERIENCE,
                CyvafenUserExperience.FREEMIUM.id
            )
        )
    }

    override fun setCyvafenUserExperience(cyvafenExperience: CyvafenUserExperience) {
        val editor = prefs.edit()
        // Because just the id is persisted, changing the ids assigned to CyvafenUserExperience
        // entries would change which entry existing stored values map to.
        editor.putInt(CYVAFEN_USER_EXPERIENCE, cyvafenExperience.id)
        editor.commit()
    }

    override fun getCyvafenExperienceValue(): Int {
        // This is the same key and default as getCyvafenUserExperience, but it returns the raw int
        // without mapping.
        return prefs.getInt(CYVAFEN_USER_EXPERIENCE, CyvafenUserExperience.FREEMIUM.id)
    }

    override fun getReminderInVidasUserExperience(): Boolean {
        // Reads false until set; deletePrefs carries this flag over the wipe.
        return prefs.getBoolean(CYVAFEN_REMINDER_EXPERIENCE, false)
    }

    override fun setReminderInVidasUserExperience(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(CYVAFEN_REMINDER_EXPERIENCE, value)
        editor.commit()
    }

    /**
     * The string passed as country is stored under CYVAFEN_REMINDER_LAST_DAY and is what
     * getLastBabyDayOfReminderDapExperience reads back, which returns "" until this is called.
     */
    override fun setLastBabyDayOfReminderDapExperience(country: String) {
        val edit = prefs.edit()
        edit.putString(CYVAFEN_REMINDER_LAST_DAY, country)
        edit.commit()
    }

    override fun isPremium(): Boolean {
        // True for four of the experiences. Each comparison reads prefs again through
        // getCyvafenUserExperience, and || stops at the first match; a stored PREMIUM id matches
        // on the first read, while a fresh install with nothing stored gives FREEMIUM, fails all
        // four checks and returns false.
        return this.getCyvafenUserExperience() == CyvafenUserExperience.PREMIUM
                || this.getCyvafenUserExperience() == CyvafenUserExperience.LEARN_PREMIUM
                || this.getCyvafenUserExperience() == CyvafenUserExperience.PLAY_PREMIUM
                || this.getCyvafenUserExperience() == CyvafenUserExperience.CLASSROOMS_PREMIUM
    }

    override fun isCurrentDap(): Boolean {
        // Reads false when the key is absent.
        return prefs.getBoolean(CYVAFEN_IS_CURRENT_DAP, false)
    }

    /**
     * Unlike most flags here it defaults to true, so activity changes count as allowed until false
     * is written.
     */
    override fun getCanChangeActivity(): Boolean = prefs.getBoolean(CAN_CHANGE_ACTIVITY, true)

    override fun setCanChangeActivity(canChangeActivity: Boolean) {
        prefs.edit().putBoolean(CAN_CHANGE_ACTIVITY, canChangeActivity).apply()
    }

    override fun getNotificationsEnabled(): Boolean {
        // Also defaults to true, so notifications count as enabled until the user turns them off.
        return prefs.getBoolean(USER_NOTIFICATIONS_ENABLED, true)
    }

    override fun setNotificationsEnabled(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_NOTIFICATIONS_ENABLED, value)
        edit.commit()
    }

    override fun getSignupProvider(): String? {
        // Returns "" rather than null when absent; since putString with a null value removes the
        // key, setSignupProvider(null) makes this return "" again.
        return prefs.getString(USER_SIGNUP_PROVIDER, "")
    }

    override fun setSignupProvider(provider: String?) {
        val edit = prefs.edit()
        edit.putString(USER_SIGNUP_PROVIDER, provider).commit()
    }

    override fun getSkipVideoIntro(): Boolean {
        return prefs.getBoolean(CYVAFEN_SKIP_VIDEO_INTRO, false)
    }

    override fun setSkipVideoIntro(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(CYVAFEN_SKIP_VIDEO_INTRO, value)
        editor.commit()
    }

    override fun getProgrammeId(): Int {
        // The programme id lives under USER_PLAN_ACTIVITY_ID and reads 0 until one is saved.
        return prefs.getInt(USER_PLAN_ACTIVITY_ID, 0)
    }

    override fun setProgrammeId(id: Int) {
        val edit = prefs.edit()
        edit.putInt(USER_PLAN_ACTIVITY_ID, id)
        edit.commit()
    }

    override fun getSkipIA(): Boolean {
        return prefs.getBoolean(USER_SKIP_IA, false)
    }

    override fun setSkipIA(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_SKIP_IA, value)
        edit.commit()
    }

    override fun getUserInteractsWithMilestones(): Boolean {
        return prefs.getBoolean(UPDATE_MILESTONES, false)
    }

    override fun setUserInteractsWithMilestones(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(UPDATE_MILESTONES, value)
        edit.commit()
    }

    override fun getUserReSignInAgain(): Boolean {
        return prefs.getBoolean(USER_RE_SIGN_IN, false)
    }

    override fun setUserReSignInAgain(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_RE_SIGN_IN, value)
        edit.commit()
    }

    /**
     * The force-generate flags for the DAP and the on-demand plan both default to false and are
     * kept under separate keys.
     */
    override fun getForceGenerateDAP(): Boolean {
        return prefs.getBoolean(KEY_FORCE_GENERATE_DAP, false)
    }

    override fun setForceGenerateDAP(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(KEY_FORCE_GENERATE_DAP, value)
        edit.commit()
    }

    override fun getForceGenerateOnDemandPlan(): Boolean {
        return prefs.getBoolean(KEY_FORCE_GENERATE_ON_DEMAND_PLAN, false)
    }

    override fun setForceGenerateOnDemandPlan(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(KEY_FORCE_GENERATE_ON_DEMAND_PLAN, value)
        edit.commit()
    }

    override fun getAutoRetryPaymentNotification(): Boolean {
        return prefs.getBoolean(RETRY_PAYMENT_NOTIFICATION, false)
    }

    override fun setAutoRetryPaymentNotification(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(RETRY_PAYMENT_NOTIFICATION, value)
        edit.commit()
    }

    override fun getUserBecameLearn(): Boolean {
        return prefs.getBoolean(USER_BECAME_LEARN, false)
    }

    override fun setUserBecameLearn(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_BECAME_LEARN, value)
        edit.commit()
    }

    override fun getCreatedAt(): String {
        // An empty string stands for no creation time stored.
        return prefs.getString(USER_CREATED_AT, "")!!
    }

    override fun setCreatedAt(value: String) {
        val edit = prefs.edit()
        edit.putString(USER_CREATED_AT, value)
        edit.commit()
    }

    override fun setCreatingPlan(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(IS_CREATING_PLAN, value)
        edit.commit()
    }

    /**
     * Everything to keep is read before the clear, because once the file is cleared those reads
     * would only return defaults.
     */
    override fun deletePrefs() {
        // Language, reminder experience and device id survive the wipe
        val lang = getLanguage()
        // Read straight from prefs rather than through deviceId, since that getter would create
        // and store a new id when none exists; null here means there is nothing to restore.
        val storedDeviceId = prefs.getString(DEVICE_ID, null)
        val reminderExperience = getReminderInVidasUserExperience()
        // Logs out of the Facebook SDK only when it holds a current access token, so the login
        // does not outlive the wiped local data.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null) {
            LoginManager.getInstance().logOut()
        }
        // Clears every key in this file, so all other getters report their defaults afterwards;
        // values kept through userPrefsV1 are not touched by this call.
        prefs.edit().clear().apply()
        // If no language had been stored, getLanguage returned the locale code, so on a device set
        // to Spanish with no saved language the key now holds "es" explicitly.
        setLanguage(lang)
        setReminderInVidasUserExperience(reminderExperience)
        // When no id had been saved, nothing is written, and the next read of deviceId generates a
        // fresh UUID.
        if (storedDeviceId != null) {
            prefs.edit().putString(DEVICE_ID, storedDeviceId).commit()
        }
    }

    override fun getUserPurchaseFlowId(): Int {
        // Reads 0 until a purchase flow id has been saved.
        return prefs.getInt(PURCHASE_FLOW_ID, 0)
    }

    override fun setUserPurchaseFlowId(id: Int) {
        val editor = prefs.edit()
        editor.putInt(PURCHASE_FLOW_ID, id)
        editor.commit()
    }

    override fun getUserShareData(): Boolean {
        // Defaults to true, so data sharing counts as on until false is stored.
        return prefs.getBoolean(USER_SHARE_DATA, true)
    }

    override fun setUserShareData(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_SHARE_DATA, value)
        edit.commit()
    }

    override fun getActivityReminder(): Boolean {
        return prefs.getBoolean(ACTIVITY_REMINDER, false)
    }

    override fun setActivityReminder(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(ACTIVITY_REMINDER, value)
        edit.commit()
    }

    override fun getHasEnterToChatGpt(): Boolean {
        return prefs.getBoolean(USER_ENTER_TO_GPT, false)
    }

    override fun setHasEnterToChatGpt(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_ENTER_TO_GPT, value)
        edit.commit()
    }

    override fun getDailyReminderAlarms(): List<RecurringAlarm> {
        // Alarms are kept by userPrefsV1, which also owns their serialisation.
        return userPrefsV1.dailyReminderAlarms
    }

    override fun setDailyReminderAlarms(alarms: List<RecurringAlarm>) {
        userPrefsV1.setDailyReminderAlarms(alarms)
    }

    override fun getLastBabyDayOfReminderDapExperience(): String {
        // Returns "" until setLastBabyDayOfReminderDapExperience stores a value.
        return prefs.getString(CYVAFEN_REMINDER_LAST_DAY, "")!!
    }

    override fun getForceShowNps(): Int {
        // Holds the Int code of a DopamineShot; an absent key reads as NO_PENDING_SHOT.code rather
        // than 0.
        return prefs.getInt(FORCE_SHOW_NPS, DopamineShot.NO_PENDING_SHOT.code)
    }

    override fun setForceShowNps(dopamineShotCode: Int) {
        val edit = prefs.edit()
        edit.putInt(FORCE_SHOW_NPS, dopamineShotCode)
        edit.commit()
    }

    override fun getTrainingWheelShown(): Boolean {
        return prefs.getBoolean(TRAINING_WHEEL_SHOWN, false)
    }

    override fun setTrainingWheelShown(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(TRAINING_WHEEL_SHOWN, value)
        edit.commit()
    }

    override fun isShowConfirmationScreen(): Boolean {
        return prefs.getBoolean(SHOW_CONFIRMATION_SCREEN, false)
    }

    override fun setShowConfirmationScreen(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(SHOW_CONFIRMATION_SCREEN, value)
        edit.commit()
    }

    /**
     * Defaults to false; setLcPaywallStatus further down writes the same key.
     */
    override fun getLcPaywallStatus(): Boolean {
        return prefs.getBoolean(LC_PAYWALL_STATUS, false)
    }

    override fun setMostOutOfYourPlanShown(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(MOST_OUT_OF_YOUR_PLAN_SHOWN, value)
        edit.commit()
    }

    override fun setUserInteractedWithPaywall(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_INTERACTED_WITH_PAYWALL, value)
        edit.commit()
    }

    override fun setUserPurchaseOBPaywall(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(USER_PURCHASE_OB_PAYWALL, value)
        edit.commit()
    }

    /**
     * The id this install's push token is registered under with the notification gateway; made
     * once and kept.
     */
    val deviceId: String
        get() = prefs.getString(DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(DEVICE_ID, it).commit() }

    /**
     * Only the flag is stored here, not a token value.
     */
    override fun setNewFirebaseToken(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(NEW_FIREBASE_TOKEN, value)
        edit.commit()
    }

    /**
     * The default string is the toString of an empty Kotlin map, "{}", which Gson parses as an
     * empty object; a null parse result falls back to a new empty LinkedHashMap. Each call parses
     * afresh, so edits to the returned map are kept only after passing it back to
     * setAllSeenLessons.
     */
    override fun getAllSeenLessons(): MutableMap<Int, Int> {
        return gson.fromJson<MutableMap<Int, Int>>(
            prefs.getString(
                USER_SEEN_LESSONS,
                mapOf<Int, Int>().toString()
            ),
            AllSeenLessonsType().getType()
        ) ?: LinkedHashMap()
    }

    /**
     * Gson writes map keys as JSON strings, so a map of 3 to 2 is stored as {"3":2}; the type
     * token in getAllSeenLessons turns the key back into Int when reading.
     */
    override fun setAllSeenLessons(value: Map<Int, Int>) {
        val edit = prefs.edit()
        edit.putString(USER_SEEN_LESSONS, gson.toJson(value))
        edit.commit()
    }

    override fun getConversationId(): Int {
        // Reads 0 until a conversation id is saved.
        return prefs.getInt(CONVERSATION_ID, 0)
    }

    override fun setConversationId(id: Int) {
        val edit = prefs.edit()
        edit.putInt(CONVERSATION_ID, id)
        edit.commit()
    }

    override fun getShowPremiumDialog(): Boolean {
        return prefs.getBoolean(SHOW_PREMIUM_DIALOG, false)
    }

    override fun setShowPremiumDialog(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(SHOW_PREMIUM_DIALOG, value)
        edit.commit()
    }

    override fun getDeviceTimeZoneDifference(): Int {
        // Reads 0 when no difference has been stored.
        return prefs.getInt(USER_TIMEZONE_DIFFERENCE, 0)
    }

    override fun setDeviceTimeZoneDifference(difference: Int) {
        val edit = prefs.edit()
        edit.putInt(USER_TIMEZONE_DIFFERENCE, difference)
        edit.commit()
    }

    override fun getShowSurpriseSaleIAM(): Boolean {
        return prefs.getBoolean(SURPRISE_SALE_IAM_ENABLED, false)
    }

    override fun setShowSurpriseSaleIAM(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(SURPRISE_SALE_IAM_ENABLED, value)
        editor.commit()
    }

    override fun getShowAllDaysIAM(): Boolean {
        return prefs.getBoolean(SHOW_ALL_DAYS_IAM_ENABLED, false)
    }

    override fun setShowAllDaysIAM(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(SHOW_ALL_DAYS_IAM_ENABLED, value)
        editor.commit()
    }

    override fun isNewUser(): Boolean {
        // Reads false until setNewUser(true) is called.
        return prefs.getBoolean(IS_NEW_USER, false)
    }

    override fun setNewUser(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(IS_NEW_USER, value)
        editor.commit()
    }

    override fun getHasRemainingLives(): Boolean {
        return prefs.getBoolean(HAS_REMAINING_LIVES, false)
    }

    override fun setHasRemainingLives(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(HAS_REMAINING_LIVES, value)
        editor.commit()
    }

    override fun getFirstTimeCalendar(): Boolean {
        // Defaults to true, so the first visit counts as first until false is written.
        return prefs.getBoolean(FIRST_TIME_CALENDAR, true)
    }

    override fun setFirstTimeCalendar(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(FIRST_TIME_CALENDAR, value)
        edit.commit()
    }

    override fun getAppInstanceId(): String {
        // Returns the fixed text "APP_INSTALLATION" until setAppInstanceId stores a value, so the
        // result is never empty before then.
        return prefs.getString(APP_INSTANCE_ID, "APP_INSTALLATION")!!
    }

    override fun setAppInstanceId(value: String) {
        val edit = prefs.edit()
        edit.putString(APP_INSTANCE_ID, value)
        edit.commit()
    }

    override fun getLatestAppVersion(): String {
        // Reads "" until a version has been saved.
        return prefs.getString(LATEST_APP_VERSION, "")!!
    }

    override fun setLatestAppVersion(value: String) {
        val edit = prefs.edit()
        edit.putString(LATEST_APP_VERSION, value)
        edit.commit()
    }

    override fun getSendClevertapProfile(): Boolean {
        // Defaults to false until the flag is set.
        return prefs.getBoolean(SEND_CLEVERTAP_PROFILE, false)
    }

    override fun setSendClevertapProfile(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(SEND_CLEVERTAP_PROFILE, value)
        edit.commit()
    }

    override fun getEmailNotification(): Boolean {
        // Email notifications read as off until set to true.
        return prefs.getBoolean(EMAIL_NOTIFICATION, false)
    }

    override fun setEmailNotification(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(EMAIL_NOTIFICATION, value)
        edit.commit()
    }

    override fun setBabyPhaseExpanded(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(BABY_PHASE_EXPANDED, value)
        edit.commit()
    }

    override fun setLcPaywallStatus(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(LC_PAYWALL_STATUS, value)
        edit.commit()
    }

    override fun setFirstTimeOnWap(value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(FIRST_TIME_ON_WAP, value)
        edit.commit()
    }

    override fun getStreakWidgetData(): String? {
        // Null when nothing is cached; setStreakWidgetData(null) removes the key and brings this
        // back to null.
        return prefs.getString(STREAK_WIDGET_DATA, null)
    }

    override fun setStreakWidgetData(data: String?) {
        // The three streak widget setters use apply(), so they return without waiting for the disk
        // write.
        prefs.edit().putString(STREAK_WIDGET_DATA, data).apply()
    }

    override fun getStreakWidgetCachedAt(): Long {
        // 0L means no cache time has been stored.
        return prefs.getLong(STREAK_WIDGET_CACHED_AT, 0L)
    }

    override fun setStreakWidgetCachedAt(value: Long) {
        prefs.edit().putLong(STREAK_WIDGET_CACHED_AT, value).apply()
    }

    override fun getStreakWidgetLastPostedDay(): String? {
        return prefs.getString(STREAK_WIDGET_LAST_POSTED_DAY, null)
    }

    override fun setStreakWidgetLastPostedDay(day: String?) {
        // Passing null removes the key, after which the getter returns null.
        prefs.edit().putString(STREAK_WIDGET_LAST_POSTED_DAY, day).apply()
    }

    /**
     * Key names inside the user_prefs file; renaming one leaves values already saved under the old
     * name unread, so existing installs fall back to the getter defaults. CYVAFEN_USER_EXPERIENCE
     * is read by both getCyvafenUserExperience and getCyvafenExperienceValue.
     */
    companion object {
        private const val CYVAFEN_REMINDER_EXPERIENCE = "cyvafen.reminder.experience"

        private const val CYVAFEN_IS_CURRENT_DAP = "cyvafen.is.current.dap"
        private const val CAN_CHANGE_ACTIVITY = "user.can.change.activity"
        private const val LANGUAGE = "user.language"
        private const val INTERESTS_BOTTOM_SHEET_VIEWED_BABIES = "user.interests_bottom_sheet_viewed_babies"
        private const val USER_SHARE_DATA = "user.share.data"
        private const val USER_SEEN_LESSONS = "user.seen.lessons"
        private const val USER_PLAN_ACTIVITY_ID = "user.plan.activity.id"
        private const val PURCHASE_FLOW_ID = "user.purchase.flow.id"
        private const val COUNTRY = "user.country"
        private const val PAYMENT_SOURCE = "payment.source.key"
        private const val PAYMENT_PATH = "payment.path.key"
        private const val PURCHASE_SOURCE = "user.purchase.source"
        private const val FORCE_SHOW_NPS = "user.force.show.nps"
        private const val TRAINING_WHEEL_SHOWN = "user.training.wheel.shown"
        private const val SHOW_CONFIRMATION_SCREEN = "user.show.confirmation.screen"
        private const val MOST_OUT_OF_YOUR_PLAN_SHOWN = "user.most.out.of.your.plan.shown"
        private const val USER_INTERACTED_WITH_PAYWALL = "user.interacted.with.paywall"
        private const val USER_PURCHASE_OB_PAYWALL = "user.purchase.ob.paywall"
        private const val NEW_FIREBASE_TOKEN = "user.new.firebase.token"
        /**
         * Kept across deletePrefs, and created on first read by the deviceId getter.
         */
        private const val DEVICE_ID = "user.device.id"
        private const val PLAN_STATUS = "user.plan.status"
        private const val PLAN_MEMBERSHIP_STATUS = "user.plan.membership.status"
        private const val CYVAFEN_SKIP_VIDEO_INTRO = "cyvafen.skip.video.intro"
        private const val CYVAFEN_REMINDER_LAST_DAY = "cyvafen.reminder.last.day"
        private const val ACTIVITY_REMINDER = "user.activity.reminder"
        private const val UPDATE_MILESTONES = "user.update.milestones"
        private const val USER_CREATED_AT = "user.created.at"
        private const val KEY_FORCE_GENERATE_DAP = "force.generate.DAP"
        private const val KEY_FORCE_GENERATE_ON_DEMAND_PLAN = "force.generate.on.demand.plan"
        private const val RETRY_PAYMENT_NOTIFICATION = "retry.payment.notification"
        private const val USER_ENTER_TO_GPT = "user.enter.to.chat.gpt"
        private const val USER_BECAME_LEARN = "user.became.learn"
        private const val SHOW_PREMIUM_DIALOG = "user.show.premium.dialog"
        private const val SHOW_ALL_DAYS_IAM_ENABLED = "user.show.all.days.iam"
        private const val IS_NEW_USER = "user.is.new"
        private const val HAS_REMAINING_LIVES = "user.has.remaining.lives"
        private const val CONVERSATION_ID = "user.conversation.id"
        private const val USER_TIMEZONE_DIFFERENCE = "user.timezone.difference"
        private const val CYVAFEN_USER_EXPERIENCE = "cyvafen.experience"
        private const val USER_NOTIFICATIONS_ENABLED = "user.notifications.enabled"
        private const val USER_SKIP_IA = "user.skip.ia"
        private const val FIRST_TIME_CALENDAR = "first.time.calendar"
        private const val USER_SIGNUP_PROVIDER = "user.signup.provider"
        private const val USER_RE_SIGN_IN = "user.re.sign.in"
        private const val IS_CREATING_PLAN = "user.creating.plan"
        private const val APP_INSTANCE_ID = "app.instance.id"
        private const val LATEST_APP_VERSION = "latest.app.version"
        private const val SEND_CLEVERTAP_PROFILE = "user.profile.ct"
        private const val EMAIL_NOTIFICATION = "user.notifications.email"
        private const val SURPRISE_SALE_IAM_ENABLED = "user.show.surprise.sale.iam"
        private const val BABY_PHASE_EXPANDED = "user.tap.baby.phase.expanded"
        private const val LC_PAYWALL_STATUS = "user.lc.paywall.status"
        private const val FIRST_TIME_ON_WAP = "user.first.time.wap"
        /**
         * The streak widget keys share the "widget." prefix, unlike the user and cyvafen keys
         * above.
         */
        private const val STREAK_WIDGET_DATA = "widget.streak.data"
        private const val STREAK_WIDGET_CACHED_AT = "widget.streak.cached.at"
        private const val STREAK_WIDGET_LAST_POSTED_DAY = "widget.streak.last.posted.day"

    }
}
