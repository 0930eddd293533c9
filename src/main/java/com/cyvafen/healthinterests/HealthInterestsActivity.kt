/*
 * Screen where the user picks health interests and saves them, acting as the view for
 * HealthInterestsPresenter. onCreate reads the analytics Source from the intent, attaches itself
 * to the presenter and asks it to load interests. From then on the presenter drives the grid,
 * progress bar, save-button text and toasts through the HealthInterestsView callbacks. Tapping
 * save hands the adapter's list to the presenter, which may close the screen on success.
 */
package com.cyvafen.healthinterests

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.healthinterests.databinding.ActivityHealthInterestsBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper

import dagger.android.AndroidInjection

import javax.inject.Inject

class HealthInterestsActivity : AppCompatActivity(), HealthInterestsView {

    private lateinit var binding: ActivityHealthInterestsBinding

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var presenter: HealthInterestsPresenter

    /**
     * Starts empty and is filled by showInterests once loading succeeds; the save button passes
     * its interests list on, and the presenter counts their isSelected flags.
     */
    private var adapter = InterestsGridAdapter(ArrayList())
    /**
     * Set in onCreate from the launching intent and reused as the SOURCE parameter for this
     * screen's view and save analytics.
     */
    private lateinit var source: Source
    companion object {
        private val TAG = HealthInterestsActivity::class.java.simpleName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so eventLogger and presenter are set before
        // anything below touches them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        binding = ActivityHealthInterestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put a Source under the SOURCE key; without it this cast throws.
        source = intent.getSerializableExtra("SOURCE") as Source
        binding.arrowBack.setOnClickListener { onBackPressed() }
        binding.toolbarTitle.text = getString(R.string.update_health_interests)

        binding.healthInterestGrid.adapter = adapter

        binding.saveButton.setOnClickListener {
            presenter.saveInterests(adapter.interests, source)
        }

        // The view is attached before loading because loadHealthInterests calls back into it
        // straight away to hide the grid and show progress.
        presenter.attachView(this)
        presenter.loadHealthInterests()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on creation, so returning to the screen counts as
        // another view.
        eventLogger.logView(AnalyticEvent.HEALTH_INTEREST,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.SOURCE to source.value)
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Pending load or save work is cleared before detaching, so no Rx callback arrives once
        // the activity is going away.
        presenter.stop()
        presenter.detachView()
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setLoadingIndicator(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun hideInterests() {
        binding.healthInterestGrid.visibility = View.GONE
        binding.selectInterestsText.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
    }

    override fun showInterests(interests: List<Interest>) {
        binding.healthInterestGrid.visibility = View.VISIBLE
        binding.selectInterestsText.visibility = View.VISIBLE
        binding.saveButton.visibility = View.VISIBLE
        adapter.setInterests(interests)
    }

    override fun showSelectFourInterestsToast() {
        Toast.makeText(this@HealthInterestsActivity, R.string.select_interests, Toast.LENGTH_SHORT).show()

    }

    override fun showInterestsSavedToast() {
        Toast.makeText(this@HealthInterestsActivity, com.cyvafen.utilitiesandroid.R.string.saved, Toast.LENGTH_SHORT).show()

    }

    override fun showErrorSavingInterests() {
        Toast.makeText(this, com.cyvafen.utilitiesandroid.R.string.error_saving_try_later, Toast.LENGTH_SHORT).show()

    }

    /**
     * Toggled around a save request: saving while it runs, back to save when it completes or
     * fails.
     */
    override fun setSavingText(isSaving: Boolean) {
        if (isSaving) {
            binding.saveButton.setText(com.cyvafen.utilitiesandroid.R.string.saving)
        } else {
            binding.saveButton.setText(com.cyvafen.utilitiesandroid.R.string.save)
        }
    }

    /**
     * The presenter calls this after a successful save without baby ids; the per-baby saves leave
     * the screen open.
     */
    override fun closeScreen() {
        finish()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }

}
