/*
 * Defines the contract the presenter drives: showing stats and the outcomes of loading and
 * removal, and supplying the stream of baby clicks that the presenter feeds back into
 * showBabyStatsDescription.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import com.cyvafen.model.membership.BabyStat
import com.cyvafen.model.membership.MemberStat
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import io.reactivex.rxjava3.core.Observable
import java.text.ParseException

interface MemberStatsView {
    @Throws(ParseException::class)
    fun showMemberStats(member: MemberStat)
    fun showErrorLoadMemberStats(error: ErrorExceptionType)
    fun removeMemberSuccess()
    fun removeMemberError(type: ErrorExceptionType)
    @Throws(ParseException::class)
    fun showBabyStatsDescription(babyStat: BabyStat)
    fun handleBabyStatsActions(): Observable<BabyStat>
}
