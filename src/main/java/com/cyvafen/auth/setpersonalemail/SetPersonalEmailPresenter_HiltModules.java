package com.cyvafen.auth.setpersonalemail;

public final class SetPersonalEmailPresenter_HiltModules {
    /**
     * Hilt key module for the {@link SetPersonalEmailPresenter}
     */
    public static final class KeyModule {
        /**
         * Always returns true, whatever the input or state.
         */
        public static boolean provide() {
            return true;
        }
    }
}
