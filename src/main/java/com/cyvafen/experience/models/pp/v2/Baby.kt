/*
 * An image entry whose Android value may be null while the iPhone image URL is required.
 */
package com.cyvafen.experience.models.pp.v2

data class Baby(
        val android: String?,
        val iphoneImageUrl: String
)
