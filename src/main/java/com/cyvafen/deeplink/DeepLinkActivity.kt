/*
 * Opens a promotion screen for a SKU from a deep link. getStartActivityIntent turns a URI into an
 * AvailableSkus value and puts it, the title and the source into the intent extras. onCreate reads
 * that SKU back, or works it out from the URI's last path segment. It then reads the source,
 * journey type and discount from the query parameters and shows a DeepLinkFragment in the content
 * view. attachBaseContext wraps the context through ContextWrapper.wrap.
 */
package com.cyvafen.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.events.payments.PaymentSource
import com.cyvafen.navigation.model.main.QueryParams
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class DeepLinkActivity : Hilt_DeepLinkActivity() {

    companion object {
        private val TAG = DeepLinkActivity::class.java.simpleName
        fun getStartActivityIntent(
            context: Context,
            targetUri: Uri,
            title: String,
            source: String
        ): Intent {
            val stringUri = targetUri.toString()
            val skuQuery = targetUri.getQueryParameter(QueryParams.SKU_PATH.paramName)
            // Price URLs carry the sku as the third path segment
            val skuValue = stringUri.run {
                // For a path "/en/prices/x" the segments are ["en", "prices", "x"], so index 2
                // gives "x". The path needs at least three segments, or indexing throws
                // IndexOutOfBoundsException.
                when {
                    contains("/en/prices")
                            || contains("/es/prices") ||
                            contains("/pt/prices") ->
                        targetUri.pathSegments[2]
                    else -> skuQuery ?: throw IllegalArgumentException("Missing sku in uri: $targetUri.toString()")
                }
            }
            return Intent(context, DeepLinkActivity::class.java).apply {
                putExtra("DEEP_LINK_TYPE", AvailableSkus.fromPathOrSku(skuValue))
                putExtra("DEEP_LINK_TITLE", title)
                putExtra("source", source)

                action = Intent.ACTION_VIEW
                data = targetUri
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(LifecycleLogger(TAG))
        Timber.i("$TAG onCreate($savedInstanceState)")

        // The extra is set when the intent came from getStartActivityIntent; other intents fall
        // back to the URI path.
        val urlType = if (intent.hasExtra("DEEP_LINK_TYPE")) {
            intent.getSerializableExtra("DEEP_LINK_TYPE") as AvailableSkus
        } else {
            // With no data URI, lastPathSegment is null and toString() passes the string "null" to
            // fromPath.
            val segment = intent?.data?.lastPathSegment.toString()
            AvailableSkus.fromPath(segment)
        }

        val crmProduct = intent.data?.getQueryParameter("paymentSource")
        val testType = (intent.data?.getQueryParameter("testType") ?: "")
        // If paymentSource is missing, the value is "undefinedMkt"; otherwise it is the value
        // PaymentSource.fromValue gives.
        val paymentSource = crmProduct?.let { PaymentSource.fromValue(it).value } ?: "undefinedMkt"
        val bundle = intent?.extras
        val args = bundle?.getString("DEEP_LINK_TITLE", "")
        val title = args.toString()
        // An explicit source parameter wins; otherwise the payment source is used.
        val source = intent.data?.getQueryParameter("source") ?: paymentSource
        // The "type" parameter comes first, then testType, then an empty string.
        val journey = intent.data?.getQueryParameter("type") ?: testType
        // Spaces become plus signs, for example "spring sale" becomes "spring+sale".
        val journeyEncoded = journey.replace(" ", "+")
        val validSource = getValidSource(source)
        // An absent parameter gives null. A non-integer value such as "10.5" also gives
        // null.
        val percentage = intent.data?.getQueryParameter("discount_percentage")?.toIntOrNull()
        Timber.i("$TAG loading promo with args: urlType($urlType) paymentSource($crmProduct) testType($testType) || source($source) type($journeyEncoded)")
        // replace puts this fragment in the place of any fragment already in the content view, so
        // a recreated activity ends up with one DeepLinkFragment.
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                DeepLinkFragment.newInstance(
                    urlType = urlType,
                    source = validSource,
                    testType = journeyEncoded,
                    title = title,
                    overriddenPercentage = percentage
                )
            )
            .commitAllowingStateLoss()
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null newBase falls back to the current baseContext before wrapping.
        val base: Context = newBase ?: baseContext
        super.attachBaseContext(ContextWrapper.wrap(base))
    }

    /**
     * "indap" or "INDAP" gives Source.INDAP.value, and the same holds for INTAP, so the canonical
     * spelling goes forward. Any other source passes through unchanged.
     */
    private fun getValidSource(source: String) = when (source.lowercase(Locale.ROOT)) {
        Source.INDAP.value.lowercase(Locale.ROOT) -> Source.INDAP.value
        Source.INTAP.value.lowercase(Locale.ROOT) -> Source.INTAP.value
        else -> source
    }
}
