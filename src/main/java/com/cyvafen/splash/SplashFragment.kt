/*
 * Splash content fragment that cycles a "loading" label through one, two and three dots every half
 * second. The ticker's subscription lives in the injected CompositeDisposable and is cleared in
 * onDestroyView, before the binding is dropped.
 */
package com.cyvafen.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvafen.splash.databinding.SplashFragmentSplashBinding
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private var _binding: SplashFragmentSplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only when no binding exists yet, so a second call reuses the same view.
        if (_binding.isNull()) {
            _binding = SplashFragmentSplashBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applySystemBarsPaddingFragment()

        showCyvafenAnimation()
    }

    private fun showCyvafenAnimation() {
        // Starts the ticker only while the fragment has a context.
        context?.let {
            // startWithItem(1L) shows ".." at once. The interval then emits 0, 1, 2, … every 500
            // ms, giving ".", "..", "..." and so on. The observeOn call moves mapping and text
            // updates to the UI scheduler.
            Observable.interval(500, TimeUnit.MILLISECONDS)
                .startWithItem(1L)
                .observeOn(schedulerProvider.ui())
                .map {
                    val ellipseText = when (it % 3) {
                        0L -> {
                            "."
                        }
                        1L -> {
                            ".."
                        }
                        2L -> {
                            "..."
                        }
                        else -> {
                            "."
                        }
                    }
                    ellipseText
                }
                .subscribe {
                    // The dots string is passed as a format argument to the loading string
                    // resource.
                    binding.tvLoadingDots.text = getString(LOADING_TITLE_DOTS, it)
                }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        // Clearing first stops the ticker before the binding is nulled, so no tick can touch a
        // released view.
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val LOADING_TITLE_DOTS = R.string.splash_loading_dots
    }
}
