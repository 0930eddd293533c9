/*
 * Contract for a family-detail screen: handleFamilyActions emits DetailFamilyAction events, and
 * the other methods receive results to show. These include member lists, errors typed by
 * ErrorExceptionType, update, delete or leave outcomes with a TypeDelete, making a family default,
 * and navigation to adding members, prices or member stats.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily

import com.cyvafen.menu.home.MemberModel
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import io.reactivex.rxjava3.core.Observable

interface DetailFamilyView {

    fun showDialogPermissionDenied(errorMessage: String)

    fun showErrorLoadMembers(errorType: ErrorExceptionType)

    fun showMembersFamily(listMembers: List<MemberModel>)

    fun handleFamilyActions(): Observable<DetailFamilyAction>

    fun addNewMember(familyId: Int, maxLimitMembers: Int)

    fun openPricesActivity()

    fun showErrorUpdateFamily(errorType: ErrorExceptionType)

    fun openMemberStats(member: MemberModel)

    fun deleteOrLeaveFamilySuccess(typeDelete: TypeDelete)

    fun successUpdateFamily()

    fun showErrorMakeDefaultFamily(type: ErrorExceptionType)

    fun makeDefaultFamilySuccess(familyName: String)

    fun markDefaultAndRestartApp()

    fun showInviteSent()
}
