/*
 * A plain interface, not sealed, so when over these five objects needs else.
 */
package com.cyvafen.utilitiesandroid.eventbus

interface OpenDetailType {
    object Article : OpenDetailType
    object Slideshow : OpenDetailType
    object Activity : OpenDetailType
    object Class : OpenDetailType
    object LiveClasses : OpenDetailType
}
