/*
 * Turns two parallel string-array resources into a lookup from numeric relationship id to display
 * name, and reads one name from that lookup with a fallback.
 */
package com.cyvafen.menu

import android.content.Context

object RelationshipUtils {
    fun getRelationshipMap(context: Context): Map<Int, String> {
        val relationships = context.resources.getStringArray(R.array.menu_edit_profile_member_role)
        val relationshipsIds =
            context.resources.getStringArray(R.array.menu_edit_profile_member_role_ids)
        // Pairs entries by index, so a missing name becomes an empty string, a repeated id keeps
        // its last name, and a non-numeric id throws.
        return relationshipsIds.mapIndexed { index, id ->
            id.toInt() to (relationships.getOrNull(index) ?: "")
        }.toMap()
    }

    fun getRelationshipName(context: Context, relationshipId: Int?): String {
        return getRelationshipMap(context)[relationshipId] ?: "Unknown"
    }
}
