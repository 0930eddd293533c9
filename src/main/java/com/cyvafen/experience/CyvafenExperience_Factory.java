package com.cyvafen.experience;

import dagger.internal.Provider;

/**
 * Creates CyvafenExperience with no arguments; its fields are set separately through
 * CyvafenExperience_MembersInjector.
 */
public final class CyvafenExperience_Factory implements Provider<CyvafenExperience> {
  @Override
  public CyvafenExperience get() {
    return newInstance();
  }

  public static CyvafenExperience newInstance() {
    return new CyvafenExperience();
  }
}
