/*
 * Builds the welcome screen from an inflated layout binding, fills its text with linkable HTML,
 * and turns taps on the video card and start button into UiAction values sent to one listener. The
 * click subscriptions go into the caller's CompositeDisposable, so the owner has to clear them.
 */
package com.cyvafen.initialassessment.setup.welcomevideo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentWelcomeVideoBinding
import com.cyvafen.initialassessment.setup.welcomevideo.state.UiAction
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit.MILLISECONDS

class WelcomeAndroidView(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup?,
    private val disposable: CompositeDisposable
) : WelcomeView {

    /**
     * Must be set through setOnUiAction before the first tap, or the click subscriptions read an
     * uninitialized lateinit and throw.
     */
    private lateinit var uiAction: (UiAction) -> Unit
    override fun getViewRoot(): View {
        return binding.root
    }

    // Only valid until destroyView is called.
    private var _binding: FragmentWelcomeVideoBinding? = null
    /**
     * Throws once destroyView has set the backing field to null.
     */
    private val binding get() = _binding!!
    private val context: Context

    companion object {
        @StringRes
        private val WELCOME_VIDEO_TEXT = R.string.welcome_video_text
    }

    init {
        _binding = FragmentWelcomeVideoBinding.inflate(layoutInflater, container, false)
        context = binding.root.context

        binding.run {
            txtVideo.text = context.getString(WELCOME_VIDEO_TEXT).setLinkableHtmlText()

            // throttleFirst passes the first tap in each 800 ms window and drops the rest, so taps
            // at 0, 300 and 900 ms emit twice.
            btnStart.clicks()
                .throttleFirst(800, MILLISECONDS)
                .subscribe {
                    uiAction(UiAction.StartUsingExperience)
                }
                .addTo(disposable)

            cardThumbnail.clicks()
                .throttleFirst(800, MILLISECONDS)
                .subscribe {
                    uiAction(UiAction.PlayWelcomeVideo)
                    // Tapping the video card is what enables the start button, and nothing here
                    // disables it again.
                    btnStart.isEnabled = true
                }
                .addTo(disposable)
        }
    }

    fun setOnUiAction(listener: (UiAction) -> Unit) {
        uiAction = listener
    }

    override fun destroyView() {
        _binding = null
    }
}
