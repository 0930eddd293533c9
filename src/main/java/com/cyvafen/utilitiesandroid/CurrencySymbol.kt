/*
 * Holds a fixed table of currencies and resolves a code string to its entry. Each entry pairs a
 * numeric value, a descriptive name, a display symbol, a currency code string and the Country
 * values listed for it. The companion builds one map from code string to entry out of the declared
 * entries. symbolFromCurrency reads that map and falls back to UNKNOWN when the code is absent. Of
 * the constructor fields only currencySymbol is public, so callers look an entry up by code and
 * then read its symbol.
 */
package com.cyvafen.utilitiesandroid

/**
 * Each entry's constructor fields are set once and never change. currency is the lookup key, so
 * two entries with the same currency string compete for one map slot. countryName holds the
 * descriptive label, such as "Euro". countries may be empty and may list a Country that another
 * entry also lists.
 */
enum class CurrencySymbol(
    private val numeric: Int,
    private val countryName: String,
    val currencySymbol: String,
    private val currency: String,
    private val countries: Array<Country>
) {
    /**
     * Entries are listed alphabetically by name, but their order also affects lookup. The map
     * keeps the last entry for a repeated currency string, so moving an entry can change what
     * symbolFromCurrency returns.
     */
    AED(784, "United Arab Emirates dirham", "د.إ", "AED", arrayOf(Country.AE)),
    AFN(971, "Afghan afghani", "Af", "AFN", arrayOf(Country.AF)),
    ALL(8, "Albanian lek", "L", "ALL", arrayOf(Country.AL)),
    AMD(51, "Armenian dram", "Դ", "AMD", arrayOf(Country.AM)),
    ANG(532, "Netherlands Antillean guilder", "f", "ANG", arrayOf(Country.CW, Country.SX)),
    AOA(973, "Angolan kwanza", "Kz", "AOA", arrayOf(Country.AO)),
    ARS(32, "Argentine peso", "$", "ARS", arrayOf(Country.AR)),
    /**
     * An entry may list any number of Country values, and nothing here requires a Country to
     * appear under only one entry.
     */
    AUD(36, "Australian dollar", "$", "AUD", arrayOf(Country.AU, Country.CX, Country.CC, Country.HM, Country.KI, Country.NR, Country.NF, Country.TV)),
    AWG(533, "Aruban florin", "f", "AWG", arrayOf(Country.AW)),
    AZN(944, "Azerbaijani manat", "ман", "AZN", arrayOf(Country.AZ)),
    BAM(977, "Bosnia and Herzegovina convertible mark", "KM", "BAM", arrayOf(Country.BA)),
    BBD(52, "Barbados dollar", "$", "BBD", arrayOf(Country.BB)),
    BDT(50, "Bangladeshi taka", "৳", "BDT", arrayOf(Country.BD)),
    BGN(975, "Bulgarian lev", "лв", "BGN", arrayOf(Country.BG)),
    BHD(48, "Bahraini dinar", "ب.د", "BHD", arrayOf(Country.BH)),
    BIF(108, "Burundian franc", "₣", "BIF", arrayOf(Country.BI)),
    BMD(60, "Bermudian dollar", "$", "BMD", arrayOf(Country.BM)),
    /**
     * Country.BN and Country.SG are listed both here and under SGD, so a search from Country to
     * currency would find two entries. This enum only looks up by currency string, so the overlap
     * does not affect symbolFromCurrency.
     */
    BND(96, "Brunei dollar", "$", "BND", arrayOf(Country.BN, Country.SG)),
    BOB(68, "Boliviano", "Bs.", "BOB", arrayOf(Country.BO)),
    BOV(984, "Bolivian Mvdol (funds code)", "Bs", "BOB", arrayOf(Country.BO)),
    BRL(986, "Brazilian real", "R$", "BRL", arrayOf(Country.BR)),
    BSD(44, "Bahamian dollar", "ман", "AZN", arrayOf(Country.BS)),
    /**
     * Several entries, this one included, carry an empty symbol. Code that displays currencySymbol
     * must cope with an empty string rather than assume a visible character.
     */
    BTN(64, "Bhutanese ngultrum", "", "BTN", arrayOf(Country.BT)),
    BWP(72, "Botswana pula", "P", "BWP", arrayOf(Country.BW)),
    BYR(974, "Belarusian ruble", "K", "MMK", arrayOf(Country.BY)),
    BZD(84, "Belize dollar", "$", "BZD", arrayOf(Country.BZ)),
    CAD(124, "Canadian dollar", "$", "CAD", arrayOf(Country.CA)),
    CDF(976, "Congolese franc", "₣", "CDF", arrayOf(Country.CD)),
    CHE(947, "WIR Euro (complementary currency)", "€", "CHE", arrayOf(Country.CH)),
    CHF(756, "Swiss franc", "₣", "CHF", arrayOf(Country.CH, Country.LI)),
    CHW(948, "WIR Franc (complementary currency)", "₣", "CHW", arrayOf(Country.CH)),
    CLF(990, "Unidad de Fomento (funds code)", "$", "CLF", arrayOf(Country.CL)),
    CLP(152, "Chilean peso", "$", "CLP", arrayOf(Country.CL)),
    CNY(156, "Chinese yuan", "¥", "CNY", arrayOf(Country.CN)),
    COP(170, "Colombian peso", "$", "COP", arrayOf(Country.CO)),
    COU(970, "Unidad de Valor Real", "", "COU", arrayOf(Country.CO)),
    CRC(188, "Costa Rican colon", "₡", "CRC", arrayOf(Country.CR)),
    CUC(931, "Cuban convertible peso", "$", "CUC", arrayOf(Country.CU)),
    CUP(192, "Cuban peso", "$", "CUP", arrayOf(Country.CU)),
    CVE(132, "Cape Verde escudo", "$", "CVE", arrayOf(Country.CV)),
    CZK(203, "Czech koruna", "Kč", "CZK", arrayOf(Country.CZ)),
    DJF(262, "Djiboutian franc", "₣", "DJF", arrayOf(Country.DJ)),
    DKK(208, "Danish krone", "kr", "DKK", arrayOf(Country.DK, Country.FO, Country.GL)),
    DOP(214, "Dominican peso", "$", "DOP", arrayOf(Country.DO)),
    DZD(12, "Algerian dinar", "د.ج", "DZD", arrayOf(Country.DZ)),
    EGP(818, "Egyptian pound", "£", "EGP", arrayOf(Country.EG)),
    ERN(232, "Eritrean nakfa", "Nfk", "ERN", arrayOf(Country.ER)),
    ETB(230, "Ethiopian birr", "", "ETB", arrayOf(Country.ET)),
    /**
     * This is the longest countries list; its order follows the declaration and plays no part in
     * lookup by currency string.
     */
    EUR(978, "Euro", "€", "EUR", arrayOf(Country.AD, Country.AT, Country.BE, Country.CY, Country.EE, Country.FI, Country.FR, Country.DE, Country.GR, Country.IE, Country.IT, Country.LU, Country.MT, Country.MC, Country.ME, Country.NL, Country.PT, Country.SM, Country.SK, Country.SI, Country.ES, Country.VA)),
    FJD(242, "Fiji dollar", "$", "FJD", arrayOf(Country.FJ)),
    FKP(238, "Falkland Islands pound", "£", "FKP", arrayOf(Country.FK)),
    GBP(826, "Pound sterling", "£", "GBP", arrayOf(Country.GB, Country.IM, Country.GS, Country.IO)),
    GEL(981, "Georgian lari", "ლ", "GEL", arrayOf(Country.GE)),
    GHS(936, "Ghanaian cedi", "₵", "GHS", arrayOf(Country.GH)),
    GIP(292, "Gibraltar pound", "£", "GIP", arrayOf(Country.GI)),
    GMD(270, "Gambian dalasi", "D", "GMD", arrayOf(Country.GM)),
    GNF(324, "Guinean franc", "₣", "GNF", arrayOf(Country.GN)),
    GTQ(320, "Guatemalan quetzal", "Q", "GTQ", arrayOf(Country.GT)),
    GYD(328, "Guyanese dollar", "$", "GYD", arrayOf(Country.GY)),
    HKD(344, "Hong Kong dollar", "$", "HKD", arrayOf(Country.HK, Country.MO)),
    HNL(340, "Honduran lempira", "L", "HNL", arrayOf(Country.HN)),
    HRK(191, "Croatian kuna", "Kn", "HRK", arrayOf(Country.HR)),
    HTG(332, "Haitian gourde", "G", "HTG", arrayOf(Country.HT)),
    HUF(348, "Hungarian forint", "Ft", "HUF", arrayOf(Country.HU)),
    IDR(360, "Indonesian rupiah", "Rp", "IDR", arrayOf(Country.ID)),
    ILS(376, "Israeli new shekel", "₪", "ILS", arrayOf(Country.IL, Country.PS)),
    INR(356, "Indian rupee", "₹", "INR", arrayOf(Country.IN)),
    IQD(368, "Iraqi dinar", "ع.د", "IQD", arrayOf(Country.IQ)),
    IRR(364, "Iranian rial", "﷼", "IRR", arrayOf(Country.IR)),
    ISK(352, "Icelandic króna", "Kr", "ISK", arrayOf(Country.IS)),
    JMD(388, "Jamaican dollar", "$", "JMD", arrayOf(Country.JM)),
    JOD(400, "Jordanian dinar", "د.ا", "JOD", arrayOf(Country.JO)),
    JPY(392, "Japanese yen", "¥", "JPY", arrayOf(Country.JP)),
    KES(404, "Kenyan shilling", "Sh", "KES", arrayOf(Country.KE)),
    KGS(417, "Kyrgyzstani som", "", "KGS", arrayOf(Country.KG)),
    KHR(116, "Cambodian riel", "៛", "KHR", arrayOf(Country.KH)),
    KMF(174, "Comoro franc", "", "KMF", arrayOf(Country.KM)),
    KPW(408, "North Korean won", "₩", "KPW", arrayOf(Country.KP)),
    KRW(410, "South Korean won", "₩", "KRW", arrayOf(Country.KR)),
    KWD(414, "Kuwaiti dinar", "د.ك", "KWD", arrayOf(Country.KW)),
    KYD(136, "Cayman Islands dollar", "$", "KYD", arrayOf(Country.KY)),
    KZT(398, "Kazakhstani tenge", "〒", "KZT", arrayOf(Country.KZ)),
    LAK(418, "Lao kip", "₭", "LAK", arrayOf(Country.LA)),
    LBP(422, "Lebanese pound", "ل.ل", "LBP", arrayOf(Country.LB)),
    LKR(144, "Sri Lankan rupee", "Rs", "LKR", arrayOf(Country.LK)),
    LRD(430, "Liberian dollar", "$", "LRD", arrayOf(Country.LR)),
    LSL(426, "Lesotho loti", "L", "LSL", arrayOf(Country.LS)),
    LTL(440, "Lithuanian litas", "£", "LTL", arrayOf(Country.LT)),
    LVL(428, "Latvian lats", "£", "LVL", arrayOf(Country.LV)),
    LYD(434, "Libyan dinar", "ل.د", "LYD", arrayOf(Country.LY)),
    MAD(504, "Moroccan dirham", "د.م.", "MAD", arrayOf(Country.MA)),
    MDL(498, "Moldovan leu", "L", "MDL", arrayOf(Country.MD)),
    MGA(969, "Malagasy ariary", "", "MGA", arrayOf(Country.MG)),
    MKD(807, "Macedonian denar", "ден", "MKD", arrayOf(Country.MK)),
    MMK(104, "Myanma kyat", "K", "MMK", arrayOf(Country.MM)),
    MNT(496, "Mongolian tugrik", "₮", "MNT", arrayOf(Country.MN)),
    MOP(446, "Macanese pataca", "P", "MOP", arrayOf(Country.MO)),
    MRO(478, "Mauritanian ouguiya", "UM", "MRO", arrayOf(Country.MR)),
    MUR(480, "Mauritian rupee", "₨", "MUR", arrayOf(Country.MU)),
    MVR(462, "Maldivian rufiyaa", "ރ.", "MVR", arrayOf(Country.MV)),
    MWK(454, "Malawian kwacha", "MK", "MWK", arrayOf(Country.MW)),
    MXN(484, "Mexican peso", "$", "MXN", arrayOf(Country.MX)),
    /**
     * MXV carries the code "MXN" and is declared after MXN. The companion map therefore keeps MXV
     * for that key, and symbolFromCurrency("MXN") returns MXV; both entries have the symbol "$".
     */
    MXV(979, "Mexican Unidad de Inversion (UDI) (funds code)", "$", "MXN", arrayOf(Country.MX)),
    MYR(458, "Malaysian ringgit", "RM", "MYR", arrayOf(Country.MY)),
    MZN(943, "Mozambican metical", "MTn", "MZN", arrayOf(Country.MZ)),
    NAD(516, "Namibian dollar", "$", "NAD", arrayOf(Country.NA)),
    NGN(566, "Nigerian naira", "₦", "NGN", arrayOf(Country.NG)),
    NIO(558, "Nicaraguan córdoba", "C$", "NIO", arrayOf(Country.NI)),
    NOK(578, "Norwegian krone", "kr", "NOK", arrayOf(Country.NO, Country.SJ, Country.BV)),
    NPR(524, "Nepalese rupee", "₨", "NPR", arrayOf(Country.NP)),
    NZD(554, "New Zealand dollar", "$", "NZD", arrayOf(Country.CK, Country.NZ, Country.NU, Country.PN, Country.TK)),
    OMR(512, "Omani rial", "ر.ع.", "OMR", arrayOf(Country.OM)),
    PAB(590, "Panamanian balboa", "B/.", "PAB", arrayOf(Country.PA)),
    PEN(604, "Peruvian nuevo sol", "S/.", "PEN", arrayOf(Country.PE)),
    PGK(598, "Papua New Guinean kina", "K", "PGK", arrayOf(Country.PG)),
    PHP(608, "Philippine peso", "₱", "PHP", arrayOf(Country.PH)),
    PKR(586, "Pakistani rupee", "₨", "PKR", arrayOf(Country.PK)),
    PLN(985, "Polish złoty", "zł", "PLN", arrayOf(Country.PL)),
    PYG(600, "Paraguayan guaraní", "₲", "PYG", arrayOf(Country.PY)),
    QAR(634, "Qatari riyal", "ر.ق", "QAR", arrayOf(Country.QA)),
    RON(946, "Romanian new leu", "L", "RON", arrayOf(Country.RO)),
    RSD(941, "Serbian dinar", "din", "RSD", arrayOf(Country.RS)),
    RUB(643, "Russian rouble", "р.", "RUB", arrayOf(Country.RU)),
    RWF(646, "Rwandan franc", "₣", "RWF", arrayOf(Country.RW)),
    SAR(682, "Saudi riyal", "ر.س", "SAR", arrayOf(Country.SA)),
    SBD(90, "Solomon Islands dollar", "$", "SBD", arrayOf(Country.SB)),
    SCR(690, "Seychelles rupee", "₨", "SCR", arrayOf(Country.SC)),
    SDG(938, "Sudanese pound", "£", "SDG", arrayOf(Country.SD)),
    SEK(752, "Swedish krona/kronor", "kr", "SEK", arrayOf(Country.SE)),
    SGD(702, "Singapore dollar", "$", "SGD", arrayOf(Country.SG, Country.BN)),
    SHP(654, "Saint Helena pound", "£", "SHP", arrayOf(Country.SH)),
    SLL(694, "Sierra Leonean leone", "Le", "SLL", arrayOf(Country.SL)),
    SOS(706, "Somali shilling", "Sh", "SOS", arrayOf(Country.SO)),
    SRD(968, "Surinamese dollar", "$", "SRD", arrayOf(Country.SR)),
    SSP(728, "South Sudanese pound", "", "SSP", arrayOf(Country.SS)),
    STD(678, "São Tomé and Príncipe dobra", "", "", arrayOf(Country.ST)),
    SYP(760, "Syrian pound", "ل.س", "SYP", arrayOf(Country.SY)),
    SZL(748, "Swazi lilangeni", "L", "SZL", arrayOf(Country.SZ)),
    THB(764, "Thai baht", "฿", "THB", arrayOf(Country.TH)),
    TJS(972, "Tajikistani somoni", "ЅМ", "TJS", arrayOf(Country.TJ)),
    TMT(934, "Turkmenistani manat", "m", "TMT", arrayOf(Country.TM)),
    TND(788, "Tunisian dinar", "د.ت", "TND", arrayOf(Country.TN)),
    TOP(776, "Tongan pa\u02bbanga", "T$", "TOP", arrayOf(Country.TO)),
    TRY(949, "Turkish lira", "₤", "TRY", arrayOf(Country.TR)),
    TTD(780, "Trinidad and Tobago dollar", "$", "TTD", arrayOf(Country.TT)),
    TWD(901, "New Taiwan dollar", "$", "TWD", arrayOf(Country.TW)),
    TZS(834, "Tanzanian shilling", "Sh", "TZS", arrayOf(Country.TZ)),
    UAH(980, "Ukrainian hryvnia", "₴", "UAH", arrayOf(Country.UA)),
    UGX(800, "Ugandan shilling", "Sh", "UGX", arrayOf(Country.UG)),
    /**
     * Country.BB, Country.BM, Country.HT, Country.PA and Country.IO are also listed under other
     * entries above, so the same Country can belong to more than one currency in this table.
     */
    USD(840, "United States dollar", "$", "USD", arrayOf(Country.AS, Country.BB, Country.BM, Country.IO, Country.VG, Country.BQ, Country.EC, Country.SV, Country.GU, Country.HT, Country.MH, Country.FM, Country.MP, Country.PW, Country.PA, Country.PR, Country.TL, Country.TC, Country.US, Country.VI, Country.ZW)),
    USN(997, "United States dollar (next day) (funds code)", "$", "USN", arrayOf(Country.US)),
    USS(998, "United States dollar (same day) (funds code)", "$", "USS", arrayOf(Country.US)),
    UYI(940, "Uruguay Peso en Unidades Indexadas (URUIURUI) (funds code)", "$", "UYI", arrayOf(Country.UY)),
    UYU(858, "Uruguayan peso", "$", "UYU", arrayOf(Country.UY)),
    UZS(860, "Uzbekistan som", "", "UZS", arrayOf(Country.UZ)),
    VEF(937, "Venezuelan bolívar fuerte", "Bs F", "VEF", arrayOf(Country.VE)),
    VND(704, "Vietnamese dong", "₫", "VND", arrayOf(Country.VN)),
    VUV(548, "Vanuatu vatu", "Vt", "VUV", arrayOf(Country.VU)),
    WST(882, "Samoan tala", "T", "WST", arrayOf(Country.WS)),
    XAF(950, "CFA franc BEAC", "₣", "XAF", arrayOf(Country.CM, Country.CF, Country.CD, Country.TD, Country.GQ, Country.GA)),
    XCD(951, "East Caribbean dollar", "$", "XCD", arrayOf(Country.AI, Country.AG, Country.DM, Country.GD, Country.MS, Country.KN, Country.LC, Country.VC)),
    /**
     * XDR and the entry below have empty countries arrays. They belong to no Country and can only
     * be reached through their currency strings.
     */
    XDR(960, "Special drawing rights  International Monetary Fund", "", "XDR", arrayOf()),
    /**
     * Its numeric value is -1, distinct from the 0 used by UNKNOWN; nothing in this enum checks
     * that numeric values are unique.
     */
    XFU(-1, "UIC franc (special settlement currency)", "", "XFU", arrayOf()),
    XOF(952, "CFA franc BCEAO", "", "XOF", arrayOf(Country.BJ, Country.BF, Country.CI, Country.GW, Country.ML, Country.NE, Country.SN, Country.TG)),
    XPF(953, "CFP franc", "₣", "XPF", arrayOf(Country.PF, Country.NC, Country.WF)),
    YER(886, "Yemeni rial", "﷼", "YER", arrayOf(Country.YE)),
    ZAR(710, "South African rand", "R", "ZAR", arrayOf(Country.ZA)),
    ZMK(894, "Zambian kwacha", "$", "ZMK", arrayOf(Country.ZM)),
    /**
     * UNKNOWN is the fallback that symbolFromCurrency returns for any code without an entry. It
     * has a zero numeric value, blank strings and no countries.
     */
    UNKNOWN(0, "", "", "", arrayOf());

    /**
     * The companion is initialized on first use, after every entry has been constructed, so the
     * map built below sees all entries.
     */
    companion object {
        /**
         * Looks the code up in the map with an exact, case-sensitive match and never returns null.
         * For example, "USD" yields USD, while "usd", " USD" or any unlisted string yields
         * UNKNOWN. Each call is a single hash map read, not a scan of the entries.
         */
        fun symbolFromCurrency(currency: String): CurrencySymbol {
            return map[currency] ?: UNKNOWN
        }

        /**
         * values() returns a fresh array of the entries in declaration order. associateBy inserts
         * each entry under its currency string and overwrites any earlier entry with the same key,
         * so the later declaration wins. Although declared after symbolFromCurrency, this property
         * is initialized with the companion, before any call to that function can read it.
         */
        private val map = CurrencySymbol.values().associateBy(CurrencySymbol::currency)
    }

}
