package com.cyvafen.model.events.eventvalues

/**
 * Yes or no string values for a satisfaction answer.
 */
enum class Satisfaction(val value:String){
    YES("yes"),
    NO("no")
}
