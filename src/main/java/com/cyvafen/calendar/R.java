package com.cyvafen.calendar;

public final class R {
  public static final class string {
    /**
     * String resource IDs, resolved with Context.getString. These fields are static but not final,
     * so they are not compile-time constants. They cannot be switch case labels or annotation
     * values. Resource IDs can change between builds, so persist the field name, not the number.
     */
    public static int calendar_about_the_expert = 2131952091;

    public static int calendar_age = 2131952092;

    public static int calendar_cancel = 2131952095;

    public static int calendar_classes_in_this_course = 2131952096;

    public static int calendar_coach = 2131952097;

    public static int calendar_date = 2131952098;

    public static int calendar_english = 2131952108;

    public static int calendar_event_join = 2131952119;

    public static int calendar_event_remove_saved = 2131952125;

    public static int calendar_event_save = 2131952127;

    public static int calendar_event_title = 2131952128;

    public static int calendar_explore_now = 2131952130;

    public static int calendar_find_saved_classes_here = 2131952131;

    public static int calendar_freemium_empty_state_description = 2131952132;

    public static int calendar_get_full_access = 2131952133;

    public static int calendar_join_event = 2131952134;

    public static int calendar_live_class_detail = 2131952136;

    public static int calendar_live_now = 2131952137;

    public static int calendar_load_more = 2131952138;

    public static int calendar_no_past_saved_classes_description = 2131952141;

    public static int calendar_no_past_saved_classes_yet = 2131952142;

    public static int calendar_no_upcoming_live_classes = 2131952143;

    public static int calendar_no_upcoming_live_classes_description = 2131952144;

    public static int calendar_notification_join_live_class = 2131952145;

    public static int calendar_notification_live_class = 2131952146;

    public static int calendar_notification_tap_to_join = 2131952147;

    public static int calendar_passcode = 2131952148;

    public static int calendar_past = 2131952149;

    public static int calendar_portuguese = 2131952150;

    public static int calendar_remove = 2131952151;

    public static int calendar_remove_class = 2131952152;

    public static int calendar_remove_dialog_copy = 2131952153;

    /**
     * The google and cyvafen options are separate IDs and are not adjacent numbers. Look each one up
     * by its own field.
     */
    public static int calendar_save_event_options_google = 2131952157;

    public static int calendar_save_event_options_cyvafen = 2131952158;

    public static int calendar_save_my_spot = 2131952159;

    public static int calendar_saved_live_classes = 2131952160;

    public static int calendar_spanish = 2131952162;

    public static int calendar_upcoming = 2131952165;

    public static int calendar_upcoming_classes_with_this_coach = 2131952166;

    public static int calendar_watch_recording = 2131952167;
  }
}
