/*
 * Organization, center and group details nested in AccountPlanStatus and serialized with it; only
 * subscriptionType, locale and centerAvatar may be null.
 */
package com.cyvafen.model.account

import java.io.Serializable

data class ClassroomsData(
    val status: String,
    val organizationName:String,
    val organizationId:Long,
    val subscriptionType: String?,
    val centerName: String,
    val centerId: Long,
    val locale: String?,
    val centerAvatar: String?,
    val calendarGroupId: String,
    val groupId: Long,
    val groupName: String
) : Serializable
