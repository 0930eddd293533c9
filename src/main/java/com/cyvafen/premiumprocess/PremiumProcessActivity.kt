/*
 * Hosts the premium-process flow in a single container. newInstance packs the title, source and
 * error message into the Intent, and onCreate reads them back into a HomePremiumProcessFragment
 * placed in ppContainer. onCreate also subscribes to HomePremiumProcessEvents. A Dismiss event
 * finishes the activity, or, when the user has no remaining lives, swaps in an empty fragment and
 * shows the bundle modal. The subscription is held in the injected compositeDisposable, which is
 * cleared on close and on destroy.
 */
package com.cyvafen.premiumprocess

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPremiumProcessNavigationProvider
import com.cyvafen.premiumprocess.databinding.ActivityPremiumProcessBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class PremiumProcessActivity : Hilt_PremiumProcessActivity() {

    companion object {
        private val TAG: String = PremiumProcessActivity::class.java.simpleName

        /**
         * These extra keys must match the ones onCreate reads; source travels as a Serializable
         * extra.
         */
        fun newInstance(context: Context, source: Source, dornetiaError: String, title: String): Intent =
            Intent(context, PremiumProcessActivity::class.java).apply {
                putExtra("premium_process.title", title)
                putExtra("premium_process.source", source)
                putExtra("key_dornetia_error", dornetiaError)
            }
    }

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var premiumProcessNavigationProvider: IPremiumProcessNavigationProvider

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * It is nullable so onDestroy can drop the reference to the view hierarchy.
     */
    private var binding: ActivityPremiumProcessBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumProcessBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // API 33 and later use the typed overload; older versions cast. If the source extra is
        // missing, the outer cast to non-null Source throws, so this activity must be started with
        // that extra present, as newInstance does.
        val premiumProcessSource = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("premium_process.source", Source::class.java)
        else
            intent.getSerializableExtra("premium_process.source") as Source) as Source

        // Only Dismiss is handled. The subscription goes into compositeDisposable so
        // closePremiumProcess and onDestroy can end it.
        val disposableHomeEvents = homePremiumProcessEvent.consume().subscribe {
            when (it) {
                is HomePremiumProcessEvents.HomeEvent.Dismiss -> closePremiumProcess()
            }
        }
        disposableHomeEvents.addTo(compositeDisposable)

        // A missing title or error extra becomes an empty string through orEmpty.
        val fragment = HomePremiumProcessFragment.newInstance(
            title = intent.getStringExtra("premium_process.title").orEmpty(),
            source = premiumProcessSource,
            dornetiaErrorMessage = intent.getStringExtra("key_dornetia_error").orEmpty()
        )

        supportFragmentManager.beginTransaction().replace(
            R.id.ppContainer,
            fragment
        ).commit()
    }

    /**
     * Clearing first stops later home events from reaching this activity, on either branch.
     */
    private fun closePremiumProcess() {
        compositeDisposable.clear()
        if (userPrefsV2.hasRemainingLives) {
            finish()
        } else {
            // Replacing the container with an empty Fragment removes the home fragment before the
            // modal is shown.
            supportFragmentManager.beginTransaction().replace(
                R.id.ppContainer,
                Fragment()
            ).commit()
            loadBundleVidas()
        }
    }

    /**
     * The modal always opens with source CATALOG_LC and back enabled, whatever source started this
     * activity.
     */
    private fun loadBundleVidas() {
        val fragmentBundleVidas =
            premiumProcessNavigationProvider.provideBundleVidasModal(
                source = Source.CATALOG_LC,
                isBackEnabled = true
            )
        fragmentBundleVidas.show(supportFragmentManager, fragmentBundleVidas.tag)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Falls back to baseContext when newBase is null, then wraps the context with
        // ContextWrapper.wrap before attaching it.
        val context: Context = newBase ?: baseContext
        super.attachBaseContext(ContextWrapper.wrap(context))
    }

    override fun onDestroy() {
        // Ends the subscription if the activity is destroyed without a Dismiss having closed it.
        compositeDisposable.clear()
        super.onDestroy()
        binding = null
    }
}
