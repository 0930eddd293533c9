/*
 * Hosts one screen of the families menu, chosen by the "entry.point" intent extra and placed
 * directly as the window's content fragment. onCreate reads the extras, stores the family and role
 * ids for the two invite entry points, builds the matching fragment and then subscribes to the
 * invite-success event. Each such event swaps the content back to a fresh invite fragment built
 * from those stored values. The entry point also decides whether back presses are honoured, and
 * the subscription stays in the injected CompositeDisposable until onDestroy clears it.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyvafen.appkinedu.ui.menuV2.memberstats.MemberStatsFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily.CreateOwnFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow.DefaultFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily.DetailFamilyFragment
import com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies.ListFamiliesFragment
import com.cyvafen.appkinedu.ui.menuV2.weirdcase.WeirdCaseFragment
import com.cyvafen.menu.home.MemberModel
import com.cyvafen.menu.invitemember.InviteMemberFragment
import com.cyvafen.menu.invitemember.success.InviteMemberSuccessFragment
import com.cyvafen.menu.invitemember.success.events.InviteMemberSuccessEvent
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.navigation.model.menu.InviteMemberSource
import com.cyvafen.navigation.model.menu.MyFamiliesActivityEntryPoint
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class MyFamiliesActivity : Hilt_MyFamiliesActivity() {

    private lateinit var entryPoint: MyFamiliesActivityEntryPoint

    @Inject
    lateinit var inviteMemberSuccessEvent: InviteMemberSuccessEvent

    @Inject
    lateinit var disposables: CompositeDisposable

    private var openMemberStatsSubFlow:Boolean = false
    /**
     * Kept as fields so the invite-success handler can rebuild the invite screen later; for every
     * other entry point they stay -1.
     */
    private var familyID: Int = -1
    private var roleID: Int = -1
    /**
     * Stays NONE when the intent has no "open.invite.source" extra; it goes to both invite
     * fragments and is reused when the event handler rebuilds the invite screen.
     */
    private var inviteSouce: InviteMemberSource = InviteMemberSource.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))

        // Missing extras abort creation with an exception; a missing "entry.point" also fails,
        // because casting null to the non-null enum type throws.
        intent.extras?.run {
            entryPoint = getSerializable("entry.point") as MyFamiliesActivityEntryPoint
            openMemberStatsSubFlow = getBoolean("open.member.stats.sub.flow")
            inviteSouce = if(getSerializable("open.invite.source") != null) getSerializable("open.invite.source") as InviteMemberSource else InviteMemberSource.NONE
        } ?: throw IllegalArgumentException("intent extras shouldn't be null")

        when(entryPoint) {
            MyFamiliesActivityEntryPoint.INVITE_MEMBER -> {
                // Bundle.getInt returns 0 for an absent key, so the -1 fallback applies only when
                // the extras themselves are null.
                familyID = intent.extras?.getInt("family.id") ?: -1
                roleID = intent.extras?.getInt("family.member.role") ?: -1
            }

            MyFamiliesActivityEntryPoint.INVITE_MEMBER_SUCCESS -> {
                familyID = intent.extras?.getInt("family.id") ?: -1
                roleID = intent.extras?.getInt("family.member.role") ?: -1
            }

            else -> {}
        }


        // The extras-based branches are nullable through run, so the elvis at the end covers a
        // null result; DETAIL_FAMILY and MEMBER_STATS also need their serialized model extra.
        val loadView: Fragment = when(entryPoint) {
            MyFamiliesActivityEntryPoint.INVITE_MEMBER -> {
                intent.extras?.run {
                    // inviteMember and inviteMemberSuccess reject a family or role id of 0, which
                    // is also what getInt gives for an absent key, so these entry points need both
                    // id extras.
                    inviteMember(
                        getInt("family.id"),
                        getInt("family.member.role"),
                        inviteSouce
                    )
                }
            }

            MyFamiliesActivityEntryPoint.INVITE_MEMBER_SUCCESS -> {
                intent.extras?.run {
                    inviteMemberSuccess(
                        getInt("family.id"),
                        getInt("family.member.role"),
                        inviteSouce
                    )
                }
            }

            MyFamiliesActivityEntryPoint.LIST_FAMILIES -> {
                ListFamiliesFragment.newInstance(openMemberStatsSubFlow)
            }

            MyFamiliesActivityEntryPoint.DETAIL_FAMILY -> {
                intent.extras?.run {
                    val familyModel = getSerializable("family.model") as FamilyModel
                    DetailFamilyFragment.newInstance(familyModel, openMemberStatsSubFlow)
                } ?: throw IllegalArgumentException("family.model is required")
            }

            MyFamiliesActivityEntryPoint.FLOW_DEFAULT_FAMILY -> {
                DefaultFamilyFragment.newInstance()
            }

            MyFamiliesActivityEntryPoint.CREATE_MY_OWN_FAMILY -> {
                // The flag is false here and true for CREATE_OWN_FAMILY_FROM_LIST, telling the
                // fragment which of the two entry points opened it.
                CreateOwnFamilyFragment.newInstance(false)
            }

            MyFamiliesActivityEntryPoint.CREATE_OWN_FAMILY_FROM_LIST -> {
                CreateOwnFamilyFragment.newInstance(true)
            }

            MyFamiliesActivityEntryPoint.MEMBER_STATS -> {
                intent.extras?.run {
                    val memberModel = getSerializable("family.member.model") as MemberModel
                    MemberStatsFragment.newInstance(memberModel)
                } ?: throw IllegalArgumentException("Require model MemberStats")

            }


            MyFamiliesActivityEntryPoint.WEIRD_CASE_EMPTY_FAM -> {
                WeirdCaseFragment.newInstance()
            }
        } ?: throw IllegalArgumentException("loadView is null")

        // The fragment fills the window's content view directly and is not added to the back
        // stack. On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, loadView)
                .commit()
        }

        // On each emission the back stack is popped and the content is replaced with a new
        // InviteMemberFragment from familyID, roleID and inviteSouce; commitAllowingStateLoss lets
        // the swap commit even when the event arrives after the state was saved. Stream errors are
        // only logged.
        inviteMemberSuccessEvent.consume().subscribe({
            supportFragmentManager.popBackStack()
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, inviteMember(familyID, roleID, inviteSouce))
                .commitAllowingStateLoss()
        },{ e -> Timber.tag("inviteMemberEvent").e(e) }).addTo(disposables)
    }

    private fun inviteMemberSuccess(familyId: Int, roleId: Int, inviteMemberSource: InviteMemberSource): Fragment {
        // Throwing here makes onCreate fail before any fragment transaction is committed.
        if(familyId == 0 || roleId == 0) throw IllegalArgumentException("INVITE_MEMBER_SUCCESS Require param FamilyId or RoleId")
        return InviteMemberSuccessFragment.newInstance(familyId, roleId, inviteMemberSource)
    }

    private fun inviteMember(familyId: Int, roleId: Int, inviteMemberSource: InviteMemberSource): Fragment {
        if(familyId == 0 || roleId == 0) throw IllegalArgumentException("INVITE_MEMBER Require param FamilyId or RoleId")
        return InviteMemberFragment.newInstance(familyId, roleId, inviteMemberSource)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Hands the framework the result of ContextWrapper.wrap, falling back to the current
        // baseContext when newBase is null.
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    override fun onBackPressed() {
        // For CREATE_MY_OWN_FAMILY and FLOW_DEFAULT_FAMILY the press is swallowed, so back cannot
        // leave those flows; every other entry point gets the default handling.
        when(entryPoint) {

            MyFamiliesActivityEntryPoint.CREATE_MY_OWN_FAMILY -> {
                //NADA, el back se ignora en este flow
            }

            MyFamiliesActivityEntryPoint.FLOW_DEFAULT_FAMILY -> {
                //NADA = lo mismo ^
            }

            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clearing before super disposes the invite-success subscription, so no further event runs
        // its handler against this activity's fragment manager.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Tag for the LifecycleLogger attached in onCreate.
         */
        private val TAG = MyFamiliesActivity::class.java.simpleName
    }
}
