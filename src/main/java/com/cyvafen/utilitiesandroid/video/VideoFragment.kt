/*
 * Plays a video from a URL passed as a fragment argument, using ExoPlayer inside the view
 * binding's player view. newInstance stores the URL in the arguments bundle. onViewCreated builds
 * the player, prepares a progressive HTTP source for the URL and starts playback. onStart and
 * onStop switch playWhenReady, so playback pauses while the fragment is stopped. The back button
 * and the throttled close button both pop the parent back stack, and onDestroyView releases the
 * player, the subscriptions and the back callback.
 */
package com.cyvafen.utilitiesandroid.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.utilitiesandroid.databinding.FragmentVideoBinding

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment() {

    private var _binding: FragmentVideoBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, which runs from onCreateView until
     * onDestroyView sets the backing field to null.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated runs, because the close-button subscription is added
     * to it there.
     */
    lateinit var disposable: CompositeDisposable
    private lateinit var player: SimpleExoPlayer

    /**
     * Read once, on first access; it falls back to an empty string when the argument is absent,
     * and requireArguments throws when the fragment has no arguments at all.
     */
    private val url: String by lazy { requireArguments().getString(ARG_VIDEO_URL, "") }

    /**
     * Enabled from the start; it is registered in onStart and removed in onDestroyView.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentVideoBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //SetupExoPlayer
        player = SimpleExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()))
            .setLoadControl(DefaultLoadControl())
            .build()
        if (url.isEmpty()) parentFragmentManager.popBackStack()
        val uriMp4 = Uri.parse(url)
        val mediaSource = buildMediaSource(uriMp4)
        // Resets the playback position but keeps the player state.
        player.prepare(mediaSource, true, false)
        binding.videoPlayer.player = player
        player.playWhenReady = true
        //Close button
        binding.btnClose.clicks().throttleFirst(800, TimeUnit.MILLISECONDS).subscribe {
            parentFragmentManager.popBackStack()
        }.addTo(disposable)
    }

    /**
     * A progressive source reads one media file, such as an MP4, over HTTP and picks the container
     * parser from the default extractors.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultHttpDataSource.Factory(),
            DefaultExtractorsFactory()
        ).createMediaSource(MediaItem.fromUri(uri))
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
        // Resumes the playback that onStop paused.
        player.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses while hidden and resumes in onStart.
        player.playWhenReady = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear disposes the current subscriptions but leaves the container usable, so a recreated
        // view can add to it again.
        disposable.clear()
        player.release()
        callback.remove()
    }

    companion object {
        private const val ARG_VIDEO_URL = "video_url"
        fun newInstance(url: String) = VideoFragment().apply {
            arguments = bundleOf(
                ARG_VIDEO_URL to url
            )
        }
    }
}
