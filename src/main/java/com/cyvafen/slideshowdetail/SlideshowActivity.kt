/*
 * Shows one slideshow from the launching intent in a single content container that switches
 * between a full-view fragment and a grid fragment. The `viewType` field holds the current mode.
 * Every mode change calls `setViewFragment` to swap the fragment and then `setViewTypeDetails` to
 * update the toggle. Picking a slide in the grid calls back into `onSlideSelected`, which returns
 * to full view at that slide. Analytics are logged once on creation, and a view is started and
 * ended on each resume and pause.
 */
package com.cyvafen.slideshowdetail

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.healthinterests.HealthInterestsActivity
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.slideshow.Slide
import com.cyvafen.navigation.model.slideshow.SlideItemUi
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import dagger.android.AndroidInjection

class SlideshowActivity : AppCompatActivity(), SlideshowGridViewFragment.OnSlideSelectedListener {
  lateinit var userPrefs: IUserPrefsV2
  lateinit var babyPrefs: IBabyPrefs
  lateinit var eventLogger: IEventLogger
  private lateinit var slideshow: SlideItemUi
  private lateinit var source: Source
  private var viewType = ViewType.FULL_VIEW

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection comes before `super.onCreate`, so the lateinit dependencies are set before
    // `onCreate` reads `eventLogger` and `babyPrefs`.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(LifecycleLogger(TAG))

    setContentView(R.layout.activity_slideshow)
    // These keys match the extras written by `SlideshowDetailNavigationProvider`. If either extra
    // is missing or of another type, the cast throws and the activity fails to start.
    slideshow = intent.getSerializableExtra("SlideshowId") as SlideItemUi
    source = intent.getSerializableExtra("SOURCE") as Source

    // Logged once per creation. The CYVAFEN view event in onResume fires on every return to the
    // foreground.
    eventLogger.logEvent(AnalyticEvent.SLIDESHOW_VIEW, setOf(AnalyticProvider.MIXPANEL,
        AnalyticProvider.FIREBASE), mapOf(EventParam.SOURCE to source.value,
        EventParam.ID to slideshow.id))

    findViewById<ImageButton>(R.id.arrowBack).setOnClickListener { finish() }
    findViewById<TextView>(R.id.slideshowTitle).text = slideshow.name
    // The button is visible only below 25 months: an age of 24 shows it, and 25 hides it.
    findViewById<LinearLayout>(R.id.updateHealthButton).showIf(babyPrefs.babyDevAgeInMonths < 25)

    findViewById<LinearLayout>(R.id.updateHealthButton).setOnClickListener {
      startActivity(Intent(this, HealthInterestsActivity::class.java).putExtra("SOURCE", Source.SLIDESHOW))
    }

    // On first creation the full-view fragment is added. After recreation the fragment manager has
    // already restored the previous fragment, so only `viewType` is recovered from that fragment's
    // class. Replacing the fragment again would discard its restored state.
    if (savedInstanceState == null) {
      setViewFragment(viewType)
    } else if (supportFragmentManager.findFragmentById(R.id.slideshowContent) is SlideshowGridViewFragment) {
      viewType = ViewType.GRID_VIEW
    }
    setViewTypeDetails(viewType)

    // Each tap flips the mode. Entering full view this way always starts at cut 1, the default in
    // `setViewFragment`.
    findViewById<LinearLayout>(R.id.switchViewLayout).setOnClickListener {
      if (viewType == ViewType.FULL_VIEW) {
        viewType = ViewType.GRID_VIEW
        setViewFragment(viewType)
        setViewTypeDetails(viewType)
      } else {
        viewType = ViewType.FULL_VIEW
        setViewFragment(viewType)
        setViewTypeDetails(viewType)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    eventLogger.logView(AnalyticEvent.SLIDESHOW_VIEW, setOf(AnalyticProvider.CYVAFEN),
        mapOf(EventParam.SOURCE to source.value, EventParam.ID to slideshow.id))
  }

  /**
   * Ends the view that `onResume` started, so each foreground period is logged as one start and
   * one end.
   */
  override fun onPause() {
    eventLogger.logViewEnd()
    super.onPause()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  enum class ViewType {
    FULL_VIEW,
    GRID_VIEW
  }

  companion object {
    private val TAG = SlideshowActivity::class.java.simpleName
  }

  /**
   * `sortOrder` must be non-null, or `!!` throws. It becomes the `cutNumber`, so the full view
   * opens at the chosen slide.
   */
  override fun onSlideSelected(slide: Slide) {
    viewType = ViewType.FULL_VIEW
    setViewFragment(viewType, slide.sortOrder!!)
    setViewTypeDetails(viewType)
  }

  /**
   * `cutNumber` is passed only to the full-view fragment; the grid ignores it.
   */
  private fun setViewFragment(viewType: ViewType, cutNumber: Int = 1) {
    val viewFragment: Fragment = when (viewType) {
      ViewType.FULL_VIEW -> SlideshowFullViewFragment.newInstance(slideshow.content, cutNumber)
      ViewType.GRID_VIEW -> SlideshowGridViewFragment.newInstance(slideshow.content)
    }
    // `replace` keeps exactly one fragment in the container. With no back stack entry, Back leaves
    // the activity rather than undoing a mode switch.
    supportFragmentManager.beginTransaction()
        .replace(R.id.slideshowContent, viewFragment)
        .commit()
  }

  /**
   * The toggle shows the mode the user can switch to, not the current one. In full view it shows
   * the grid icon and the "switch to grid" text.
   */
  private fun setViewTypeDetails(viewType: ViewType) {
    when (viewType) {
      ViewType.FULL_VIEW -> {
        findViewById<ImageView>(R.id.imageSlideshowView)!!.setImageResource(R.drawable.ic_apps_black_24dp)
        findViewById<TextView>(R.id.slideshowViewText)!!.setText(R.string.switch_to_grid_view)
      }
      ViewType.GRID_VIEW -> {
        findViewById<ImageView>(R.id.imageSlideshowView)!!.setImageResource(R.drawable.ic_view_carousel_black_24dp)
        findViewById<TextView>(R.id.slideshowViewText)!!.setText(R.string.switch_to_full_view)
      }
    }
  }
}
