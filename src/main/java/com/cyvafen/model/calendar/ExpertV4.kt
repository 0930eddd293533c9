/*
 * Holds id, image and name; positional constructor calls must follow that order.
 */
package com.cyvafen.model.calendar

data class ExpertV4(val id: Int, val image: String, val name: String)
