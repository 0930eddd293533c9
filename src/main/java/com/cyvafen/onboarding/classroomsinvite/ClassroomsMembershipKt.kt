/*
 * Converts the onboarding tier to the prefs enum. It never yields NONE, so its result is valid for
 * onInviteAcceptedClick.
 */
@file:JvmName("ClassroomsMembershipKt")

package com.cyvafen.onboarding.classroomsinvite

import com.cyvafen.data.IClassroomsPrefs

fun ClassroomsMembership.toPrefsMembership(): IClassroomsPrefs.ClassroomsMembership = when (this) {
    ClassroomsMembership.BASIC -> IClassroomsPrefs.ClassroomsMembership.BASIC
    ClassroomsMembership.PLUS -> IClassroomsPrefs.ClassroomsMembership.PLUS
}
