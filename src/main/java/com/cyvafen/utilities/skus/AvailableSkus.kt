/*
 * Catalogs each purchasable plan as an enum constant that ties a short path, a store sku string, a
 * billing period (PlanType) and the user experience it unlocks. The companion builds two lookup
 * maps once from all constants in declaration order: one is keyed by sku and one by path, and
 * every finder reads only those maps. Unknown skus fall back to DEFAULT, while unknown paths
 * either throw (fromPath) or fall back to DEFAULT (fromPathOrSku). The maps keep the last constant
 * for a repeated key, so the order of constants decides which one a shared path or sku resolves
 * to.
 */
package com.cyvafen.utilities.skus

import com.cyvafen.data.model.experience.CyvafenUserExperience

/**
 * Constants may be reached only through the companion's string lookups rather than by name, so
 * deleting one that looks unreferenced would make its path and sku stop resolving.
 */
@Suppress("unused")
enum class AvailableSkus(val path: String, val sku: String, val planType: PlanType, val userExperience: CyvafenUserExperience) {
    /**
     * In this weekly group the path is the sku without its "cyvafen_premium_" prefix. Later groups
     * do not keep that pattern, so neither key can be derived from the other.
     */
    W_0149("w_0149", "cyvafen_premium_w_0149", PlanType.WEEKLY, CyvafenUserExperience.PREMIUM),
    W_0199("w_0199", "cyvafen_premium_w_0199", PlanType.WEEKLY, CyvafenUserExperience.PREMIUM),
    W_0249("w_0249", "cyvafen_premium_w_0249", PlanType.WEEKLY, CyvafenUserExperience.PREMIUM),
    W_0299("w_0299", "cyvafen_premium_w_0299", PlanType.WEEKLY, CyvafenUserExperience.PREMIUM),
    /**
     * Monthly skus use "_1_" where the paths use "m_", so "m_299" pairs with
     * "cyvafen_premium_1_299". Callers must pass whichever key the finder expects.
     */
    M_299("m_299", "cyvafen_premium_1_299", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_399("m_399", "cyvafen_premium_1_399", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_499("m_499", "cyvafen_premium_1_499", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_499_FT_7("m_499_ft_7", "cyvafen_premium_1_499_ft_7", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_499_FT_30("m_499_ft_30", "cyvafen_premium_1_499_ft_30", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_599("m_599", "cyvafen_premium_1_599", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_699("m_699", "cyvafen_premium_1_699", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_799("m_799", "cyvafen_premium_1_799", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    /**
     * M_899's sku "cyvafen_premium_1" has no numeric suffix, so only the path "m_899" carries the
     * number. fromSku2("cyvafen_premium_1_899") matches nothing and returns DEFAULT.
     */
    M_899("m_899", "cyvafen_premium_1", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_899_FT("m_899_ft", "cyvafen_premium_1_ft", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_999("m_999", "cyvafen_premium_1_999", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_999_FT("m_999_ft", "cyvafen_premium_1_999_ft", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    M_1499("m_1499", "cyvafen_premium_1_1499", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    /**
     * The path "it_month" breaks the m_ pattern of its neighbours. fromPath("it_month") gives
     * M_399_IT, while "m_399" gives M_399, which is a different constant.
     */
    M_399_IT("it_month", "cyvafen_premium_1_it", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),

    S_1999_IT("it_semester", "cyvafen_premium_6_it", PlanType.SEMESTER, CyvafenUserExperience.PREMIUM),
    S_4999("s_4999", "cyvafen_premium_6_4999", PlanType.SEMESTER, CyvafenUserExperience.PREMIUM),

    /**
     * Some yearly skus zero-pad the number and some do not. Y_1999 is "cyvafen_premium_12_01999"
     * but Y_3999 is "cyvafen_premium_12_3999". Because matching is exact,
     * fromSku2("cyvafen_premium_12_1999") returns DEFAULT.
     */
    Y_1999("y_1999", "cyvafen_premium_12_01999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_2499("y_2499", "cyvafen_premium_12_02499", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_2999("y_2999", "cyvafen_premium_12_02999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3299_FT_7("y_3299_ft_7", "cyvafen_premium_12_3299_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3699_FT_7("y_3699_ft_7", "cyvafen_premium_12_3699_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3999("y_3999", "cyvafen_premium_12_3999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3999_FT_7("y_3999_ft_7", "cyvafen_premium_12_3999_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3999_FT_30("y_3999_ft_30", "cyvafen_premium_12_3999_ft_30", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3499("y_3499", "cyvafen_premium_12_3499", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_3999_FT_3("y_3999_ft_3", "cyvafen_premium_12_3999_ft_3", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_4399_FT_7("y_4399_ft_7", "cyvafen_premium_12_4399_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_4999("y_4999", "cyvafen_premium_12_04999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_4999_FT_7("y_4999_ft_7", "cyvafen_premium_12_4999_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_4999_INTRO_6999("y_4999_intro_6999", "cyvafen_premium_12_4999_intro_6999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_5999("y_5999", "cyvafen_premium_12_5999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_5999_FT_7("y_5999_ft_7", "cyvafen_premium_12_5999_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    /**
     * Word order inside the intro skus varies. Y_5999_INTRO is "..._12_intro_5999" while
     * Y_4999_INTRO_6999 is "..._12_4999_intro_6999", so these skus cannot be built from one
     * pattern.
     */
    Y_5999_INTRO("y_5999_intro", "cyvafen_premium_12_intro_5999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_6999("y_6999", "cyvafen_premium_12_6999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_6999_FT_7("y_6999_ft_7", "cyvafen_premium_12_6999_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_6999_INTRO("y_6999_intro", "cyvafen_premium_12_intro_6999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_7999("y_7999", "cyvafen_premium_12_7999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_8999("y_8999", "cyvafen_premium_12_8999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_8999_FT_7("y_8999_ft_7", "cyvafen_premium_12_8999_ft_7", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    Y_2499_IT("it_anual", "cyvafen_premium_12_it", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),

    LT_10999("lt_10999", "cyvafen_premium_lifetime_10999", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    LT_11999("lt_11999", "cyvafen_premium_lifetime_11999", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    LT_12999("lt_12999", "cyvafen_premium_lifetime_12999", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    LT_13999("lt_13999", "cyvafen_premium_lifetime_13999", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    /**
     * Same as M_899: the sku has no suffix, so a lookup of "cyvafen_premium_lifetime" resolves
     * here.
     */
    LT_14999("lt_14999", "cyvafen_premium_lifetime", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    LT_29999("lt_29999", "cyvafen_premium_lifetime_29999", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),

    /**
     * IT_2499 and LT_2499 share one sku, and associateBy keeps the later constant. So
     * fromSku2("cyvafen_premium_12_lt_2499") gives LT_2499, and fromPathOrSku with that sku
     * follows LT_2499's path back to LT_2499. IT_2499 is reached only through its path
     * "it_anual_2499".
     */
    IT_2499("it_anual_2499", "cyvafen_premium_12_lt_2499", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    LT_2499("lt_anual_2499", "cyvafen_premium_12_lt_2499", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),

    HT_M("ht_month", "cyvafen_premium_1_ht", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    MT_M("mt_month", "cyvafen_premium_1_mt", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    /**
     * LT_M's sku uses "01" ("cyvafen_premium_01_lt") where HT_M and MT_M use "1". So
     * "cyvafen_premium_1_lt" does not resolve to LT_M and falls back to DEFAULT.
     */
    LT_M("lt_month", "cyvafen_premium_01_lt", PlanType.MONTHLY, CyvafenUserExperience.PREMIUM),
    HT_S("ht_semester", "cyvafen_premium_6_ht", PlanType.SEMESTER, CyvafenUserExperience.PREMIUM),
    MT_S("mt_semester", "cyvafen_premium_6_mt", PlanType.SEMESTER, CyvafenUserExperience.PREMIUM),
    LT_S("lt_semester", "cyvafen_premium_6_lt", PlanType.SEMESTER, CyvafenUserExperience.PREMIUM),
    HT_A("ht_anual", "cyvafen_premium_12_ht", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    MT_A("mt_anual", "cyvafen_premium_12_mt", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    LT_A("lt_anual", "cyvafen_premium_12_lt", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    HT_A_INTRO("ht_anual_intro", "cyvafen_premium_12_ht_intro", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    MT_A_INTRO("mt_anual_intro", "cyvafen_premium_12_mt_intro", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    MT_2("mt_anual_2", "cyvafen_premium_12_mt_2", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    MT_3("mt_anual_3", "cyvafen_premium_12_mt_3", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    LT_A_INTRO("lt_anual_4999_intro_5999", "cyvafen_premium_12_lt_4999_intro_5999", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),
    SP_ANUAL("sp_anual", "cyvafen_premium_12_sp", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),

    /**
     * The play constants carry PLAY_PREMIUM, so isLearnSku returns false for their skus, for
     * example "cyvafen_play_12_ht".
     */
    PLAY_ANUAL_HT("play_12_ht", "cyvafen_play_12_ht", PlanType.YEARLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_ANUAL_HT_FT("play_12_ht_ft", "cyvafen_play_12_ht_ft", PlanType.YEARLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_ANUAL_LT("play_12_lt", "cyvafen_play_12_lt", PlanType.YEARLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_ANUAL_MT("play_12_mt", "cyvafen_play_12_mt", PlanType.YEARLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_MONTH_HT("play_1_ht", "cyvafen_play_1_ht", PlanType.MONTHLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_MONTH_LT("play_1_lt", "cyvafen_play_1_lt", PlanType.MONTHLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_MONTH_MT("play_1_mt", "cyvafen_play_1_mt", PlanType.MONTHLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_QUARTER_HT("play_3_ht", "cyvafen_play_3_ht", PlanType.QUARTERLY, CyvafenUserExperience.PLAY_PREMIUM),
    /**
     * Here the path equals the sku, so fromPathOrSku("cyvafen_play_1_ht_a") already matches in the
     * path map and never reaches the sku branch.
     */
    PLAY_MONTH_HT_A("cyvafen_play_1_ht_a", "cyvafen_play_1_ht_a", PlanType.MONTHLY, CyvafenUserExperience.PLAY_PREMIUM),
    PLAY_MONTH_HT_B("cyvafen_play_1_ht_b", "cyvafen_play_1_ht_b", PlanType.MONTHLY, CyvafenUserExperience.PLAY_PREMIUM),

    /**
     * Every LEARN_ constant carries LEARN_PREMIUM, which is what makes isLearnSku return true for
     * its sku, for example "cyvafen_learn_12_mt".
     */
    LEARN_ANUAL_MT("learn_12_mt", "cyvafen_learn_12_mt", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANUAL_MT_FT("learn_12_mt_ft", "cyvafen_learn_12_mt_ft", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANUAL_LT("learn_12_lt", "cyvafen_learn_12_lt", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANUAL_LT_FT("learn_12_lt_ft", "cyvafen_learn_12_lt_ft", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANUAL_HT("learn_12_ht", "cyvafen_learn_12_ht", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANUAL_HT_FT("learn_12_ht_ft", "cyvafen_learn_12_ht_ft", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_SEMESTER_MT("learn_6_mt", "cyvafen_learn_6_mt", PlanType.SEMESTER, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_SEMESTER_MT_FT("learn_6_mt_ft", "cyvafen_learn_6_mt_ft", PlanType.SEMESTER, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_HT("learn_3_ht", "cyvafen_learn_3_ht", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_HT_FT("learn_3_ht_ft", "cyvafen_learn_3_ht_ft", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_MT("learn_3_mt", "cyvafen_learn_3_mt", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_MT_FT("learn_3_mt_ft", "cyvafen_learn_3_mt_ft", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_LT("learn_3_lt", "cyvafen_learn_3_lt", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_QUARTER_LT_FT("learn_3_lt_ft", "cyvafen_learn_3_lt_ft", PlanType.QUARTERLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_HT("learn_1_ht", "cyvafen_learn_1_ht", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_HT_FT("learn_1_ht_ft", "cyvafen_learn_1_ht_ft", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_MT("learn_1_mt", "cyvafen_learn_1_mt", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_MT_FT("learn_1_mt_ft", "cyvafen_learn_1_mt_ft", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_LT("learn_1_lt", "cyvafen_learn_1_lt", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_LT_FT("learn_1_lt_ft", "cyvafen_learn_1_lt_ft", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_LT_B("learn_1_lt_b", "cyvafen_learn_1_lt_b", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_MONTH_MT_A("learn_1_mt_a", "cyvafen_learn_1_mt_a", PlanType.MONTHLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_LT_FT_B("learn_12_lt_ft_b", "cyvafen_learn_12_lt_ft_b", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_MT_A("learn_12_mt_a", "cyvafen_learn_12_mt_a", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_LT_B("learn_12_lt_b", "cyvafen_learn_12_lt_b", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_HT_A("learn_12_ht_a", "cyvafen_learn_12_ht_a", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_LT_19999("learn_lifetime_19999", "cyvafen_learn_lifetime_19999", PlanType.LIFETIME, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_LT_15999("learn_lifetime_15999", "cyvafen_learn_lifetime_15999", PlanType.LIFETIME, CyvafenUserExperience.LEARN_PREMIUM),

    /**
     * Path and sku follow the learn_12_... and cyvafen_... pattern of the entries above.
     */
    LEARN_ANNUAL_HT_FT_B("learn_12_ht_ft_b", "cyvafen_learn_12_ht_ft_b", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_MT_A_FT("learn_12_mt_a_ft", "cyvafen_learn_12_mt_a_ft", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_LT_C("learn_12_lt_c", "cyvafen_learn_12_lt_c", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_MT_INST("learn_12_mt_inst", "cyvafen_learn_12_mt_inst", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_ANNUAL_MT_A_INST("learn_12_mt_a_inst", "cyvafen_learn_12_mt_a_inst", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_12_HT_C("learn_12_ht_c", "cyvafen_learn_12_ht_c", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    LEARN_12_MT_C("learn_12_mt_c", "cyvafen_learn_12_mt_c", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM),
    /**
     * These lifetime constants follow the learn block but carry PREMIUM, so
     * isLearnSku("cyvafen_masterclass_lf_ht") is false.
     */
    MASTERCLASS_LF_HT("masterclass_lf_ht", "cyvafen_masterclass_lf_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    LIVE_EVENT_1_HT("live_event_1_ht", "cyvafen_live_event_1_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    VIDAS_1_BUNDLE_LF_HT("vidas_1_bundle_lf_ht", "cyvafen_vidas_1_bundle_lf_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    VIDAS_2_BUNDLE_LF_HT("vidas_2_bundle_lf_ht", "cyvafen_vidas_2_bundle_lf_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    VIDAS_3_BUNDLE_LF_HT("vidas_3_bundle_lf_ht", "cyvafen_vidas_3_bundle_lf_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),
    VIDAS_4_BUNDLE_LF_HT("vidas_4_bundle_lf_ht", "cyvafen_vidas_4_bundle_lf_ht", PlanType.LIFETIME, CyvafenUserExperience.PREMIUM),

    /**
     * UNKNOWN is an ordinary keyed constant, not the fallback. Only the literal "unrecognized_sku"
     * reaches it, through either map. Every other unmatched string gives DEFAULT from fromSku2 and
     * fromPathOrSku.
     */
    UNKNOWN("unrecognized_sku", "unrecognized_sku", PlanType.YEARLY, CyvafenUserExperience.PREMIUM),

    /**
     * DEFAULT repeats LEARN_ANUAL_HT's path and sku. As the last entry it wins both map slots, so
     * "learn_12_ht" and "cyvafen_learn_12_ht" resolve to DEFAULT, never LEARN_ANUAL_HT. Moving it
     * above that entry would flip this, and code comparing against DEFAULT would change meaning.
     */
    DEFAULT("learn_12_ht", "cyvafen_learn_12_ht", PlanType.YEARLY, CyvafenUserExperience.LEARN_PREMIUM);

    /**
     * mapSku and mapPath are built once, when the companion is first initialized, and are never
     * modified afterwards. Every finder depends on them.
     */
    companion object {
        /**
         * associateBy walks the entries in declaration order and overwrites on a repeated key, so
         * for a duplicated sku the last declared constant owns it.
         */
        private val mapSku: Map<String, AvailableSkus> = entries.associateBy(AvailableSkus::sku)
        /**
         * The same last-wins rule applies to paths. The two maps are separate, so a string that
         * serves as both a path and a sku, as with UNKNOWN, causes no conflict.
         */
        private val mapPath: Map<String, AvailableSkus> = entries.associateBy(AvailableSkus::path)

        /**
         * Returns DEFAULT for any sku missing from mapSku, so a miss and a match on DEFAULT's own
         * sku give the same result. For example, "cyvafen_learn_12_ht" and "cyvafen_x" both return
         * DEFAULT.
         */
        fun fromSku2(sku: String) = mapSku[sku] ?: DEFAULT
        /**
         * Unlike the other finders, this one throws IllegalArgumentException on an unmatched path,
         * with the path in the message. Callers must pass a known path or handle the exception.
         */
        fun fromPath(path: String) = mapPath[path] ?: throw IllegalArgumentException("Unrecognized path: $path")
        /**
         * Tries the argument as a path first, then as a sku, then falls back to DEFAULT, so it
         * does not throw. For example, "y_1999" hits the path map directly, while
         * "cyvafen_premium_12_01999" misses it, matches Y_1999 by sku, and resolves through
         * Y_1999's path.
         */
        fun fromPathOrSku(path: String): AvailableSkus {
            // A sku match is resolved again through its path. For a shared path this returns the
            // entry holding that path in mapPath. For example, "cyvafen_learn_12_ht" gives DEFAULT,
            // which maps to "learn_12_ht", which gives DEFAULT.
            return mapPath[path] ?: mapSku[path]?.let {
                mapPath[it.path] ?: DEFAULT
            } ?: DEFAULT
        }

        /**
         * Resolves through fromSku2, so an unrecognized sku counts as learn, because the DEFAULT
         * fallback carries LEARN_PREMIUM. A path passed here is treated as a sku:
         * isLearnSku("m_299") misses mapSku, gets DEFAULT, and returns true.
         */
        fun isLearnSku(sku: String) =
            fromSku2(sku).userExperience == CyvafenUserExperience.LEARN_PREMIUM
    }
}
