package com.cyvafen.model.events.eventvalues

//TODO: This could be moved to an in memory resource
enum class UserRelationship (val roleId: Int, val value: String) {
  MOTHER(1, "mother"),
  FATHER(2, "father"),
  NANNY(3,"nanny"),
  GRANDMA(4, "grandma"),
  GRANDPA(5, "grandpa"),
  AUNTIE(6, "auntie"),
  UNCLE(7, "uncle"),
  OTHER(8, "other");

  companion object {
    private val map: Map<Int, UserRelationship> = values().associateBy(UserRelationship::roleId)
    /**
     * Returns null for ids outside 1..8; unlike UserRole.fromId, it never throws.
     */
    fun fromId(id: Int) = map[id]
  }
}
