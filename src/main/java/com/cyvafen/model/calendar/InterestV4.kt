/*
 * Holds areaId, id and name; areaId comes first in positional construction.
 */
package com.cyvafen.model.calendar

data class InterestV4(val areaId: Int, val id: Int, val name: String)
