/*
 * Exposes the root view that a fragment returns as its content.
 */
package com.cyvafen.splash.maintenance

import android.view.View

interface MaintenanceView {
    val viewRoot : View
}
