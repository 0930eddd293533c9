/*
 * Lists three source kinds; reordering the constants changes their ordinal values.
 */
package com.cyvafen.model.catalog.v2

enum class SourceType {
    ACTIVITY, SLIDESHOW, ARTICLE
}
