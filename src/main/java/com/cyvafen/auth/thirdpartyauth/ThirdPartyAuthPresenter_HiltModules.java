package com.cyvafen.auth.thirdpartyauth;

public final class ThirdPartyAuthPresenter_HiltModules {
    /**
     * Hilt key module for the {@link ThirdPartyAuthPresenter}
     */
    public static final class KeyModule {
        /**
         * Constant true; the method has no parameters and reads no state.
         */
        public static boolean provide() {
            return true;
        }
    }
}
