/*
 * Maps the model's content type one to one onto its resource entry, and because the when has no
 * else branch, a constant added to the model stops compilation until it is mapped here.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.model.common.ActivityContentType

fun ActivityContentType.resources(): ActivityContentTypeResources {
    return when (this) {
        ActivityContentType.ACTIVITIES -> ActivityContentTypeResources.ACTIVITIES
        ActivityContentType.ARTICLES -> ActivityContentTypeResources.ARTICLES
        ActivityContentType.SLIDESHOWS -> ActivityContentTypeResources.SLIDESHOWS
        ActivityContentType.CLASSES -> ActivityContentTypeResources.CLASSES
        ActivityContentType.MASTERCLASS -> ActivityContentTypeResources.MASTERCLASS
    }
}
