/*
 * Adds an isEmpty property to a Groupie Section, true exactly when it reports zero items.
 */
package com.cyvafen.utilitiesandroid.extensions.cyvafen

import com.xwray.groupie.Section

val Section.isEmpty: Boolean get() = itemCount == 0
