/*
 * Gives every AvailableSkus constant a fixed set of purchase parameters. The params() extension
 * turns a sku into its SkuParams entry through one when branch per constant, and callers read the
 * price, trial, intro, in-app and savings fields from the result. Most branches pair constants of
 * the same name, and the rest pair renamed ones, such as LEARN_ANUAL_MT with LEARN_12_MT. Both
 * sides are enums, so there is no mutable state to share and no call order to keep. Adding a sku
 * means adding a SkuParams entry and a branch here.
 */
package com.cyvafen.utilities.skus

/**
 * Returns the entry by direct match, with no lookup by name or price. Two skus may therefore get
 * entries with equal values that are still distinct constants: W_0299 and M_299 both give price
 * 2.99. The when is the returned expression and has no else, so it compiles only while every
 * AvailableSkus constant has a branch. A new constant without one stops the build instead of
 * falling back to DEFAULT or UNKNOWN.
 */
fun AvailableSkus.params() : SkuParams {
    // Each branch matches one enum constant by identity, so reordering the branches changes
    // nothing and no constant can match twice.
    return when (this) {
        AvailableSkus.W_0149 -> SkuParams.W_0149
        AvailableSkus.W_0199 -> SkuParams.W_0199
        AvailableSkus.W_0249 -> SkuParams.W_0249
        AvailableSkus.W_0299 -> SkuParams.W_0299
        AvailableSkus.M_299 -> SkuParams.M_299
        AvailableSkus.M_399 -> SkuParams.M_399
        AvailableSkus.M_499 -> SkuParams.M_499
        // M_499, M_499_FT_7 and M_499_FT_30 map to entries that share price 4.99 and differ only
        // in the trial fields: no trial, 7 days and 30 days.
        AvailableSkus.M_499_FT_7 -> SkuParams.M_499_FT_7
        AvailableSkus.M_499_FT_30 -> SkuParams.M_499_FT_30
        AvailableSkus.M_599 -> SkuParams.M_599
        AvailableSkus.M_699 -> SkuParams.M_699
        AvailableSkus.M_799 -> SkuParams.M_799
        AvailableSkus.M_899 -> SkuParams.M_899
        AvailableSkus.M_899_FT -> SkuParams.M_899_FT
        AvailableSkus.M_999 -> SkuParams.M_999
        AvailableSkus.M_999_FT -> SkuParams.M_999_FT
        AvailableSkus.M_1499 -> SkuParams.M_1499
        AvailableSkus.S_4999 -> SkuParams.S_4999
        AvailableSkus.Y_1999 -> SkuParams.Y_1999
        AvailableSkus.Y_2499 -> SkuParams.Y_2499
        AvailableSkus.Y_2999 -> SkuParams.Y_2999
        AvailableSkus.Y_3499 -> SkuParams.Y_3499
        AvailableSkus.Y_3699_FT_7 -> SkuParams.Y_3699_FT_7
        AvailableSkus.Y_3299_FT_7 -> SkuParams.Y_3299_FT_7
        AvailableSkus.Y_3999_FT_30 -> SkuParams.Y_3999_FT_30
        AvailableSkus.Y_3999 -> SkuParams.Y_3999
        AvailableSkus.Y_3999_FT_7 -> SkuParams.Y_3999_FT_7
        AvailableSkus.Y_3999_FT_3 -> SkuParams.Y_3999_FT_3
        AvailableSkus.Y_4399_FT_7 -> SkuParams.Y_4399_FT_7
        AvailableSkus.Y_4999 -> SkuParams.Y_4999
        AvailableSkus.Y_4999_FT_7 -> SkuParams.Y_4999_FT_7
        // Y_4999_INTRO_6999 yields price 49.99 with isIntro true; the 6999 in its name is not held
        // in any field of the entry.
        AvailableSkus.Y_4999_INTRO_6999 -> SkuParams.Y_4999_INTRO_6999
        AvailableSkus.Y_5999 -> SkuParams.Y_5999
        AvailableSkus.Y_5999_FT_7 -> SkuParams.Y_5999_FT_7
        AvailableSkus.Y_5999_INTRO -> SkuParams.Y_5999_INTRO
        AvailableSkus.Y_6999 -> SkuParams.Y_6999
        AvailableSkus.Y_6999_FT_7 -> SkuParams.Y_6999_FT_7
        AvailableSkus.Y_6999_INTRO -> SkuParams.Y_6999_INTRO
        AvailableSkus.Y_7999 -> SkuParams.Y_7999
        AvailableSkus.Y_8999 -> SkuParams.Y_8999
        AvailableSkus.Y_8999_FT_7 -> SkuParams.Y_8999_FT_7
        AvailableSkus.LT_10999 -> SkuParams.LT_10999
        AvailableSkus.LT_11999 -> SkuParams.LT_11999
        AvailableSkus.LT_12999 -> SkuParams.LT_12999
        AvailableSkus.LT_13999 -> SkuParams.LT_13999
        AvailableSkus.LT_14999 -> SkuParams.LT_14999
        AvailableSkus.LT_29999 -> SkuParams.LT_29999
        // HT_M through MT_3 map to entries with price 0.0 and no trial; only the three _INTRO ones
        // differ, by setting isIntro.
        AvailableSkus.HT_M -> SkuParams.HT_M
        AvailableSkus.MT_M -> SkuParams.MT_M
        AvailableSkus.LT_M -> SkuParams.LT_M
        AvailableSkus.HT_S -> SkuParams.HT_S
        AvailableSkus.MT_S -> SkuParams.MT_S
        AvailableSkus.LT_S -> SkuParams.LT_S
        AvailableSkus.HT_A -> SkuParams.HT_A
        AvailableSkus.MT_A -> SkuParams.MT_A
        AvailableSkus.LT_A -> SkuParams.LT_A
        AvailableSkus.HT_A_INTRO -> SkuParams.HT_A_INTRO
        AvailableSkus.LT_A_INTRO -> SkuParams.LT_A_INTRO
        AvailableSkus.MT_A_INTRO -> SkuParams.MT_A_INTRO
        AvailableSkus.MT_2 -> SkuParams.MT_2
        AvailableSkus.MT_3 -> SkuParams.MT_3
        // The _IT entries repeat plain prices: M_399_IT and M_399 both hold 3.99 with equal flags,
        // so the fields alone cannot tell them apart.
        AvailableSkus.M_399_IT -> SkuParams.M_399_IT
        AvailableSkus.S_1999_IT -> SkuParams.S_1999_IT
        AvailableSkus.Y_2499_IT -> SkuParams.Y_2499_IT
        // SP_ANUAL maps to SP_A, whose name differs, so search for SkuParams.SP_A when tracing its
        // values.
        AvailableSkus.SP_ANUAL -> SkuParams.SP_A
        AvailableSkus.LT_2499 -> SkuParams.LT_2499
        AvailableSkus.IT_2499 -> SkuParams.IT_2499
        // LEARN_ANUAL_* skus map to LEARN_12_* entries and LEARN_SEMESTER_* skus to LEARN_6_*
        // entries; all are priced 0.0, and the _FT ones carry a 7-day trial.
        AvailableSkus.LEARN_ANUAL_MT -> SkuParams.LEARN_12_MT
        AvailableSkus.LEARN_ANUAL_LT -> SkuParams.LEARN_12_LT
        AvailableSkus.LEARN_ANUAL_LT_FT -> SkuParams.LEARN_12_LT_FT
        AvailableSkus.LEARN_ANUAL_HT -> SkuParams.LEARN_12_HT
        AvailableSkus.LEARN_ANUAL_HT_FT -> SkuParams.LEARN_12_HT_FT
        AvailableSkus.LEARN_ANUAL_MT_FT -> SkuParams.LEARN_12_MT_FT
        AvailableSkus.LEARN_SEMESTER_MT -> SkuParams.LEARN_6_MT
        AvailableSkus.LEARN_SEMESTER_MT_FT -> SkuParams.LEARN_6_MT_FT
        // PLAY_* skus are renamed with the period as a number (ANUAL to 12, MONTH to 1, QUARTER to
        // 3); of their entries, only PLAY_12_HT_FT has a trial.
        AvailableSkus.PLAY_ANUAL_HT -> SkuParams.PLAY_12_HT
        AvailableSkus.PLAY_ANUAL_HT_FT -> SkuParams.PLAY_12_HT_FT
        AvailableSkus.PLAY_ANUAL_LT -> SkuParams.PLAY_12_LT
        AvailableSkus.PLAY_ANUAL_MT -> SkuParams.PLAY_12_MT
        AvailableSkus.PLAY_MONTH_HT -> SkuParams.PLAY_1_HT
        AvailableSkus.PLAY_MONTH_LT -> SkuParams.PLAY_1_LT
        AvailableSkus.PLAY_MONTH_MT -> SkuParams.PLAY_1_MT
        AvailableSkus.PLAY_QUARTER_HT -> SkuParams.PLAY_3_HT
        AvailableSkus.PLAY_MONTH_HT_A -> SkuParams.PLAY_1_HT_A
        AvailableSkus.PLAY_MONTH_HT_B -> SkuParams.PLAY_1_HT_B
        AvailableSkus.LEARN_QUARTER_HT -> SkuParams.LEARN_3_HT
        AvailableSkus.LEARN_QUARTER_HT_FT -> SkuParams.LEARN_3_HT_FT
        AvailableSkus.LEARN_QUARTER_MT -> SkuParams.LEARN_3_MT
        AvailableSkus.LEARN_QUARTER_MT_FT -> SkuParams.LEARN_3_MT_FT
        AvailableSkus.LEARN_QUARTER_LT -> SkuParams.LEARN_3_LT
        AvailableSkus.LEARN_QUARTER_LT_FT -> SkuParams.LEARN_3_LT_FT
        AvailableSkus.LEARN_MONTH_MT -> SkuParams.LEARN_1_MT
        AvailableSkus.LEARN_MONTH_MT_FT -> SkuParams.LEARN_1_MT_FT
        AvailableSkus.LEARN_MONTH_LT -> SkuParams.LEARN_1_LT
        AvailableSkus.LEARN_MONTH_LT_FT -> SkuParams.LEARN_1_LT_FT
        AvailableSkus.LEARN_MONTH_HT -> SkuParams.LEARN_1_HT
        AvailableSkus.LEARN_MONTH_HT_FT -> SkuParams.LEARN_1_HT_FT
        AvailableSkus.LEARN_MONTH_LT_B -> SkuParams.LEARN_1_LT_B
        AvailableSkus.LEARN_MONTH_MT_A -> SkuParams.LEARN_1_MT_A
        // The LEARN_ANNUAL_* branches, spelled with two Ns, also map to LEARN_12_* entries
        // alongside the LEARN_ANUAL_* ones, so check which spelling a new constant uses before
        // adding its branch.
        AvailableSkus.LEARN_ANNUAL_LT_FT_B -> SkuParams.LEARN_12_LT_FT_B
        AvailableSkus.LEARN_ANNUAL_MT_A -> SkuParams.LEARN_12_MT_A
        AvailableSkus.LEARN_ANNUAL_LT_B -> SkuParams.LEARN_12_LT_B
        AvailableSkus.LEARN_ANNUAL_HT_A -> SkuParams.LEARN_12_HT_A
        AvailableSkus.LEARN_ANNUAL_HT_FT_B -> SkuParams.LEARN_12_HT_FT_B
        AvailableSkus.LEARN_ANNUAL_MT_A_FT -> SkuParams.LEARN_12_MT_A_FT
        AvailableSkus.LEARN_ANNUAL_LT_C -> SkuParams.LEARN_12_LT_C
        // LEARN_LT_15999 and LEARN_LT_19999 map to LEARN_LIFETIME_15999 and LEARN_LIFETIME_19999,
        // which hold 159.99 and 199.99 and are in-app purchases.
        AvailableSkus.LEARN_LT_15999 -> SkuParams.LEARN_LIFETIME_15999
        AvailableSkus.LEARN_LT_19999 -> SkuParams.LEARN_LIFETIME_19999
        AvailableSkus.LEARN_ANNUAL_MT_INST -> SkuParams.LEARN_ANNUAL_MT_INST
        AvailableSkus.LEARN_ANNUAL_MT_A_INST -> SkuParams.LEARN_ANNUAL_MT_A_INST
        // The masterclass, live event and VIDAS bundle entries are all in-app purchases priced
        // 0.0.
        AvailableSkus.MASTERCLASS_LF_HT -> SkuParams.MASTERCLASS_LF_HT
        AvailableSkus.LIVE_EVENT_1_HT -> SkuParams.LIVE_EVENT_1_HT
        AvailableSkus.VIDAS_1_BUNDLE_LF_HT -> SkuParams.VIDAS_1_BUNDLE_LF_HT
        AvailableSkus.VIDAS_2_BUNDLE_LF_HT -> SkuParams.VIDAS_2_BUNDLE_LF_HT
        AvailableSkus.VIDAS_3_BUNDLE_LF_HT -> SkuParams.VIDAS_3_BUNDLE_LF_HT
        AvailableSkus.VIDAS_4_BUNDLE_LF_HT -> SkuParams.VIDAS_4_BUNDLE_LF_HT
        AvailableSkus.LEARN_12_HT_C -> SkuParams.LEARN_12_HT_C
        AvailableSkus.LEARN_12_MT_C -> SkuParams.LEARN_12_MT_C
        // DEFAULT and UNKNOWN map to entries in which every field is zero or false, the same
        // values as entries such as HT_M, so detect them by comparing the constant itself.
        AvailableSkus.DEFAULT -> SkuParams.DEFAULT
        AvailableSkus.UNKNOWN -> SkuParams.UNKNOWN
    }
}

