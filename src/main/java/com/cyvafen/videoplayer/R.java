package com.cyvafen.videoplayer;

public final class R {
  /**
   * Fields are static but not final, so they are not compile-time constants and cannot be switch
   * case labels.
   */
  public static final class id {
    public static int btnChangeActivity=0x7f0a00e7;

    public static int btnPlay=0x7f0a00fd;

    public static int btnSkipIntro=0x7f0a0107;

    public static int exo_play=0x7f0a02bb;

    public static int exo_prev=0x7f0a02bf;

    public static int include=0x7f0a038a;

    public static int ivCloseVideo=0x7f0a03b6;

    public static int ivVideoSettings=0x7f0a03d0;

    public static int lvTrackQuality=0x7f0a0414;

    public static int tvTrackTitle=0x7f0a06da;

    public static int video_view=0x7f0a0720;
  }

  /**
   * Mutable static values: read them at use time rather than copying them into constants.
   */
  public static final class layout {
    public static int bottom_sheet_track_selector=0x7f0d002f;

    public static int track_selector_dialog_item=0x7f0d0655;

    public static int videoplayer_view=0x7f0d065b;
  }

  /**
   * Not final, so each use reads the current value instead of an inlined constant.
   */
  public static final class string {
    public static int videoplayer_high_quality_track_title=0x7f130966;

    public static int videoplayer_retry_dialog_body=0x7f130967;

    public static int videoplayer_retry_dialog_negative_text=0x7f130968;

    public static int videoplayer_retry_dialog_positive_text=0x7f130969;

    public static int videoplayer_retry_dialog_title=0x7f13096a;

    public static int videoplayer_standard_quality_track_title=0x7f13096c;
  }
}
