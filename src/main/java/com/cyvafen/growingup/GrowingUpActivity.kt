/*
 * Shows an informational screen about the baby stored in babyPrefs and lets the user send a
 * premature notification for that baby. Button taps and snackbar retries both push a
 * SendPrematureNotification event into one relay. Between onStart and onStop, the presenter turns
 * that relay into UI models, which render applies. render shows a spinner while the request runs,
 * shows an indefinite error snackbar on failure, and finishes the activity on success.
 */
package com.cyvafen.growingup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.growingup.databinding.ActivityGrowingUpBinding
import com.cyvafen.growingup.model.GrowingUpUiEvent
import com.cyvafen.growingup.model.GrowingUpUiModel
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.extensions.cyvafen.bookTypeface
import com.cyvafen.utilitiesandroid.extensions.cyvafen.boldTypeface
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class GrowingUpActivity : AppCompatActivity() {

    companion object {
        private val TAG = GrowingUpActivity::class.java.simpleName
    }

    /**
     * Nothing here assigns these three fields. AndroidInjection.inject must fill them before
     * onCreate reads babyPrefs, or any access throws.
     */
    lateinit var presenter: GrowingUpPresenter
    lateinit var disposable: CompositeDisposable
    lateinit var babyPrefs: IBabyPrefs

    private lateinit var binding: ActivityGrowingUpBinding

    private var snackIndefinite: Snackbar? = null

    /**
     * A PublishRelay never terminates and keeps no history, so taps made while no presenter
     * subscription exists are dropped.
     */
    private val prematureNotificationAction = PublishRelay.create<GrowingUpUiEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so the fields above are ready for the reads below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        binding = ActivityGrowingUpBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val actionButton = binding.actionButton
        actionButton.btnActionDefault.typeface = boldTypeface()
        actionButton.btnActionDefault.text = getString(R.string.growing_up_btn_action)
        actionButton.btnActionDefault.setOnClickListener { prematureNotificationAction.accept(GrowingUpUiEvent.SendPrematureNotification(babyPrefs.babyId)) }

        binding.tvGwuTitle.typeface = boldTypeface()
        binding.tvGwuSubTitle.typeface = boldTypeface()

        binding.tvGwuFirstDesc.typeface = bookTypeface()
        binding.tvGwuSecondDesc.typeface = bookTypeface()

        // The baby's name is put into the resource string first. The whole text then goes through
        // TextFormatter with the baby's gender.
        binding.tvGwuSecondDesc.text = TextFormatter.from(this, getString(R.string.growing_up_second_desc, babyPrefs.babyName))
                .setGender(babyPrefs.babyGender).format()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

    override fun onStart() {
        super.onStart()

        // Each start subscribes again from a fresh GrowingUpUiModel, so state from a previous
        // start is not carried over.
        presenter
                .present(uiEvents(), GrowingUpUiModel())
                .subscribe { render(it) }
                .addTo(disposable)
    }

    override fun onStop() {
        // Calling clear rather than dispose keeps the CompositeDisposable usable for the next
        // onStart.
        disposable.clear()
        super.onStop()
    }

    override fun onDestroy() {
        snackIndefinite?.dismiss()
        super.onDestroy()
    }

    private fun uiEvents(): Observable<GrowingUpUiEvent> = prematureNotificationAction

    private fun render(model: GrowingUpUiModel) {
        binding.actionButton.pgActionDefault.visibility = if (model.progressBarVisible) View.VISIBLE else View.GONE
        // The text is blanked while loading so only the spinner shows on the button.
        binding.actionButton.btnActionDefault.text = if (model.progressBarVisible) "" else getString(R.string.growing_up_btn_action)
        // Returning here means an error model never reaches the closeScreen check.
        model.errorType?.let { return showSnackError(it) }
        if (model.closeScreen) finish()
    }

    private fun showSnackError(errorExceptionType: ErrorExceptionType) {
        snackIndefinite = Snackbar
                .make(binding.root, errorExceptionType.string, Snackbar.LENGTH_INDEFINITE)
                .setAction(com.cyvafen.utilitiesandroid.R.string.retry) {
                    // Retry emits the same event as the button, so it follows the same presenter
                    // path, and the next InProgress clears the error.
                    prematureNotificationAction.accept(GrowingUpUiEvent.SendPrematureNotification(babyPrefs.babyId))
                }
        snackIndefinite?.show()
    }
}
