/*
 * Two states, current and past, each paired with its lowercase value.
 */
package com.cyvafen.model.events.eventvalues

enum class Type(val value: String){
  CURRENT("current"),
  PAST("past")
}
