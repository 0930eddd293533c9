package com.cyvafen.experience;

public final class R {
  /**
   * Raw resource IDs, named after the files under res/raw without their extension.
   */
  public static final class raw {
  	public static int default_paywall = 0x7f120003;

  	public static int default_premium_process = 0x7f120004;

  	public static int default_premium_process_play = 0x7f120005;
  }
}
