package com.cyvafen.videoplayer;

/**
 * Not final, so each use reads the current value instead of an inlined constant.
 */
public final class R$string {
  public static int videoplayer_high_quality_track_title=0x7f130966;

  public static int videoplayer_retry_dialog_body=0x7f130967;

  public static int videoplayer_retry_dialog_negative_text=0x7f130968;

  public static int videoplayer_retry_dialog_positive_text=0x7f130969;

  public static int videoplayer_retry_dialog_title=0x7f13096a;

  public static int videoplayer_standard_quality_track_title=0x7f13096c;
}
