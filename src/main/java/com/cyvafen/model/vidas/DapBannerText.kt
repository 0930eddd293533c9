/*
 * Holds one banner text entry as three strings: name, content and color.
 */
package com.cyvafen.model.vidas

data class DapBannerText(
    val name: String,
    val content: String,
    val color: String
)
