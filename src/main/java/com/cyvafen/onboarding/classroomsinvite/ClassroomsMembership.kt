/*
 * Maps the "Basic" and "Plus" keys to tiers. fromKey is an exact, case-sensitive lookup that
 * throws IllegalArgumentException for any other key.
 */
package com.cyvafen.onboarding.classroomsinvite

enum class ClassroomsMembership(private val key: String) {
    BASIC("Basic"),
    PLUS("Plus");

    companion object {
        val map: Map<String, ClassroomsMembership> = values().associateBy(ClassroomsMembership::key)
        fun fromKey(key: String): ClassroomsMembership = map[key] ?: throw IllegalArgumentException("Invalid key $key")
    }
}
