package com.cyvafen.todayplan;

/**
 * View ids are static but not final, so code must compare them with if/else instead of switch case
 * labels.
 */
public final class R$id {

  public static int btnDone = 2131362032;

  public static int btnSkip = 2131362053;

  public static int btnUnlock = 2131362062;

  public static int cardItemMilestone = 2131362095;

  public static int dapLabelTrophyText = 2131362344;

  public static int dopamineAction = 2131362392;

  public static int dopamineImage = 2131362394;

  public static int dopamineSubTitle = 2131362395;

  public static int dopamineTitle = 2131362396;

  public static int dopamineTrophyAction = 2131362397;

  public static int dopamineTrophyDesc = 2131362399;

  public static int dopamineTrophyImage = 2131362400;

  public static int dopamineTrophyText = 2131362401;

  public static int dopamineTrophyTitle = 2131362402;

  /**
   * imageView2 and textView3 keep their names as they stand, and renaming either breaks every
   * reference made by name.
   */
  public static int imageView2 = 2131362649;

  public static int ivCheckedMilestone = 2131362739;

  public static int ivCloseDialog = 2131362741;

  public static int pgbMilestoneActivity = 2131363029;

  public static int rvMilestoneItem = 2131363157;

  public static int textView3 = 2131363335;

  public static int topBar = 2131363371;

  public static int tvMilestoneDesc = 2131363470;

  public static int tvTextDialog = 2131363536;

  public static int tvTitleName = 2131363542;

  public static int txtSubtitle = 2131363586;

  public static int txtTitle = 2131363588;

  public R$id() {
  }
}
