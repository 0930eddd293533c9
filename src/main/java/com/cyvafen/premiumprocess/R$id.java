package com.cyvafen.premiumprocess;

/**
 * View ids read by the binding classes. Renaming a field here breaks their lookups at compile
 * time.
 */
public final class R$id {
  public static int btnNegativePaywallKE = 2131362043;

  public static int container = 2131362286;

  public static int imgPlayLearnCover = 2131362680;

  public static int pbLoading = 2131363019;

  public static int ppContainer = 2131363038;

  public static int primaryBtnPaywallKe = 2131363048;

  public static int progress = 2131363055;

  public static int rvContainer = 2131363148;

  public static int tvBillingInformationKE = 2131363402;

  public static int tvPromoCodeActionKE = 2131363498;
}
