/*
 * Hosts PendingInviteFragment full-screen for a list of pending family invites passed in through
 * the launching intent. getStartActivityIntent writes the "member.list" and "invite.entry.point"
 * extras that onCreate reads back. The back button is disabled while this screen is shown.
 */
package com.cyvafen.appkinedu.ui.pendinginvite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvafen.appkinedu.R
import com.cyvafen.model.InviteEntryPoint
import com.cyvafen.model.membership.Data
import com.cyvafen.model.membership.Membership
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingInviteActivity : Hilt_PendingInviteActivity() {

    private lateinit var memberList: Data
    private lateinit var entryPoint: InviteEntryPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_invite)
        // The member list extra is required, while the entry point falls back to OB_INVITE when it
        // is absent or of another type.
        memberList = intent.extras?.getSerializable("member.list") as Data
        entryPoint = intent.extras?.getSerializable("invite.entry.point") as? InviteEntryPoint ?: InviteEntryPoint.OB_INVITE
        // Runs only on first creation; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PendingInviteFragment.newInstance(memberList, entryPoint, false))
                .commitAllowingStateLoss()
        }
    }

    /**
     * Left empty so back presses never leave this screen.
     */
    override fun onBackPressed() {
        //Do nothing
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    companion object {

        fun getStartActivityIntent(
            context: Context,
            invites: List<Membership>,
            entryPoint: InviteEntryPoint
        ): Intent {
            return Intent(context, PendingInviteActivity::class.java).apply {
                putExtra("invite.entry.point", entryPoint)
                // The invites are copied into a new mutable list and wrapped in a Data with false
                // as its first argument.
                putExtra("member.list", Data(false, invites.toMutableList()))
            }
        }

    }
}
