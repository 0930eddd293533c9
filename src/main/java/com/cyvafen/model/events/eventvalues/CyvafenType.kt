package com.cyvafen.model.events.eventvalues

/**
 * String values for the three Cyvafen type entries.
 */
enum class CyvafenType(val value:String){
    CYVAFEN("cyvafen"),
    EDUCATORS("educators"),
    NBY("nby")
}
