/*
 * Takes no constructor parameters; its companion keeps a private list of nine fixed tap banner key
 * names, all beginning with aOSTapBanner.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers

class TapBannerMapper() {

    companion object {
        private val allBannerKeys = listOf(
                "aOSTapBanner", "aOSTapBannerCTA", "aOSTapBannerCTAHex", "aOSTapBannerCTANav", "aOSTapBannerCTAText",
                "aOSTapBannerCTATextHex", "aOSTapBannerHex", "aOSTapBannerText", "aOSTapBannerTextHex")
    }
}
