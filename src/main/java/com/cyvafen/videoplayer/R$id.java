package com.cyvafen.videoplayer;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot be switch
 * case labels.
 */
public final class R$id {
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
