/*
 * Key and content pair; Message uses the first pair's content as an id.
 */
package com.cyvafen.model.classrooms.response

data class Metadata(
  val key: String,
  val content: String,
)
