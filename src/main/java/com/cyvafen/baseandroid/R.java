package com.cyvafen.baseandroid;

public final class R {
  public static final class dimen {
    /**
     * Dimension resource ID for Resources lookup. The number is an ID, not a pixel size.
     */
    public static int base_android_loading_indicator_button_default_text_size = 2131165274;
  }

  public static final class id {
    /**
     * View IDs for findViewById lookups. The numbers are identifiers, not positions or indices.
     */
    public static int button = 2131362083;

    public static int progress = 2131363055;

    public static int text = 2131363321;
  }

  public static final class layout {
    /**
     * Layout resource ID for a LayoutInflater. It is an identifier, not a view.
     */
    public static int base_android_loading_indicator_button = 2131558446;
  }

  public static final class styleable {
    /**
     * Three attribute IDs. No index constants for this array are declared here.
     */
    public static int[] PagerIndicator = new int[] {
      2130969178, 2130969651, 2130969830
    };

    /**
     * Each index is a position in base_android_LoadingIndicatorButton below. For example, textSize
     * 10 reads the eleventh of its twelve entries, so valid indices run from 0 to 11.
     */
    public static int base_android_LoadingIndicatorButton_clickable = 0;

    public static int base_android_LoadingIndicatorButton_color = 1;

    public static int base_android_LoadingIndicatorButton_cornerRadius = 2;

    public static int base_android_LoadingIndicatorButton_focusable = 3;

    public static int base_android_LoadingIndicatorButton_letterSpacing = 4;

    public static int base_android_LoadingIndicatorButton_rippleColor = 6;

    public static int base_android_LoadingIndicatorButton_text = 7;

    public static int base_android_LoadingIndicatorButton_textAppearance = 8;

    public static int base_android_LoadingIndicatorButton_textColor = 9;

    public static int base_android_LoadingIndicatorButton_textSize = 10;

    public static int base_android_LoadingIndicatorButton_tintColor = 11;

    public static int[] base_android_LoadingIndicatorButton = new int[] {
      2130968824, 2130968848, 2130968959, 2130969214, 2130969424, 2130969447, 2130969737, 2130969922, 2130969924,
      2130969967, 2130969985, 2130970019
    };
  }
}
