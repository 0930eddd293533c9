// Stand-in for the Smartech push/notification SDK (com.netcore.android), which no registry serves:
// a part that the first commit's own SDK files call but lack.
package com.netcore.android.notification.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.models.SMTNotificationData

/** Plays an audio notification's sound (its media URL), one at a time. */
class AudioNotificationHandler private constructor() {

    val player = Player()

    class Player {
        private var mediaPlayer: MediaPlayer? = null

        fun play(context: Context, bundle: Bundle) {
            val url = bundle.getString("mediaUrl")
                ?: bundle.getParcelable<SMTNotificationData>("notificationParcel")?.mediaUrl
                ?: return
            stop()
            try {
                mediaPlayer = MediaPlayer().apply {
                    setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                    setDataSource(context, android.net.Uri.parse(url))
                    setOnPreparedListener { it.start() }
                    setOnCompletionListener { stop() }
                    prepareAsync()
                }
            } catch (e: Exception) {
                SMTLogger.e("AudioNotificationHandler", "cannot play $url: $e")
                stop()
            }
        }

        fun stop() {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    companion object {
        val instance: AudioNotificationHandler by lazy { AudioNotificationHandler() }
    }
}
