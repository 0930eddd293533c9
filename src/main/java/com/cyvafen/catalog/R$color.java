package com.cyvafen.catalog;

/**
 * These fields aren't final, so they can't serve as switch case labels.
 */
public final class R$color {
    public static int catalog_partner_color = 2131099741;

    public static int catalog_sponsored_background = 2131099744;

    public static int catalog_title_text_color = 2131099754;
}
