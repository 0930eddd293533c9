/*
 * Gives each family member's gender; the when has no else, so adding a member without a branch
 * breaks compilation.
 */
package com.cyvafen.utilities.extensions

import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member

fun Member.gender() = when (this) {
    Member.Mom, Member.Grandma, Member.Other, Member.Auntie, Member.Nanny -> Gender.FEMALE
    Member.Dad, Member.Grandpa, Member.Uncle -> Gender.MALE
}
