package com.cyvafen.redeemcode;

/**
 * Layout IDs that the binding inflate() methods pass to LayoutInflater.
 */
public final class R$layout {
  public static int redeem_code_dialog_fragment_redeem = 0x7f0d0460;

  public static int redeem_code_fragment_processing_order = 0x7f0d0461;

  public static int redeem_code_fragment_redeemed = 0x7f0d0462;
}
