/*
 * Four singleton markers carried by DetailsMenuEventBus; as data objects they get readable
 * toString output.
 */
package com.cyvafen.utilitiesandroid.eventbus

interface DetailsContentType {
    data object Activity : DetailsContentType
    data object Article : DetailsContentType
    data object Slideshow : DetailsContentType
    data object Events : DetailsContentType
}
