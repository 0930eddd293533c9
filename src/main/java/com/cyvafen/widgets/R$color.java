package com.cyvafen.widgets;

/**
 * Static, not final: values can be reassigned and are read at each use.
 */
public final class R$color {
  public static int widget_color_divider=0x7f06047f;

  public static int widget_color_empty_state=0x7f060480;

  public static int widget_color_event_border=0x7f060481;

  public static int widget_color_event_title=0x7f060482;

  public static int widget_color_cyvafen_pink=0x7f060483;

  public static int widget_color_text_primary=0x7f060484;
}
