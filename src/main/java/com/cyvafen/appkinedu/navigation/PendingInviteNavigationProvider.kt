/*
 * Implements IPendingInviteNavigationProvider with an empty body, declaring no members.
 */
package com.cyvafen.appkinedu.navigation

import com.cyvafen.navigation.IPendingInviteNavigationProvider

class PendingInviteNavigationProvider : IPendingInviteNavigationProvider
