/*
 * Sealed set of onboarding entry points, Serializable for Java serialization; most cases are
 * stateless objects, while CreateUser and UpdateUser carry user data.
 */
package com.cyvafen.navigation.model.onboarding

import java.io.Serializable

sealed class EntryPoint : Serializable {

    object AddBaby : EntryPoint()

    object CreateBaby : EntryPoint()

    object CreateFamily : EntryPoint()

    data class CreateUser(
        val email: String,
        val password: String,
        val requiresGdprNotice: Boolean
    ) : EntryPoint()

    object GetPendingInvites : EntryPoint()

    object InviteByCode : EntryPoint()

    object PrenatalWasBorn : EntryPoint()

    data class UpdateUser(
        val email: String? = null
    ) : EntryPoint()
}
