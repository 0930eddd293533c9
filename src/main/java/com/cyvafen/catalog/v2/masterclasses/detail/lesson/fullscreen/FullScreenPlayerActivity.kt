/*
 * Reads its inputs back from the extras that newInstance writes, using the same private keys. It
 * passes them, with a back callback and a next-lesson callback, straight to the full-screen player
 * composable; no view model sits between them.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.catalog.v2.MasterClass
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays a master class's lessons full screen in landscape, from the lesson and position the
 * inline player was at. Each lesson it moves on to is recorded as the class's last seen lesson,
 * as the lesson screen records the one it opens.
 */
@AndroidEntryPoint(ComponentActivity::class)
class FullScreenPlayerActivity : Hilt_FullScreenPlayerActivity() {

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the content; SENSOR_LANDSCAPE lets the sensor choose either landscape side.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        @Suppress("DEPRECATION")
        val masterClass = intent.getSerializableExtra(EXTRA_MASTER_CLASS) as MasterClass
        setContent {
            // Missing extras fall back to lesson 0, position 0 and no trailer. On each next video
            // the seen-lessons preference is read, extended with the class id paired with the
            // lesson id, and assigned back.
            FullScreenPlayerScreen(
                masterClass = masterClass,
                currentPlayingLessonId = intent.getIntExtra(EXTRA_LESSON_ID, 0),
                playTrailer = intent.getBooleanExtra(EXTRA_PLAY_TRAILER, false),
                progress = intent.getLongExtra(EXTRA_PROGRESS, 0L),
                onBackClickListener = { finish() },
                onPlayNextVideo = { lessonId -> userPrefs.allSeenLessons = userPrefs.allSeenLessons + (masterClass.id to lessonId) }
            )
        }
    }

    companion object {
        private const val EXTRA_MASTER_CLASS = "extra.master_class"
        private const val EXTRA_LESSON_ID = "extra.lesson_id"
        private const val EXTRA_PROGRESS = "extra.progress"
        private const val EXTRA_PLAY_TRAILER = "extra.play_trailer"

        /**
         * onCreate reads the class back with getSerializableExtra, so MasterClass must travel as a
         * Serializable; playTrailer defaults to false.
         */
        fun newInstance(
            context: Context,
            masterClass: MasterClass,
            lessonId: Int,
            progress: Long,
            playTrailer: Boolean = false
        ): Intent = Intent(context, FullScreenPlayerActivity::class.java)
            .putExtra(EXTRA_MASTER_CLASS, masterClass)
            .putExtra(EXTRA_LESSON_ID, lessonId)
            .putExtra(EXTRA_PROGRESS, progress)
            .putExtra(EXTRA_PLAY_TRAILER, playTrailer)
    }
}
