/*
 * Holds a subscription type and organization name as an immutable pair.
 */
package com.cyvafen.model.families

data class ClassroomsMemberships(val subscriptionType : String, val organizationName : String)
