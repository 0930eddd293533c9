/*
 * Marks a user as old or new, each with a lowercase value.
 */
package com.cyvafen.model.events.eventvalues

enum class UserType (val value: String){
  OLD("old"),
  NEW("new")
}
