/*
 * Each entry has a hyphenated suggestId, used for lookup, and an underscored value string.
 */
package com.cyvafen.model.events.eventvalues

enum class WhyType (val suggestId: String, val value: String){
  EASIER("easier", "easier"),
  HARDER("harder", "harder"),
  DIFFERENT_MATERIAL("different-materials", "different_materials"),
  NO_MATERIALS("no-materials","no_materials"),
  SAME_AREA("same-area", "same_area"),
  SURPRISE_ME("surprise-me", "surprise_me");

  companion object {
    private val map: Map<String, WhyType> = values().associateBy(WhyType::suggestId)
    /**
     * Returns null for unknown ids, so "same_area" yields null because lookup matches the
     * hyphenated "same-area".
     */
    fun fromId(id: String): WhyType? = map[id]
  }
}