/**
 * Purchase parameters of each sku: the price in the store's main unit (0.0 where the name carries
 * none), whether it starts with a free trial and of how many days, whether it has an
 * introductory price, whether it is a one-time in-app purchase (the lifetime plans) rather than a
 * subscription, and the savings percentage shown for it (0 shows none; savingsBrPct is the one for
 * prices in BRL).
 */
enum class SkuParams(
    val price: Double,
    val freeTrial: Boolean,
    val dayTrial: Int,
    val isIntro: Boolean,
    val isInAppPurchase: Boolean,
    val savingsPct: Int,
    val savingsBrPct: Int
) {
    /**
     * Where a name carries digits, the price matches them read as hundredths: W_0149 gives 1.49,
     * and Y_3999 further down gives 39.99.
     */
    W_0149(1.49, false, 0, false, false, 0, 0),
    W_0199(1.99, false, 0, false, false, 0, 0),
    W_0249(2.49, false, 0, false, false, 0, 0),
    W_0299(2.99, false, 0, false, false, 0, 0),
    M_299(2.99, false, 0, false, false, 0, 0),
    M_399(3.99, false, 0, false, false, 0, 0),
    M_499(4.99, false, 0, false, false, 0, 0),
    /**
     * In every entry, freeTrial is true exactly when dayTrial is above 0, as with M_499_FT_7
     * holding 7 and M_499_FT_30 holding 30; keep the two fields in step.
     */
    M_499_FT_7(4.99, true, 7, false, false, 0, 0),
    M_499_FT_30(4.99, true, 30, false, false, 0, 0),
    M_599(5.99, false, 0, false, false, 0, 0),
    M_699(6.99, false, 0, false, false, 0, 0),
    M_799(7.99, false, 0, false, false, 0, 0),
    M_899(8.99, false, 0, false, false, 0, 0),
    /**
     * M_899_FT and M_999_FT carry no day count in their names, yet set dayTrial to 7.
     */
    M_899_FT(8.99, true, 7, false, false, 0, 0),
    M_999(9.99, false, 0, false, false, 0, 0),
    M_999_FT(9.99, true, 7, false, false, 0, 0),
    M_1499(14.99, false, 0, false, false, 0, 0),
    S_4999(49.99, false, 0, false, false, 0, 0),
    Y_1999(19.99, false, 0, false, false, 0, 0),
    Y_2499(24.99, false, 0, false, false, 0, 0),
    Y_2999(29.99, false, 0, false, false, 0, 0),
    Y_3499(34.99, false, 0, false, false, 0, 0),
    Y_3699_FT_7(36.99, true, 7, false, false, 0, 0),
    Y_3299_FT_7(32.99, true, 7, false, false, 0, 0),
    Y_3999_FT_30(39.99, true, 30, false, false, 0, 0),
    Y_3999(39.99, false, 0, false, false, 0, 0),
    Y_3999_FT_7(39.99, true, 7, false, false, 0, 0),
    /**
     * Y_3999_FT_3 is the only entry with a 3-day trial; the other trial entries use 7 or 30.
     */
    Y_3999_FT_3(39.99, true, 3, false, false, 0, 0),
    Y_4399_FT_7(43.99, true, 7, false, false, 0, 0),
    Y_4999(49.99, false, 0, false, false, 0, 0),
    Y_4999_FT_7(49.99, true, 7, false, false, 0, 0),
    /**
     * No entry sets both freeTrial and isIntro, so an intro price and a free trial never combine
     * in this table.
     */
    Y_4999_INTRO_6999(49.99, false, 0, true, false, 0, 0),
    Y_5999(59.99, false, 0, false, false, 0, 0),
    Y_5999_FT_7(59.99, true, 7, false, false, 0, 0),
    Y_5999_INTRO(59.99, false, 0, true, false, 0, 0),
    Y_6999(69.99, false, 0, false, false, 0, 0),
    Y_6999_FT_7(69.99, true, 7, false, false, 0, 0),
    Y_6999_INTRO(69.99, false, 0, true, false, 0, 0),
    Y_7999(79.99, false, 0, false, false, 0, 0),
    Y_8999(89.99, false, 0, false, false, 0, 0),
    Y_8999_FT_7(89.99, true, 7, false, false, 0, 0),
    /**
     * The LT_ entries priced from 109.99 up set isInAppPurchase, while LT_2499 and IT_2499 below
     * leave it false, so read the flag from the entry rather than from the name prefix.
     */
    LT_10999(109.99, false, 0, false, true, 0, 0),
    LT_11999(119.99, false, 0, false, true, 0, 0),
    LT_12999(129.99, false, 0, false, true, 0, 0),
    LT_13999(139.99, false, 0, false, true, 0, 0),
    LT_14999(149.99, false, 0, false, true, 0, 0),
    LT_29999(299.99, false, 0, false, true, 0, 0),
    /**
     * From here most entries hold a price of 0.0, including trial ones such as LEARN_12_LT_FT, so
     * a 0.0 price does not mean there is no trial.
     */
    HT_M(0.0, false, 0, false, false, 0, 0),
    MT_M(0.0, false, 0, false, false, 0, 0),
    LT_M(0.0, false, 0, false, false, 0, 0),
    HT_S(0.0, false, 0, false, false, 0, 0),
    MT_S(0.0, false, 0, false, false, 0, 0),
    LT_S(0.0, false, 0, false, false, 0, 0),
    HT_A(0.0, false, 0, false, false, 0, 0),
    MT_A(0.0, false, 0, false, false, 0, 0),
    LT_A(0.0, false, 0, false, false, 0, 0),
    /**
     * HT_A_INTRO, LT_A_INTRO and MT_A_INTRO differ from HT_A, LT_A and MT_A only in isIntro.
     */
    HT_A_INTRO(0.0, false, 0, true, false, 0, 0),
    LT_A_INTRO(0.0, false, 0, true, false, 0, 0),
    MT_A_INTRO(0.0, false, 0, true, false, 0, 0),
    MT_2(0.0, false, 0, false, false, 0, 0),
    MT_3(0.0, false, 0, false, false, 0, 0),
    M_399_IT(3.99, false, 0, false, false, 0, 0),
    S_1999_IT(19.99, false, 0, false, false, 0, 0),
    Y_2499_IT(24.99, false, 0, false, false, 0, 0),
    SP_A(0.0, false, 0, false, false, 0, 0),
    LT_2499(24.99, false, 0, false, false, 0, 0),
    IT_2499(24.99, false, 0, false, false, 0, 0),
    LEARN_12_MT(0.0, false, 0, false, false, 0, 0),
    LEARN_12_LT(0.0, false, 0, false, false, 0, 0),
    LEARN_12_LT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_12_HT(0.0, false, 0, false, false, 0, 0),
    LEARN_12_HT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_12_MT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_6_MT(0.0, false, 0, false, false, 0, 0),
    LEARN_6_MT_FT(0.0, true, 7, false, false, 0, 0),
    PLAY_12_HT(0.0, false, 0, false, false, 0, 0),
    PLAY_12_HT_FT(0.0, true, 7, false, false, 0, 0),
    PLAY_12_LT(0.0, false, 0, false, false, 0, 0),
    PLAY_12_MT(0.0, false, 0, false, false, 0, 0),
    PLAY_1_HT(0.0, false, 0, false, false, 0, 0),
    PLAY_1_LT(0.0, false, 0, false, false, 0, 0),
    PLAY_1_MT(0.0, false, 0, false, false, 0, 0),
    PLAY_3_HT(0.0, false, 0, false, false, 0, 0),
    PLAY_1_HT_A(0.0, false, 0, false, false, 0, 0),
    PLAY_1_HT_B(0.0, false, 0, false, false, 0, 0),
    LEARN_3_HT(0.0, false, 0, false, false, 0, 0),
    LEARN_3_HT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_3_MT(0.0, false, 0, false, false, 0, 0),
    LEARN_3_MT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_3_LT(0.0, false, 0, false, false, 0, 0),
    LEARN_3_LT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_1_MT(0.0, false, 0, false, false, 0, 0),
    LEARN_1_MT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_1_LT(0.0, false, 0, false, false, 0, 0),
    LEARN_1_LT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_1_HT(0.0, false, 0, false, false, 0, 0),
    LEARN_1_HT_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_1_LT_B(0.0, false, 0, false, false, 0, 0),
    LEARN_1_MT_A(0.0, false, 0, false, false, 0, 0),
    LEARN_12_LT_FT_B(0.0, true, 7, false, false, 0, 0),
    LEARN_12_MT_A(0.0, false, 0, false, false, 0, 0),
    LEARN_12_LT_B(0.0, false, 0, false, false, 0, 0),
    LEARN_12_HT_A(0.0, false, 0, false, false, 0, 0),
    LEARN_12_HT_FT_B(0.0, true, 7, false, false, 0, 0),
    LEARN_12_MT_A_FT(0.0, true, 7, false, false, 0, 0),
    LEARN_12_LT_C(0.0, false, 0, false, false, 0, 0),
    /**
     * The two LEARN_LIFETIME entries are the only LEARN_ entries with a nonzero price.
     */
    LEARN_LIFETIME_15999(159.99, false, 0, false, true, 0, 0),
    LEARN_LIFETIME_19999(199.99, false, 0, false, true, 0, 0),
    LEARN_ANNUAL_MT_INST(0.0, false, 0, false, false, 0, 0),
    LEARN_ANNUAL_MT_A_INST(0.0, false, 0, false, false, 0, 0),
    MASTERCLASS_LF_HT(0.0, false, 0, false, true, 0, 0),
    LIVE_EVENT_1_HT(0.0, false, 0, false, true, 0, 0),
    VIDAS_1_BUNDLE_LF_HT(0.0, false, 0, false, true, 0, 0),
    VIDAS_2_BUNDLE_LF_HT(0.0, false, 0, false, true, 0, 0),
    VIDAS_3_BUNDLE_LF_HT(0.0, false, 0, false, true, 0, 0),
    VIDAS_4_BUNDLE_LF_HT(0.0, false, 0, false, true, 0, 0),
    LEARN_12_HT_C(0.0, false, 0, false, false, 0, 0),
    LEARN_12_MT_C(0.0, false, 0, false, false, 0, 0),
    DEFAULT(0.0, false, 0, false, false, 0, 0),
    /**
     * Every entry, down to this last one, sets savingsPct and savingsBrPct to 0, so no entry
     * currently carries a savings percentage.
     */
    UNKNOWN(0.0, false, 0, false, false, 0, 0);
}
