package com.cyvafen.nps;

import com.cyvafen.data.ICyvafenPrefs;

public final class NpsActivity_MembersInjector {
  /**
   * Assigns the field directly, so cyvafenPrefs cannot be private.
   */
  public static void injectCyvafenPrefs(NpsActivity instance, ICyvafenPrefs cyvafenPrefs) {
    instance.cyvafenPrefs = cyvafenPrefs;
  }
}
