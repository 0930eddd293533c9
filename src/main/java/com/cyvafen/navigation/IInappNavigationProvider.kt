/*
 * Returns a Fragment built from a message id, title, subtitle and action, or an IAM Fragment.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IInappNavigationProvider {
    fun provideInappFragment(messageId: Int, title: String, subtitle: String, action: String): Fragment
    fun provideIAMFragment(isDismissible: Boolean): Fragment
}
