/*
 * Pairs a content title with the deeplink string that leads to it.
 */
package com.cyvafen.model.gpt.response

data class RecommendedContent(val contentTitle: String, val deeplink: String)
