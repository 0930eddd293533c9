package com.cyvafen.redeemcode;

/**
 * View IDs the binding classes pass to findChildViewById. They must match the IDs in the packaged
 * layouts, or bind() throws "Missing required view" or finds a different view.
 */
public final class R$id {
  public static int btnActionDefault = 0x7f0a00e1;

  public static int btnRedeemCode = 0x7f0a00ff;

  public static int btnText = 0x7f0a010c;

  public static int pgActionDefault = 0x7f0a04d1;

  public static int redeemBackToMenu = 0x7f0a0511;

  public static int redeemCodeBabyGiftCloseImage = 0x7f0a0512;

  public static int redeemCodeBabyGiftOpenImage = 0x7f0a0513;

  public static int redeemCodeBackToMenu = 0x7f0a0514;

  public static int redeemCodeConfettiCoverImage = 0x7f0a0515;

  public static int redeemCodeDayTrialValue = 0x7f0a0516;

  public static int redeemCodeDescriptionText = 0x7f0a0517;

  public static int redeemCodeInputEdit = 0x7f0a0518;

  public static int redeemCodeInputLabel = 0x7f0a0519;

  public static int redeemCodePriceText = 0x7f0a051a;

  public static int redeemCodeRedeemedPurchaseAction = 0x7f0a051d;

  public static int redeemCodeRedeemedTitle = 0x7f0a051e;

  public static int redeemCodeTypePlan = 0x7f0a051f;

  public static int redeemProgress = 0x7f0a0520;

  public static int redeem_code_imageview = 0x7f0a0521;

  public static int redeemedCodeTopBar = 0x7f0a0522;

  public static int tvRedeemCodeTitle = 0x7f0a06b2;

  public static int tvRedeemedCodeTitle = 0x7f0a06b3;

  /**
   * Both the redeem dialog binding and the redeemed binding look up this ID, each inside its own
   * root.
   */
  public static int viewTop = 0x7f0a0728;
}
