/*
 * Holds four optional URL strings for one video, any of which may be null.
 */
package com.cyvafen.model.activity.custom

data class CustomVideoUrls(
        val size1: String?,
        val size2: String?,
        val size3: String?,
        val size4: String?)
