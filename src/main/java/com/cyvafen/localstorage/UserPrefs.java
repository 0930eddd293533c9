/*
 * Keeps user, family and current-baby settings in the private "user_prefs" SharedPreferences file,
 * one key per value. Lists and alarms are stored as Gson JSON strings. Each setter opens an editor
 * and writes its key. Most setters persist with apply, while the token, user id, premium flag,
 * owner flag and family id and name use commit. saveFamily writes the family keys, the baby list
 * and the first baby's details in one batch. Getters return a fixed default when a key is missing.
 */
package com.cyvafen.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvafen.data.IUserPrefs;
import com.cyvafen.model.babies.SimpleBaby;
import com.cyvafen.model.babies.babyresponse.Baby;
import com.cyvafen.model.babies.babyresponse.BabyAvatar;
import com.cyvafen.model.common.Gender;
import com.cyvafen.model.dap.reminder.RecurringAlarm;
import com.cyvafen.model.families.Family;
import com.cyvafen.model.initialassessment.Alarm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserPrefs implements IUserPrefs {

  /**
   * All reads and writes go through this one preferences file.
   */
  private final SharedPreferences mPreferences;
  /**
   * Gson is used to turn the baby list, reminder alarms and assessment alarm to and from JSON.
   */
  private final Gson gson;

  public UserPrefs(Context context, Gson gson) {
    // The application context is used, so the preferences object is not tied to the lifetime of
    // the context that was passed in.
    mPreferences = context.getApplicationContext()
        .getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    this.gson = gson;
  }

  /**
   * Save current family in sharedPreferences
   *
   * @param fam Family
   */
  @Override
  public void saveFamily(Family fam) {
    // A null family is ignored and nothing is written.
    if (fam != null) {
      SharedPreferences.Editor settings = mPreferences.edit();
      settings.putString("user.fam.owner.name", fam.getName());
      settings.putBoolean("user.fam.owner", fam.getSelfOwner());
      settings.putInt("user.fam_id", fam.getId());
      // Requires getMembership() to be non-null, or this line throws NullPointerException before
      // any key is saved.
      settings.putInt("user.relationship", fam.getMembership().getRelationship());
      // A null baby list counts as zero babies.
      int sizeBabies =
          fam.getBabies() != null ? fam.getBabies().size() : 0;// Tamanio lista bebes
      settings.putInt("user.list_babies", sizeBabies == 0 ? 0 : sizeBabies);// Tamanio lista bebes
      // Writes the baby list JSON into the same editor, so it is saved by the single apply at the
      // end along with the other keys.
      saveCurrentFamilyBabies(settings, fam.getBabies());

      // With at least one baby, the first one in the list becomes the current baby. With zero
      // babies the existing current-baby keys are left as they were.
      if (sizeBabies >= 1) {
        // Set first baby summary
        Baby babySummary = fam.getBabies().get(0);
        settings.putInt("user.current_baby", babySummary.getId());
        settings.putString("user.current_baby_name", babySummary.getName());
        if (babySummary.getAvatar() != null) {
          settings.putString("user.current_baby_avatar", babySummary.getAvatar().getSize1());
        } else {
          // Clears the avatar key so that getCurrentBabyAvatar falls back to "" instead of keeping
          // an earlier baby's avatar.
          settings.remove("user.current_baby_avatar");
        }
        settings.putInt("user.current_baby_age_months", babySummary.getDevelopmentalAgeInMonths());
        settings.putString("user.current_baby_gender", babySummary.getGender());
      }
      // One apply saves every key set above together, writing to disk in the background.
      settings.apply();
    }
  }

  /**
   * Save credentials
   */
  public void saveCredential(String email, String pass) {
    // Both values are trimmed first, so a null email or password throws NullPointerException and
    // nothing is saved.
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.email", email.trim());
    settings.putString("user.password", pass.trim());
    settings.apply();
  }

  /**
   * Get credentials
   *
   * @return array (email, password)
   */
  @Override
  public String[] getCredential() {
    // Index 0 holds the email and index 1 the password. A missing key yields "" rather than null.
    String[] credentials = new String[2];
    credentials[0] = mPreferences.getString("user.email", "");
    credentials[1] = mPreferences.getString("user.password", "");
    return credentials;
  }

  /**
   * Returns null when no token has been saved.
   */
  @Override
  public String getAccessToken() {
    return mPreferences.getString("user.token", null);
  }

  /**
   * Uses commit, which writes to disk synchronously before returning, unlike the apply used by
   * most setters.
   */
  public void setAccessToken(String accessToken) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.token", accessToken);
    settings.commit();
  }

  /**
   * Returns 0 when no user id is stored.
   */
  @Override
  public int getIdUser() {
    return mPreferences.getInt("user.id", 0);
  }

  public void setUserId(int userId) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.id", userId);
    settings.commit();
  }

  @Override
  public Gender getUserGender() {
    String genderPrefs = mPreferences.getString("user.gender", "");
    // Matching is exact and case-sensitive, so a missing key, "" or any other text gives UNKNOWN.
    if (genderPrefs != null) {
      if (genderPrefs.equals("female")) {
        return Gender.FEMALE;
      }
      if (genderPrefs.equals("male")) {
        return Gender.MALE;
      }
    }
    return Gender.UNKNOWN;
  }

  /**
   * The gender must be non-null, because its getValue() is stored.
   */
  @Override
  public void setUserGender(Gender gender) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.gender", gender.getValue());
    settings.apply();
  }

  @Override
  public String getUserLastname() {
    return mPreferences.getString("user.lastname", "");
  }

  @Override
  public void setUserLastname(String lastname) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.lastname", lastname);
    settings.apply();
  }

  /**
   * Unlike lastname, which defaults to "", an unset birthday reads as null.
   */
  @Override
  public String getUserBirthday() {
    return mPreferences.getString("user.birthday", null);
  }

  @Override
  public void setUserBirthday(String birthday) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.birthday", birthday);
    settings.apply();
  }

  /**
   * Defaults to the string "missing" when no avatar is stored.
   */
  @Override
  public String getUserAvatar() {
    return mPreferences.getString("user.avatar", "missing");
  }

  @Override
  public void setUserAvatar(String userAvatar) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.avatar", userAvatar);
    settings.apply();
  }

  /**
   * Defaults to "KIN" when no source has been set.
   */
  public String getUserSource() {
    return mPreferences.getString("user.source", "KIN");
  }

  public void setUserSource(String source) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.source", source);
    settings.apply();
  }

  @Override
  public void setUserName(String userName) {
    SharedPreferences.Editor settings = mPreferences.edit();
    // Names over 18 characters are cut to their first 18 and given "..." as a suffix. For example,
    // a 25-character name is stored as 21 characters, and getUserName returns that shortened form.
    // A null name throws NullPointerException.
    if (userName.length() > 18) {
      settings.putString("user.name", userName.substring(0, 18) + "...");
    } else {
      settings.putString("user.name", userName);
    }
    settings.apply();
  }

  @Override
  public String getUserName() {
    return mPreferences.getString("user.name", "");
  }

  public void setIsPremium(final boolean isPremium) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putBoolean("user.is.premium", isPremium);
    settings.commit();
  }

  /**
   * Reads false until setIsPremium stores a value.
   */
  public boolean isPremium() {
    return mPreferences.getBoolean("user.is.premium", false);
  }

  @Override
  public void setDapDates(String dapDates) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.dap.dates.begins.ends", dapDates);
    settings.apply();
  }

  @Override
  public String getDapDates() {
    return mPreferences.getString("user.dap.dates.begins.ends", null);
  }

  /**
   * Shares the "user.fam.owner" key with saveFamily, and isSelfOwner reads it.
   */
  public void setSelfOwner(boolean selfOwner) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putBoolean("user.fam.owner", selfOwner);
    settings.commit();
  }

  /**
   * Returns 0 when no family has been saved.
   */
  public int getIdFamily() {
    return mPreferences.getInt("user.fam_id", 0);
  }

  public void setFamilyId(int familyId) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.fam_id", familyId);
    settings.commit();
  }

  public String getFamilyOwnName() {
    return mPreferences.getString("user.fam.owner.name", "");
  }

  /**
   * Overwrites the same "user.fam.owner.name" key that saveFamily fills from the family's name.
   */
  public void setFamilyName(String familyName) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.fam.owner.name", familyName);
    settings.commit();
  }

  @Override
  public void setRelationship(int userRelationship) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.relationship", userRelationship);
    settings.apply();
  }

  @Override
  public int getRelationship() {
    return mPreferences.getInt("user.relationship", 0);
  }

  public void setIncrementBabiesLength(int number) {
    // Read-modify-write on the stored count, starting from 0 if missing. A number of -1 lowers it.
    // For example, a stored 2 plus 1 saves 3.
    int countBabies = mPreferences.getInt("user.list_babies", 0) + number;
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.list_babies", countBabies);
    settings.apply();
  }

  public int getIncrementBabiesLength() {
    return mPreferences.getInt("user.list_babies", 0);
  }

  /**
   * Removing the key makes getIncrementBabiesLength read 0 again.
   */
  @Override
  public void removeIncrementBabiesLength() {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.remove("user.list_babies");
    settings.apply();
  }

  /**
   * Sets the count outright, replacing any value that saveFamily or the increment method stored.
   */
  public void setNumberOfBabies(int number) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.list_babies", number);
    settings.apply();
  }

  @Override
  public void setCurrentBabyId(final int babyId) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.current_baby", babyId);
    settings.apply();
  }

  /**
   * Returns 0 when no current baby is stored.
   */
  @Override
  public int getCurrentBabyId() {
    return mPreferences.getInt("user.current_baby", 0);
  }

  @Override
  public void setBabyAgeMonths(final int ageMonths) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.current_baby_age_months", ageMonths);
    settings.apply();
  }

  @Override
  public int getBabyAgeMonths() {
    return mPreferences.getInt("user.current_baby_age_months", 0);
  }

  @Override
  public void setCurrentBabyName(final String babyName) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.current_baby_name", babyName);
    settings.apply();
  }

  /**
   * Falls back to the text "Baby" when no name is stored.
   */
  @Override
  public String getCurrentBabyName() {
    return mPreferences.getString("user.current_baby_name", "Baby");
  }

  @Override
  public void setCurrentBabyGender(Gender gender) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.current_baby_gender", gender.getValue());
    settings.apply();
  }

  @Override
  public Gender getCurrentBabyGender() {
    // The "" default keeps the switch from getting null when the key is missing, because switching
    // on a null String throws.
    final String genderString = mPreferences.getString("user.current_baby_gender", "");
    switch (genderString) {
      case "male":
        return Gender.MALE;
      case "female":
        return Gender.FEMALE;
      default:
        return Gender.UNKNOWN;
    }
  }

  /**
   * Returns "" when saveFamily removed the avatar or none was ever set.
   */
  @Override
  public String getCurrentBabyAvatar() {
    return mPreferences.getString("user.current_baby_avatar", "");
  }

  @Override
  public void setCurrentBabyAvatar(final String babyAvatar) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.current_baby_avatar", babyAvatar);
    settings.apply();
  }

  @Override
  public void setPendingNewSkill(boolean pendingNewSkill) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putBoolean("user.baby.pending.new.skill", pendingNewSkill);
    settings.apply();
  }

  /**
   * Defaults to "en" when no language is stored.
   */
  @Override
  public String getLanguage() {
    return mPreferences.getString("user.language", "en");
  }

  @Override
  public int sessionCount() {
    return mPreferences.getInt("user.session.count", 0);
  }

  @Override
  public void setSessionCount(int sessionCount) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putInt("user.session.count", sessionCount);
    settings.apply();
  }

  @Override
  public List<RecurringAlarm> getDailyReminderAlarms() {
    // The anonymous TypeToken keeps the generic List<RecurringAlarm> type, so Gson builds
    // RecurringAlarm elements instead of plain maps.
    Type listType = new TypeToken<List<RecurringAlarm>>() {
    }.getType();
    // With the key missing, Gson gets "" and returns null.
    List<RecurringAlarm> alarms =
        gson.fromJson(mPreferences.getString("user.daily.reminder.alarms", ""), listType);
    // A null from Gson becomes a new empty list, so callers never get null here.
    return alarms != null ? alarms : new ArrayList<>();
  }

  @Override
  public Alarm getInitialAssessmentAlarm() {
    // Unlike the reminder list, there is no fallback here: an unset key returns null.
    return gson.fromJson(mPreferences.getString("user.initial.assessment.alarm", ""), Alarm.class);
  }

  @Override
  public void setInitialAssessmentAlarm(Alarm alarm) {
    SharedPreferences.Editor settings = mPreferences.edit();
    // Gson turns a null alarm into the text "null", which reads back as null.
    settings.putString("user.initial.assessment.alarm", gson.toJson(alarm));
    settings.apply();
  }

  /**
   * Stored as JSON under the key that getDailyReminderAlarms reads.
   */
  @Override
  public void setDailyReminderAlarms(List<RecurringAlarm> alarms) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putString("user.daily.reminder.alarms", gson.toJson(alarms));
    settings.apply();
  }

  @Override
  public void setEmailNotificationsEnabled(boolean enabled) {
    SharedPreferences.Editor settings = mPreferences.edit();
    settings.putBoolean("user.email.notifications.enabled", enabled);
    settings.apply();
  }

  /**
   * Defaults to true, so notifications count as enabled until false is saved.
   */
  @Override
  public boolean getEmailNotificationsEnabled() {
    return mPreferences.getBoolean("user.email.notifications.enabled", true);
  }

  /**
   * Only adds to the given editor and never applies it. The caller must apply or commit for the
   * list to be saved.
   */
  private void saveCurrentFamilyBabies(SharedPreferences.Editor editor, List<Baby> babies) {
    List<SimpleBaby> simpleBabies = new ArrayList<>();
    // A null list is saved as the JSON of an empty list.
    if (babies != null) {
      for (final Baby baby : babies) {
        final BabyAvatar avatar = baby.getAvatar();
        String resolution = "";
        // A baby with no avatar or no first-size image is stored with "" as its resolution.
        if (avatar != null && avatar.getSize1() != null) {
          resolution = avatar.getSize1();
        }
        simpleBabies.add(
            new SimpleBaby(baby.getId(), baby.getName(), baby.getGender(), resolution));
      }
    }

    editor.putString("user.family.babies", gson.toJson(simpleBabies));
  }

  /**
   * Returns false when the key is unset.
   */
  @Override
  public boolean getIsCurrentDap() {
    return mPreferences.getBoolean("cyvafen.is.current.dap", false);
  }

  /**
   * Reads true until setSlideshowSeen stores false. No method here sets it back to true.
   */
  @Override
  public boolean isFirstSlideshow() {
    return mPreferences.getBoolean("user.first.slideshow", true);
  }

  @Override
  public void setSlideshowSeen() {
    mPreferences.edit().putBoolean("user.first.slideshow", false).apply();
  }

  @Override
  public void setSpreadTheWordCardSeen(boolean seen) {
    mPreferences.edit().putBoolean("user.spread.the.word.card.seen", seen).apply();
  }

  /**
   * Defaults to false. The value comes from saveFamily or setSelfOwner.
   */
  @Override
  public boolean isSelfOwner() {
    return mPreferences.getBoolean("user.fam.owner", false);
  }
}
