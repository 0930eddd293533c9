package com.cyvafen.inapps;

public final class R {
  public static final class drawable {
    /**
     * Not final, so it is read at runtime and cannot label a switch case.
     */
    public static int surprise_sale = 2131232113;
  }

  public static final class id {
    /**
     * Non-final, so these are not constants and cannot label switch cases.
     */
    public static int closeButton = 2131362244;

    public static int cover = 2131362313;
  }

  public static final class layout {
    /**
     * Not final, so it is read at runtime and cannot label a switch case.
     */
    public static int fragment_inapp = 2131558916;
  }

  public static final class string {
    /**
     * Non-final, so this is not a constant expression and cannot label a switch case.
     */
    public static int inapps_unlock_content = 2131952897;
  }
}
