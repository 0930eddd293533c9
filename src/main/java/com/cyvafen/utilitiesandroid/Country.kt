/*
 * Gives each country a two-letter code as an enum constant, so other code can use a typed value
 * instead of a raw string. The constants carry no fields or methods. A constant's name is the code
 * itself.
 */
package com.cyvafen.utilitiesandroid

/**
 * ISO 3166-1 alpha-2 country codes, as listed by the currencies that [CurrencySymbol] names.
 */
enum class Country {
    /**
     * The constants are in alphabetical order. valueOf("GB") returns GB, and a code that is not
     * listed, or a lowercase one such as "gb", throws IllegalArgumentException. Adding a code in
     * the middle changes the ordinals of every constant after it.
     */
    AD, AE, AF, AG, AI, AL, AM, AO, AR, AS, AT, AU, AW, AZ, BA, BB,
    BD, BE, BF, BG, BH, BI, BJ, BM, BN, BO, BQ, BR, BS, BT, BV, BW,
    BY, BZ, CA, CC, CD, CF, CH, CI, CK, CL, CM, CN, CO, CR, CU, CV,
    CW, CX, CY, CZ, DE, DJ, DK, DM, DO, DZ, EC, EE, EG, ER, ES, ET,
    FI, FJ, FK, FM, FO, FR, GA, GB, GD, GE, GH, GI, GL, GM, GN, GQ,
    GR, GS, GT, GU, GW, GY, HK, HM, HN, HR, HT, HU, ID, IE, IL, IM,
    IN, IO, IQ, IR, IS, IT, JM, JO, JP, KE, KG, KH, KI, KM, KN, KP,
    KR, KW, KY, KZ, LA, LB, LC, LI, LK, LR, LS, LT, LU, LV, LY, MA,
    MC, MD, ME, MG, MH, MK, ML, MM, MN, MO, MP, MR, MS, MT, MU, MV,
    MW, MX, MY, MZ, NA, NC, NE, NF, NG, NI, NL, NO, NP, NR, NU, NZ,
    OM, PA, PE, PF, PG, PH, PK, PL, PN, PR, PS, PT, PW, PY, QA, RO,
    RS, RU, RW, SA, SB, SC, SD, SE, SG, SH, SI, SJ, SK, SL, SM, SN,
    SO, SR, SS, ST, SV, SX, SY, SZ, TC, TD, TG, TH, TJ, TK, TL, TM,
    TN, TO, TR, TT, TV, TW, TZ, UA, UG, US, UY, UZ, VA, VC, VE, VG,
    VI, VN, VU, WF, WS, YE, ZA, ZM, ZW,
}
