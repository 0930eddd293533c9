/*
 * Mutable deep link holder; only the link is required, title and source optional.
 */
package com.cyvafen.model.deeplink

class DeepLinkData(
    var link: String,
    var title: String = "",
    var source: String = ""
)
