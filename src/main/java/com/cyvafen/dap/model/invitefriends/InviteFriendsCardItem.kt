/*
 * Card item type that passes its type and optional item straight to CardItem.
 */
package com.cyvafen.dap.model.invitefriends

import com.cyvafen.dap.model.CardItem
import com.cyvafen.model.dap.currentplan.Item

class InviteFriendsCardItem(
    type: String,
    item: Item?,
) : CardItem(type, item)
