package com.cyvafen.progress;

/**
 * Android drawable resource IDs. Pass them to resource lookups and never do arithmetic on them.
 * They are non-final, so each use reads the field at run time rather than inlining a constant.
 */
public final class R$drawable {
    public static int baby_bear = 2131230903;
    public static int baby_growth = 2131230911;
    public static int baby_percentage = 2131230919;
    public static int baby_progress = 2131230921;
    public static int checkmarks_sheet = 2131231007;
    public static int close_button_gray = 2131231017;
    public static int deep_dive_bottom_shape = 2131231111;
    public static int deep_dive_top_shape = 2131231112;
    /**
     * Completed and pending empty states use separate drawables, which must be kept in step with
     * the matching string pairs.
     */
    public static int empty_state_completed_milestones = 2131231135;
    public static int empty_state_pending_milestones = 2131231137;
    public static int health_organization = 2131231287;
    public static int ic_arrow_expand = 2131231305;
    public static int ic_check_milestone = 2131231363;
    public static int ic_info_milestone = 2131231444;
    public static int ic_progress_summary = 2131231513;
    public static int ic_uncheck_milestone = 2131231584;
    public static int infographic_background = 2131231644;
    public static int pediatrics_academy = 2131231852;
    public static int progress_ic_error = 2131231872;
    public static int progress_cyvafen_logo = 2131231873;
    public static int skills_empty_state = 2131232099;
    public static int worry_background_bottom = 2131232207;
    public static int worry_background_top = 2131232208;
}
