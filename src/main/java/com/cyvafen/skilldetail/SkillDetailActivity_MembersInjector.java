/*
 * Static setters that write a user-preferences object and a baby-preferences object into a
 * SkillDetailActivity's fields, one per call.
 */
package com.cyvafen.skilldetail;

import com.cyvafen.data.IBabyPrefs;
import com.cyvafen.data.IUserPrefs;

public final class SkillDetailActivity_MembersInjector {
  public static void injectUserPrefs(SkillDetailActivity instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectBabyPrefs(SkillDetailActivity instance, IBabyPrefs babyPrefs) {
    instance.babyPrefs = babyPrefs;
  }
}
