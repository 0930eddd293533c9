/*
 * Holds a new user's organization name and subscription type; it is Serializable so a Membership
 * can carry it.
 */
package com.cyvafen.model.membership

import java.io.Serializable

data class NewUserData(val organizationName: String,
                       val subscriptionType: String) : Serializable
