/*
 * Maps a model ClassContentType to its ClassContentTypeResources entry, with JvmName fixing the
 * Java class name.
 */
@file:JvmName("ClassContentTypeResourcesKt")

package com.cyvafen.utilitiesandroid

import com.cyvafen.model.common.ClassContentType

fun ClassContentType.resources(): ClassContentTypeResources {
    // This when has no else branch, so a new ClassContentType value will not compile until it is
    // mapped here.
    return when (this) {
        ClassContentType.ON_DEMAND_CLASSES -> ClassContentTypeResources.ON_DEMAND_CLASSES
        ClassContentType.ARTICLES -> ClassContentTypeResources.ARTICLES
    }
}
