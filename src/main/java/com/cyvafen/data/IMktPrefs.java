/*
 * Holds the marketing switches: whether to show an in-app message and whether the user counts as
 * new for it, the campaign title, and the promo-code flags of the paywall and of PP.
 */
package com.cyvafen.data;

/**
 * Extends BasePrefs, so deletePrefs also covers these marketing flags.
 */
public interface IMktPrefs extends BasePrefs {

    boolean getShouldShowIAM();

    void setShouldShowIAM(boolean shouldBeShown);

    boolean isNewUserForIam();

    void setNewUserForIam(boolean isNewUserForIam);

    String getCampaignTitle();

    void setCampaignTitle(String title);

    boolean isPromoCodePaywallActive();

    void setPromoCodePaywallActive(boolean promoCodePaywallActive);

    boolean isPromoCodePPActive();

    void setPromoCodePPActive(boolean promoCodePPActive);
}
