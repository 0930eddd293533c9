package com.cyvafen.model.facebookAuth

/**
 * Where the install came from, as sent with a third-party sign-up; any part may be unknown.
 */
data class AdData(
    var adId: String?,
    var campaign: String?,
    var source: String?
)
