/*
 * Wires a static invite-friends card whose listeners are set once in init, since nothing depends
 * on bound data. Closing marks the card as seen and sends "invite_friends" on the shared close
 * subject. The primary button does the same, then logs a share event and opens the system share
 * sheet.
 */
package com.cyvafen.dap.invitefriends

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.R
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.ShareType

import io.reactivex.rxjava3.subjects.PublishSubject

class InviteFriendsViewHolder(
    itemView: View,
    closeCardClicks: PublishSubject<String>,
    eventLogger: IEventLogger,
    userPrefs: IUserPrefs
) :
    RecyclerView.ViewHolder(itemView) {

    init {

        // The seen flag is written before the close emit, so any listener that reacts to the close
        // already sees the card marked as seen.
        itemView.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            userPrefs.setSpreadTheWordCardSeen(true)
            closeCardClicks.onNext("invite_friends")
        }
        itemView.findViewById<Button>(R.id.btnPrimary)
            .setOnClickListener {
                userPrefs.setSpreadTheWordCardSeen(true)
                closeCardClicks.onNext("invite_friends")
                // One SHARE event goes to three analytics providers, tagged as an app share from
                // the invite-friends source.
                eventLogger.logEvent(
                    AnalyticEvent.SHARE,
                    setOf(
                        AnalyticProvider.CYVAFEN,
                        AnalyticProvider.MIXPANEL,
                        AnalyticProvider.FIREBASE
                    ),
                    mapOf(
                        EventParam.SHARE_TYPE to ShareType.APP.value,
                        EventParam.SHARE_SOURCE to ShareSource.INVITE_FRIENDS.value,
                        EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value
                    )
                )
                // Plain-text ACTION_SEND whose body is the store URL string resource, so any app
                // that accepts text can receive it.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    val sendMessage = itemView.context.getString(R.string.dap_cyvafen_play_store_url)
                    putExtra(Intent.EXTRA_TEXT, sendMessage)
                }

                // The chooser forces the picker to show with the dialog title, even if a default
                // share target exists.
                val shareIntent = Intent.createChooser(
                    sendIntent,
                    itemView.context.getString(R.string.dap_invite_friends_share_dialog)
                )
                itemView.context
                    .startActivity(shareIntent)
            }
    }
}
