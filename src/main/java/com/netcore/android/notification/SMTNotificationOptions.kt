/*
 * Holds the icon ids and a background color used for notifications, setting every icon id to the
 * app's icon from AppUtility.getAppIconId.
 */
package com.netcore.android.notification

import android.content.Context
import com.netcore.android.utility.AppUtility

class SMTNotificationOptions(context: Context) {

    var smallIconId: Int

    var largeIconId: Int

    var smallIconTransparentId: Int

    var transparentIconBgColor: String

    var placeHolderIcon: Int

    init {
        val utility = AppUtility

        smallIconId = utility.getAppIconId(context)

        largeIconId = utility.getAppIconId(context)

        smallIconTransparentId = utility.getAppIconId(context)

        // The default background is white, as a hex color string.
        transparentIconBgColor = "#FFFFFF"

        placeHolderIcon = utility.getAppIconId(context)
    }

}
