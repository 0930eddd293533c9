/*
 * Maps each model Member value to the MemberResources entry with the same name, giving access to
 * its strings and avatar.
 */
package com.cyvafen.common.resources

import com.cyvafen.model.common.Member

fun Member.resources(): MemberResources =
    when (this) {
        Member.Mom -> MemberResources.Mom
        Member.Dad -> MemberResources.Dad
        Member.Grandma -> MemberResources.Grandma
        Member.Grandpa -> MemberResources.Grandpa
        Member.Auntie -> MemberResources.Auntie
        Member.Uncle -> MemberResources.Uncle
        Member.Nanny -> MemberResources.Nanny
        Member.Other -> MemberResources.Other
    }
