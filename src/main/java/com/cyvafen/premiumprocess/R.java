package com.cyvafen.premiumprocess;

public final class R {
  /**
   * Resource id. The field is not final, so readers fetch it at runtime.
   */
  public static final class drawable {
    public static int ic_close = 2131231378;
  }

  /**
   * View ids read by the binding classes. Renaming a field here breaks their lookups at compile
   * time.
   */
  public static final class id {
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

  /**
   * Layout ids that the binding inflate methods pass to the inflater.
   */
  public static final class layout {
    public static int activity_premium_process = 2131558438;

    public static int fragment_premium_process_design_c = 2131558940;

    public static int fragment_premium_process_home = 2131558941;

    public static int item_actions = 2131559275;

    public static int item_bullets = 2131559281;

    public static int item_image = 2131559288;
  }

  /**
   * String resource ids. The fields are non-final static ints, so code reads their current value at
   * runtime instead of a constant copied in at compile time.
   */
  public static final class string {
    public static int pp_all_subscriptions = 2131953535;

    public static int pp_default_annual_plan = 2131953537;

    public static int pp_default_basic_discount_banner_title = 2131953538;

    public static int pp_default_basic_plan_tab = 2131953539;

    public static int pp_default_free_trial = 2131953540;

    public static int pp_default_image = 2131953541;

    public static int pp_default_monthly_plan = 2131953542;

    public static int pp_default_premium_discount_banner_title = 2131953543;

    public static int pp_default_premium_monthly_sku = 2131953544;

    public static int pp_default_premium_plan_tab = 2131953545;

    public static int pp_default_quarter_plan = 2131953546;

    public static int pp_divided_by_suffix = 2131953547;

    public static int pp_nby_default_free_trial = 2131953548;

    public static int pp_nby_default_image = 2131953549;

    public static int pp_restore_purchase = 2131953554;

    public static int sku_user_info = 2131953759;
  }
}
