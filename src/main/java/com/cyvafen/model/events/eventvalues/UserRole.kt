package com.cyvafen.model.events.eventvalues

// TODO: This could be moved to an in-memory resource - maybe we already have it somewhere
// TODO: This field is not nullable
enum class UserRole (val roleId: Int, val value: String) {
  ADMIN(1, "Admin"),
  PRIMARY_CG(2, "PrimaryCG"),
  CAREGIVER(3, "Caregiver");

  companion object {
    private val map: Map<Int, UserRole> = values().associateBy(UserRole::roleId)
    /**
     * Ids outside 1..3 throw IllegalArgumentException instead of returning null, so fromId(4)
     * throws.
     */
    fun fromId(id: Int) = map[id] ?: throw IllegalArgumentException("Invalid UserRole id=$id")
  }
}
