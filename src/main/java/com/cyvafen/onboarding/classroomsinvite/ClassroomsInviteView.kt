/*
 * Contract for the invitation screen: its root view, center name, membership type, one baby or
 * twins, accept and reject callbacks, and a loading toggle.
 */
package com.cyvafen.onboarding.classroomsinvite

import android.view.View
import com.cyvafen.model.membership.Baby

interface ClassroomsInviteView {
    fun getRootView(): View
    fun setClassroomsMembershipType(type: ClassroomsMembership)
    fun setCenterName(centerName: String)
    fun setBaby(baby: Baby)
    fun setTwins(baby1: Baby, baby2: Baby)
    fun setAcceptButtonClickListener(listener: (Unit) -> Unit)
    fun setRejectButtonClickListener(listener: (Unit) -> Unit)
    fun setLoading(loading: Boolean)
}
