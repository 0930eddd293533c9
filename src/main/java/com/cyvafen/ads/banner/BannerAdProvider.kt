package com.cyvafen.ads.banner

/**
 * Declares no members, so it holds no state or behaviour.
 */
class BannerAdProvider
