package com.cyvafen.videoplayer;

/**
 * Mutable static values: read them at use time rather than copying them into constants.
 */
public final class R$layout {
  public static int bottom_sheet_track_selector=0x7f0d002f;

  public static int track_selector_dialog_item=0x7f0d0655;

  public static int videoplayer_view=0x7f0d065b;
}
