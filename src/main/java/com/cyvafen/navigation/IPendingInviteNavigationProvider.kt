/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.cyvafen.navigation

interface IPendingInviteNavigationProvider {
}
