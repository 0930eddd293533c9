/*
 * Maps free-text role and nickname strings from chat messages to UI values: whether a nickname
 * names a family member, a string resource for a role label, and a color for a message author. The
 * first two trim and lowercase input with the default locale, then match whole English, Spanish
 * and Portuguese words. The color helper parses the role with GroupMemberRole.fromGroupRole and
 * maps the result to a ChatUserRole color.
 */
package com.cyvafen.classrooms.chat.message.holder

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.message.ChatUserRole
import com.cyvafen.model.classrooms.enum_.GroupMemberRole
import java.util.Locale

/**
 * Only an exact whole-word match counts, so " Mom " becomes "mom" and returns true, while "my mom"
 * returns false; "other", "otro" and "outro" also count as family.
 */
internal fun isFamilyMember(nickName: String) = when (nickName.trim().lowercase(Locale.getDefault())) {
        "papai",
        "mamãe",
        "mom",
        "dad",
        "mamá",
        "papá",
        "otro",
        "other",
        "outro",
        "abuela",
        "grandma",
        "abuelo",
        "grandpa",
        "avó",
        "avô",
        "tia",
        "auntie",
        "tía",
        "tio",
        "uncle",
        "tío",
        "niñera",
        "babá",
        "nanny" -> true
        else -> false
    }

@StringRes
internal fun translateUserRole(userRole: String): Int {
    // Any unmatched value, including an empty string, falls through to the unknown label; for
    // example, "Escuela" becomes "escuela" and gets the school label, and "salón de clases"
    // matches only as a whole phrase.
    return when (userRole.trim().lowercase(Locale.getDefault())) {
        "teacher", "maestro", "professor" -> R.string.classrooms_chat_user_role_teacher
        "mom", "mamá", "mamae", "mamãe" -> R.string.classrooms_chat_user_role_mom
        "dad", "papá", "papai" -> R.string.classrooms_chat_user_role_dad
        "abuelo", "grandpa", "avô" -> R.string.classrooms_chat_user_role_grandpa
        "abuela", "grandma", "avó" -> R.string.classrooms_chat_user_role_grandma
        "tio", "tío", "uncle" -> R.string.classrooms_chat_user_role_uncle
        "tia", "tía", "auntie" -> R.string.classrooms_chat_user_role_auntie
        "director", "admin", "administrator", "diretor", "administrador" -> R.string.classrooms_chat_user_role_director
        "niñera", "nanny", "babá" -> R.string.classrooms_chat_user_role_nanny
        "tutor", "relative", "familiar", "parent" -> R.string.classrooms_chat_user_role_parent
        "centro" -> R.string.classrooms_chat_user_role_center
        "escuela" -> R.string.classrooms_chat_user_role_school
        "school" -> R.string.classrooms_chat_user_role_school
        "organización" -> R.string.classrooms_chat_user_role_organization
        "salón" -> R.string.classrooms_chat_user_role_classroom
        "organization", "organização" -> R.string.classrooms_chat_user_role_organization
        "center" -> R.string.classrooms_chat_user_role_center
        "classroom", "salón de clases", "sala de aula" -> R.string.classrooms_chat_user_role_classroom
        "escola" -> R.string.classrooms_chat_user_role_school
        "owner", "propietario", "proprietário" -> R.string.classrooms_chat_user_role_owner
        else -> R.string.classrooms_chat_user_role_unknown
    }
}

@ColorInt
internal fun validateUiRoleColor(
    role: String,
    authorId: String,
    myUserId: String,
): Int = when {
    // This check runs before the role is parsed, so the viewer's own messages always get the Me
    // color, whatever their role string says.
    authorId == myUserId -> ChatUserRole.Me.color
    else -> when (GroupMemberRole.fromGroupRole(role)) {
        // The when has no else branch, so a new GroupMemberRole constant needs a branch here
        // before this compiles.
        GroupMemberRole.MEMBER_ME -> ChatUserRole.Me
        GroupMemberRole.MEMBER_PARENT -> ChatUserRole.Family
        // Unknown roles share the School color with staff roles.
        GroupMemberRole.MEMBER_TEACHER,
        GroupMemberRole.MEMBER_DIRECTOR,
        GroupMemberRole.MEMBER_ADMIN,
        GroupMemberRole.MEMBER_OWNER,
        GroupMemberRole.MEMBER_UNKNOWN -> ChatUserRole.School
    }.color
}
