package com.cyvafen.catalog;

/**
 * Each value must equal the ID the resource table assigns; a changed number loads another drawable
 * or fails the lookup.
 */
public final class R$drawable {
    public static int catalog_component_completed = 2131230972;

    public static int catalog_default_custom_collection_illustration = 2131230973;

    public static int catalog_detail_product_not_found = 2131230974;

    public static int catalog_ic_arrow_up_filled = 2131230979;

    public static int catalog_overlay_black_rounded_12 = 2131230985;

    public static int catalog_overlay_locked_black_rounded_12 = 2131230986;

    public static int component_cyvafen = 2131231074;

    /**
     * empty_favorites_born_baby and empty_favorites_nby are separate drawables; callers pick one.
     */
    public static int empty_favorites_born_baby = 2131231128;

    public static int empty_favorites_nby = 2131231129;

    public static int featured_collection_background = 2131231236;

    public static int fetus = 2131231237;

    public static int ic_article = 2131231311;

    public static int ic_explore_search_icon = 2131231414;

    public static int ic_round_viewed = 2131231528;

    public static int ic_star = 2131231564;

    public static int ic_thin_arrow = 2131231573;
}
