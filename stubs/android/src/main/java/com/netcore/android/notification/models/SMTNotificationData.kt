// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification.models

import android.os.Parcel
import android.os.Parcelable

/** One push notification's content, carried in the action intents as "notificationParcel". */
data class SMTNotificationData(
    val trid: String,
    val notificationId: Int,
    val type: String,
    val title: String,
    val message: String,
    val deeplink: String?,
    val mediaUrl: String?,
    val carouselImages: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trid)
        parcel.writeInt(notificationId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(deeplink)
        parcel.writeString(mediaUrl)
        parcel.writeStringList(carouselImages)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SMTNotificationData> {
        override fun createFromParcel(parcel: Parcel): SMTNotificationData = SMTNotificationData(
            trid = parcel.readString().orEmpty(),
            notificationId = parcel.readInt(),
            type = parcel.readString().orEmpty(),
            title = parcel.readString().orEmpty(),
            message = parcel.readString().orEmpty(),
            deeplink = parcel.readString(),
            mediaUrl = parcel.readString(),
            carouselImages = parcel.createStringArrayList().orEmpty()
        )

        override fun newArray(size: Int): Array<SMTNotificationData?> = arrayOfNulls(size)
    }
}
