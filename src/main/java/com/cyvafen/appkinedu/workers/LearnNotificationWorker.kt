/*
 * Posts a reminder notification when the user has notifications enabled, and otherwise does
 * nothing. The title and description are string resource ids taken from the work's input data,
 * with fallbacks in the companion object, and each is formatted with the baby's name. On Android O
 * and above the channel is created before the notification is built, because both use the same
 * channel id. Tapping the notification opens the app through the intent returned by the navigator.
 */
package com.cyvafen.appkinedu.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cyvafen.appkinedu.R
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class LearnNotificationWorker @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted private val params: WorkerParameters,
  private val userPrefsV2: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs,
  private val navigation: INavigator,
) : Worker(appContext, params) {

  /**
   * Resource ids are stored as plain Ints, so the annotations only help lint checks; the two text
   * defaults apply only when the input data lacks the matching key.
   */
  companion object {
    @StringRes
    private val DEFAULT_NOTIFICATION_TITLE = R.string.learn_user_first_notification_title
    @StringRes
    private val DEFAULT_NOTIFICATION_DESCRIPTION = R.string.learn_user_first_notification_description
    @DrawableRes
    private val NOTIFICATION_LARGE_ICON = UtilitiesR.drawable.notification_icon
    @DrawableRes
    private val NOTIFICATION_SMALL_ICON = UtilitiesR.drawable.notification_small_icon
    @StringRes
    private val NOTIFICATION_NAME = R.string.learn_user_notification_channel_name
    @StringRes
    private val NOTIFICATION_DESCRIPTION = R.string.learn_user_notification_channel_description

    /**
     * The channel and the builder must use this same id, or on Android O and above the
     * notification is posted to a channel that does not exist.
     */
    private const val CHANNEL_ID = "cyvafen.learn.channel"
  }

  /**
   * This runs on every execution; re-creating a channel with an existing id keeps the user's
   * settings for it.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  private fun createNotificationChannel(context: Context) {
    val notificationManager =
      ContextCompat.getSystemService(context, NotificationManager::class.java)

    val name: CharSequence = context.getString(NOTIFICATION_NAME)

    val channel = NotificationChannel(
      CHANNEL_ID, name,
      NotificationManager.IMPORTANCE_DEFAULT
    )
    channel.description = context.getString(NOTIFICATION_DESCRIPTION)
    channel.enableLights(true)
    channel.enableVibration(true)

    // Throws if the system returns no NotificationManager.
    notificationManager!!.createNotificationChannel(channel)
  }

  override fun doWork(): Result {
    if (userPrefsV2.notificationsEnabled) {
      // The resource is used as a format string with the baby's name as its only argument.
      val notificationTitle = appContext.getString(
        inputData.getInt("notification_title", DEFAULT_NOTIFICATION_TITLE),
        babyPrefs.babyName
      )
      val notificationDescription = appContext.getString(
        inputData.getInt("notification_description", DEFAULT_NOTIFICATION_DESCRIPTION),
        babyPrefs.babyName
      )
      // With the default id of 0, each new notification replaces the previous one that also used
      // 0.
      val notificationId = inputData.getInt("notification_id", 0)

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        createNotificationChannel(appContext)
      }
      createNotification(notificationTitle, notificationDescription, notificationId)
    }

    // Success is returned even when notifications are disabled, so WorkManager does not retry the
    // work.
    return Result.success()
  }

  private fun createNotification(title: String, description: String, id: Int) {
    val navigatorOptions = navigation.openApp()
    // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent,
    // whose extras are updated to the latest intent.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
      appContext,
      0,
      navigatorOptions,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // The second setSmallIcon call replaces the resource id set by the first, so the icon shown
    // comes from the drawable's bitmap.
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(
      appContext, CHANNEL_ID
    )
      .setContentTitle(title)
      .setContentText(description)
      .setStyle(NotificationCompat.BigTextStyle().bigText(description))
      .setAutoCancel(true)
      .setLargeIcon(
        BitmapFactory.decodeResource(
          appContext.resources,
          NOTIFICATION_LARGE_ICON
        )
      )
      .setSmallIcon(NOTIFICATION_SMALL_ICON)
      .setContentIntent(pendingIntent)
      .setSmallIcon(
        IconCompat.createWithBitmap(
          (ContextCompat.getDrawable(
            appContext,
            NOTIFICATION_SMALL_ICON
          ) as BitmapDrawable).bitmap
        )
      )

    val notification: Notification = builder.build()
    val notificationManager =
      appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // If a notification with this id is already showing, it is replaced.
    notificationManager.notify(id, notification)
  }
}
