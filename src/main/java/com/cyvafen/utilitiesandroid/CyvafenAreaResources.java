/*
 * Maps each area id to the color, text and icon resource ids that style it, and fromId turns a
 * stored id back into its constant. Every value is an R-class id, not a resolved color, string or
 * drawable, so callers still resolve it through Android resources. Any id that matches no constant
 * falls back to UNKNOWN.
 */
package com.cyvafen.utilitiesandroid;

/**
 * Each constant bundles the Android resource ids that style one area. Ids run 1 to 6; UNKNOWN
 * reuses generic icons with gray colors, and MASTERCLASSES styles master class lessons, which
 * belong to no area.
 */
public enum CyvafenAreaResources {
    PHYSICAL(1, R.color.picton_blue, R.color.seagull, R.color.piction_blue_opacity_02, R.string.physical,
            R.drawable.ico_area_1, R.drawable.ico_white_area_1, R.drawable.ic_physical),
    COGNITIVE(2, R.color.apple, R.color.de_york, R.color.apple_20, R.string.cognitive, R.drawable.ico_area_2,
            R.drawable.ico_white_area_2, R.drawable.ic_cognitive),
    LINGUISTIC(3, R.color.tan_hide, R.color.chardonnay, R.color.chardonnay_opacity_02, R.string.linguistic,
            R.drawable.ico_area_3, R.drawable.ico_white_area_3, R.drawable.ic_linguistic),
    SOCIAL_EMOTIONAL(4, R.color.cerise_red, R.color.deep_blush, R.color.cerise_red_opacity_02,
            R.string.social_emotional, R.drawable.ico_area_4, R.drawable.ico_white_area_4, R.drawable.ic_social),
    HEALTH(5, R.color.cinnabar, R.color.sea_pink, R.color.cinnabar_opacity_02, R.string.health,
            R.drawable.ico_area_5, R.drawable.ico_white_area_5, R.drawable.ic_health),
    /**
     * Uses the plain area icon in the white and svg slots too, so all three icon getters return
     * the same drawable.
     */
    PARENTING(6, R.color.cyvafenPurple, R.color.lavender_gray, R.color.gray_opacity_02,
            R.string.parenting_and_development, R.drawable.ico_area_6, R.drawable.ico_area_6, R.drawable.ico_area_6),
    /**
     * Id -1 lies outside the 1 to 6 range, so only fromId(-1) reaches this constant; all three
     * icon slots share one drawable.
     */
    MASTERCLASSES(-1, R.color.cyvafenMain, R.color.cyvafenMainShade1, R.color.gray_opacity_02,
            R.string.master_class_lesson, R.drawable.ico_area_masterclasses, R.drawable.ico_area_masterclasses,
            R.drawable.ico_area_masterclasses),
    /**
     * Id 0 is matched directly by fromId(0), which returns the same constant as the fallback.
     */
    UNKNOWN(0, R.color.cyvafenGray, R.color.cyvafenWhite, R.color.gray_opacity_02, R.string.unknown_empty,
            R.drawable.ic_dap, R.drawable.ic_catalog, R.drawable.ic_dap);

    /**
     * Ids must stay distinct, because fromId returns the first constant in declaration order whose
     * id matches.
     */
    private final int id;
    private final int color;
    private final int colorSecondary;
    private final int color20opaque;
    private final int string;
    private final int icon;
    private final int icoWhite;
    private final int iconSvg;

    CyvafenAreaResources(int id, int color, int colorSecondary, int color20opaque, int string, int icon, int icoWhite, int iconSvg) {
        this.id = id;
        this.color = color;
        this.colorSecondary = colorSecondary;
        this.color20opaque = color20opaque;
        this.string = string;
        this.icon = icon;
        this.icoWhite = icoWhite;
        this.iconSvg = iconSvg;
    }

    public final int getId() {
        return id;
    }

    public final int getColor() {
        return color;
    }

    public final int getColorSecondary() {
        return colorSecondary;
    }

    public final int getColor20opaque() {
        return color20opaque;
    }

    public final int getString() {
        return string;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getIcoWhite() {
        return icoWhite;
    }

    public final int getIconSvg() {
        return iconSvg;
    }

    /**
     * The resources of the area with this id; an unknown id gives UNKNOWN.
     */
    public static CyvafenAreaResources fromId(int id) {
        // values() returns a fresh array on each call, so each lookup allocates it and scans in
        // declaration order; fromId(3) stops at LINGUISTIC after three checks.
        for (CyvafenAreaResources area : values()) {
            if (area.id == id) {
                return area;
            }
        }
        // For example, fromId(7) matches none of the ids -1 to 6 and ends here.
        return UNKNOWN;
    }
}
