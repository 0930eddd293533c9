package com.cyvafen.auth.home.signup;

public final class SignUpViewModel_HiltModules {
    /**
     * Hilt key module for the {@link SignUpViewModel}
     */
    public static final class KeyModule {
        /**
         * Always returns true; the method takes no input and keeps no state.
         */
        public static boolean provide() {
            return true;
        }
    }
}
