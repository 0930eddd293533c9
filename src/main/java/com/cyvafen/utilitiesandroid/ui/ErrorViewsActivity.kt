/*
 * Shows a full-screen error screen in one of three variants, chosen from the launching intent's
 * START_VIEW extra, with an optional ERROR_CODE. Each variant fills the same layout's texts, image
 * and background color, and wires its single action button through an Rx click stream. Those
 * subscriptions are held in an injected CompositeDisposable that is cleared in onDestroy. The two
 * error variants publish a restart event and finish the activity, while the update variant opens
 * the app's store listing.
 */
package com.cyvafen.utilitiesandroid.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.ActivityErrorScreenBinding
import com.cyvafen.utilitiesandroid.eventbus.RestartAppEvent
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPadding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class ErrorViewsActivity : Hilt_ErrorViewsActivity() {

    /**
     * Assigned in onCreate before any of the view methods read it.
     */
    private lateinit var binding: ActivityErrorScreenBinding

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var restartAppEvent: RestartAppEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityErrorScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarsPadding()

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // A missing START_VIEW extra, or missing extras altogether, falls back to WENT_WRONG.
        val startViewError = if (intent?.extras?.getSerializable("START_VIEW") == null) {
            StartViewError.WENT_WRONG
        } else {
            intent?.extras?.getSerializable("START_VIEW") as StartViewError
        }

        // Missing extras or a missing key both give 0, which the error variants treat as no code.
        val errorCode = intent?.extras?.getInt("ERROR_CODE", 0) ?: 0

        when (startViewError) {
            StartViewError.WENT_WRONG -> wentWrongView(errorCode)
            StartViewError.OFFLINE -> outConnectionView(errorCode)
            StartViewError.NEEDS_UPDATE -> updateCyvafenAppView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the button click subscriptions so they do not outlive the activity.
        disposable.clear()
    }

    private fun wentWrongView(code: Int) {
        with(binding) {
            csContainerErrorView.setBackgroundColor(
                this@ErrorViewsActivity,
                R.color.deprecatedNewsBlue
            )
            tvTitleError.text = getString(R.string.oh_oh)
            tvSubTitleError.text = getString(R.string.something_went_wrong)
            tvTextError.text = getString(R.string.please_try_again)
            tvErrorCode.text = getString(R.string.error_code, code)
            // The code label shows only for a non-zero code: ERROR_CODE 503 shows "503", while a
            // missing extra gives 0 and hides the label.
            tvErrorCode.isVisible = code != 0
            ivErrorView.setImageResource(R.drawable.baby_paint)
            incButtonAction.btnActionDefault.text = getString(R.string.reload)
            incButtonAction.btnActionDefault.click().subscribe {
                restartApp()
            }.addTo(disposable)
        }
    }

    private fun outConnectionView(code: Int) {
        with(binding) {
            csContainerErrorView.setBackgroundColor(
                this@ErrorViewsActivity,
                R.color.cyvafenNeutralCasper
            )
            tvTitleError.text = getString(R.string.uh_oh)
            tvSubTitleError.text = getString(R.string.out_connection)
            tvTextError.text = getString(R.string.make_sure_have_connection)
            tvErrorCode.text = getString(R.string.error_code, code)
            // Same rule as the went-wrong variant: a code of 0 hides the label.
            tvErrorCode.isVisible = code != 0
            ivErrorView.setImageResource(R.drawable.baby_connection)
            incButtonAction.btnActionDefault.text =
                getString(R.string.retry_loading_app)
            incButtonAction.btnActionDefault.click().subscribe {
                restartApp()
            }.addTo(disposable)
        }
    }

    /**
     * Sets neither the text nor the visibility of tvErrorCode, so that label keeps whatever state
     * the layout gives it.
     */
    private fun updateCyvafenAppView() {
        with(binding) {
            csContainerErrorView.setBackgroundColor(
                this@ErrorViewsActivity,
                R.color.cyvafenPink
            )
            tvTitleError.text = getString(R.string.good_this_coming)
            tvSubTitleError.text = getString(R.string.update_cyvafen_play_store)
            tvTextError.text = getString(R.string.boosting_awaits)
            ivErrorView.setImageResource(R.drawable.news_baby)
            incButtonAction.btnActionDefault.text = getString(R.string.go_to_google_play)
            incButtonAction.btnActionDefault.click().subscribe {
                openCyvafenPlayStoreListing()
            }.addTo(disposable)
        }
    }

    /**
     * Publishes Unit on the injected restart event before closing this screen; how the restart
     * happens depends on the event's subscribers.
     */
    private fun restartApp() {
        restartAppEvent.accept(Unit)
        finish()
    }

    /**
     * Passes the incoming context through ContextWrapper.wrap before attaching it, falling back to
     * baseContext when newBase is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    private fun openCyvafenPlayStoreListing() {
        val appPackageName = packageName
        // Tries the market: scheme first; if no activity can handle it, the same listing is opened
        // as a web URL using the app's own package name.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * Values carried in the serializable START_VIEW extra; each one selects one of the view
     * methods in onCreate.
     */
    enum class StartViewError {
        WENT_WRONG,
        OFFLINE,
        NEEDS_UPDATE
    }

    companion object
}
