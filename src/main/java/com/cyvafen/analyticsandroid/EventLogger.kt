/*
 * Sends analytic events, screen views and user super properties to Firebase, Facebook, Mixpanel,
 * Kochava and CleverTap. Each public method writes a Timber line, then walks the given provider
 * set and passes the event and property map to a per-provider helper. Each helper reshapes the map
 * for its SDK: a Bundle of strings for Firebase and Facebook, a JSONObject for Mixpanel, and a map
 * keyed by constant name for CleverTap. Facebook and Kochava accept only a fixed list of events
 * and map them to their own event types. The only mutable state is the current view, which logView
 * sets and logViewEnd clears.
 */
package com.cyvafen.analyticsandroid

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.utilities.skus.AvailableSkus
import com.cyvafen.utilities.skus.PlanType
import com.cyvafen.utilities.skus.params
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.kochava.tracker.events.Event
import com.kochava.tracker.events.EventType
import com.kochava.tracker.events.Events
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import timber.log.Timber
import java.math.BigDecimal
import java.util.Currency

/**
 * Every SDK client arrives through the constructor. context is used only to fetch the CleverTap
 * instance, and userPrefs only supplies the user id for Kochava events.
 */
class EventLogger
  constructor(
    private val context: Context,
    private val facebookLogger: AppEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mixpanelAPI: MixpanelAPI,
    private val userPrefs: IUserPrefsV2,
    private val clevertapRemoteConfigHelper: ClevertapRemoteConfigHelper,
  ) : IEventLogger {
    // Providers are visited in the set's iteration order, and an empty set only writes the Timber
    // line. CYVAFEN and any other unlisted provider are skipped silently. An exception from one
    // provider stops the providers after it.
    override fun logEvent(
      analyticEvent: AnalyticEvent,
      providers: Set<AnalyticProvider>,
      properties: Map<EventParam, Any>,
    ) {
      Timber.i("$TAG: Event(${analyticEvent.eventName}) To: $providers With Props: $properties")
      providers.forEach { provider ->
        when (provider) {
          AnalyticProvider.FIREBASE -> {
            logFirebaseEvent(
              analyticEvent,
              properties,
            )
          }
          AnalyticProvider.FACEBOOK -> {
            logFacebookEvent(
              analyticEvent,
              properties,
            )
          }
          AnalyticProvider.MIXPANEL -> {
            logMixpanelEvent(
              analyticEvent,
              properties,
            )
          }
          // Kochava accepts only OB_CREATE_USER, PP_PAYMENT_SUCCESS and FREE_TRIAL_START_DEBUG.
          // Any other event throws from here, so providers later in the set are not reached.
          AnalyticProvider.KOCHAVA -> {
            logKochavaEvent(
              analyticEvent,
              properties,
            )
          }
          AnalyticProvider.CLEVERTAP -> {
            logClevertapEvent(
              analyticEvent,
              properties,
            )
          }
          else -> Unit
        }
      }
    }

    // Views never reach CYVAFEN or FACEBOOK. KOCHAVA and other unlisted providers are logged as
    // errors rather than thrown, so the remaining providers still run.
    private var currentView: AnalyticEvent? = null

    // The end line is written only while a view is open. Calling this twice, or before any
    // logView, just leaves currentView null.
    override fun logViewEnd() {
      currentView?.let { Timber.i("$TAG: View end(${it.eventName})") }
      currentView = null
    }

    override fun logView(
      analyticEvent: AnalyticEvent,
      providers: Set<AnalyticProvider>,
      properties: Map<EventParam, Any>,
    ) {
      Timber.i("$TAG: View(${analyticEvent.eventName}) To: $providers With Props: $properties")
      // The view is stored before any provider runs, so it stays current even if a provider call
      // throws.
      currentView = analyticEvent
      providers.forEach { provider ->
        when (provider) {
          // return@forEach skips only this provider, like continue; the rest of the set is still
          // visited.
          AnalyticProvider.CYVAFEN, AnalyticProvider.FACEBOOK -> {
            return@forEach
          }
          AnalyticProvider.FIREBASE -> {
            logFirebaseEvent(
              analyticEvent,
              properties,
            )
          }
          AnalyticProvider.MIXPANEL -> {
            logMixpanelEvent(
              analyticEvent,
              properties,
            )
          }
          AnalyticProvider.CLEVERTAP -> {
            logClevertapEvent(
              analyticEvent,
              properties,
            )
          }
          else -> {
            Timber.e(
              IllegalArgumentException(
                "Unsupported provider for view logging:$provider",
              ),
            )
          }
        }
      }
    }

    // Unlike logEvent, this supports only FIREBASE and MIXPANEL. CLEVERTAP, KOCHAVA and CYVAFEN
    // fall to the error log.
    override fun addSuperProperties(
      providers: Set<AnalyticProvider>,
      properties: Map<UserSuperPropertiesParam, Any>,
    ) {
      Timber.i("$TAG: SuperProperties To: $providers With Props: $properties")
      providers.forEach { provider ->
        when (provider) {
          AnalyticProvider.FIREBASE -> {
            addFirebaseSuperProperties(
              properties,
            )
          }
          AnalyticProvider.FACEBOOK -> {
            return@forEach
          }
          AnalyticProvider.MIXPANEL -> {
            addMixpanelSuperProperties(
              properties,
            )
          }
          else -> {
            Timber.e(
              IllegalArgumentException(
                "Unsupported provider for super props: $provider",
              ),
            )
          }
        }
      }
    }

    private fun logFirebaseEvent(
      event: AnalyticEvent,
      properties: Map<EventParam, Any>,
    ) {
      // Every value is flattened with toString, so Firebase receives the number 3 as "3". Keys use
      // each EventParam's value string.
      val params =
        Bundle().apply {
          properties.forEach { (key, value) ->
            putString(key.value, value.toString())
          }
        }
      firebaseAnalytics.logEvent(
        event.eventName,
        params,
      )
    }

    private fun logFacebookEvent(
      event: AnalyticEvent,
      properties: Map<EventParam, Any>,
    ) {
      // Only the listed events reach Facebook. Any other event is logged as an error and returns
      // normally, so later providers still run.
      when (event) {
        AnalyticEvent.OB_CREATE_USER -> {
          facebookLogger.logEvent(
            "fb_mobile_complete_registration",
            0.0,
            bundleOf(
              "fb_currency" to "USD",
              EventParam.VALUE.value to 0.0,
            ),
          )
        }
        // These events are accepted but send nothing, which keeps them out of the error log below.
        AnalyticEvent.CREATE_BABY,
        AnalyticEvent.DAP_FULL_SCREEN_ACTIVITY,
        AnalyticEvent.AP_FULLSCREEN,
        AnalyticEvent.AP_WATCH_VIDEO,
        AnalyticEvent.DAP_ACTIVITY_COMPLETED,
        -> {
        }
        AnalyticEvent.FB_INITIATED_CHECKOUT -> {
          facebookLogger.logEvent("fb_mobile_initiated_checkout", 1.0)
        }
        AnalyticEvent.FB_ADD_TO_WISHLIST -> {
          facebookLogger.logEvent("fb_mobile_add_to_wishlist")
        }
        AnalyticEvent.FIRST_ACTIVITY_VIEW -> {
          val params =
            Bundle().apply {
              properties.forEach { (key, value) ->
                putString(key.value, value.toString())
              }
            }
          facebookLogger.logEvent("fb_mobile_content_view", params)
        }
        AnalyticEvent.PP_PAYMENT_PROVIDER -> {
          facebookLogger.logEvent("fb_mobile_achievement_unlocked")
        }
        AnalyticEvent.PP_PAYMENT_SUCCESS -> {
          // TYPE must hold a String path or SKU. If it is missing or of another type, the cast
          // throws out of logEvent and the remaining providers are skipped.
          val paymentSuccesfullySku =
            AvailableSkus.fromPathOrSku(
              properties[EventParam.TYPE] as String,
            )
          logFacebookPurchase(
            paymentSuccesfullySku.params().price,
            paymentSuccesfullySku.planType == PlanType.MONTHLY,
            properties,
            false,
          )
        }
        AnalyticEvent.FREE_TRIAL_START_DEBUG -> {
          val freeTrialStartedSku =
            AvailableSkus.fromPathOrSku(
              properties[EventParam.TYPE] as String,
            )
          logFacebookPurchase(
            freeTrialStartedSku.params().price,
            freeTrialStartedSku.planType == PlanType.MONTHLY,
            properties,
            true,
          )
        }
        AnalyticEvent.FB_TRIAL_CONVERTED -> {
          // The amount arrives as text, so "4.99" becomes 4.99. A missing value or non-numeric
          // text throws.
          val convertedSku = (properties[EventParam.FB_TRIAL_CONVERTED_AMOUNT] as String).toDouble()
          logFacebookConverted(
            convertedSku,
            properties,
          )
        }
        AnalyticEvent.FB_FREE_TRIAL_START_ANDROID -> {
          val freeTrialStartedSku =
            AvailableSkus.fromPathOrSku(
              properties[EventParam.TYPE] as String,
            )
          logFacebookPurchase(
            freeTrialStartedSku.params().price,
            freeTrialStartedSku.planType == PlanType.MONTHLY,
            properties,
            true,
          )
        }
        AnalyticEvent.MILESTONE_S_MILESTONE_HOME -> {
          facebookLogger.logEvent("fb_mobile_level_achieved")
        }
        else -> {
          Timber.e(UnsupportedOperationException("Facebook logging for event: $event"))
        }
      }
    }

    private fun logClevertapEvent(
      event: AnalyticEvent,
      properties: Map<EventParam, Any>,
    ) {
      // Keys use the enum constant name rather than its value string, unlike the other providers.
      // Values keep their original types.
      val params = properties.mapKeys { it.key.name }
      // If getCleverTap returns null, the event is dropped without any log.
      clevertapRemoteConfigHelper.getCleverTap(context)?.pushEvent(event.eventName, params)
    }

    private fun logFacebookPurchase(
      price: Double,
      isMonthly: Boolean,
      properties: Map<EventParam, Any>,
      isTrial: Boolean,
    ) {
      // The value sent with the Facebook events is 0.7 of the SKU price, so 9.99 gives about
      // 6.993. logPurchase below reports the full price instead.
      val param =
        0.7 * price
      val params =
        Bundle().apply {
          properties.forEach { (key, value) ->
            putString(key.value, value.toString())
          }
          // The currency is written after the properties, so it replaces any property that uses
          // the same key.
          putString("fb_currency", "USD")
        }
      // A trial sends two events carrying the reduced value. A paid purchase sends Subscribe with
      // the reduced value plus a purchase with the full price.
      if (isTrial) {
        facebookLogger.logEvent("fb_mobile_add_to_cart", param, params)
        facebookLogger.logEvent("fb_mobile_add_payment_info", param, params)
      } else {
        facebookLogger.logEvent("Subscribe", param, params)
        // The BigDecimal is built from the Double's string form, so 9.99 stays exactly 9.99 rather
        // than becoming the double's long binary expansion.
        facebookLogger.logPurchase(
          BigDecimal(price.toString()),
          Currency.getInstance("USD"),
          params,
        )
      }
    }

    private fun logFacebookConverted(
      amount: Double,
      properties: Map<EventParam, Any>,
    ) {
      val param =
        BigDecimal(amount.toString())
      val params =
        Bundle().apply {
          properties.forEach { (key, value) ->
            putString(key.value, value.toString())
          }
        }
      // The converted event is logged without a value; the amount goes only into the purchase call
      // that follows.
      facebookLogger.logEvent(AnalyticEvent.FB_TRIAL_CONVERTED.eventName, params)
      facebookLogger.logPurchase(
        param,
        Currency.getInstance("USD"),
        params,
      )
    }

    private fun logMixpanelEvent(
      event: AnalyticEvent,
      properties: Map<EventParam, Any>,
    ) {
      // JSONObject.put keeps each value's type, so Mixpanel receives numbers and booleans as such.
      // Non-finite doubles make put throw a JSONException.
      val params =
        JSONObject().apply {
          properties.forEach { (key, value) ->
            put(key.value, value)
          }
        }
      mixpanelAPI.track(event.eventName, params)
    }

    private fun logKochavaEvent(
      event: AnalyticEvent,
      properties: Map<EventParam, Any>,
    ) {
      when (event) {
        AnalyticEvent.OB_CREATE_USER -> {
          Events.getInstance()
            .sendWithString(
              AnalyticEvent.OB_CREATE_USER.eventName,
              "{'user_id':'${properties[EventParam.ID]}'}",
            )
        }
        AnalyticEvent.PP_PAYMENT_SUCCESS -> {
          val paymentSuccessfullyEvent =
            AvailableSkus.fromPath(
              properties[EventParam.TYPE] as String,
            )
          val purchaseEvent = Event.buildWithEventType(EventType.PURCHASE)
          purchaseEvent
            .setUserId(
              userPrefs.userId.toString(),
            )
            .setPrice(
              paymentSuccessfullyEvent.params().price,
            )
            .setContentId(paymentSuccessfullyEvent.sku)
            .setName(paymentSuccessfullyEvent.path)
        }
        AnalyticEvent.FREE_TRIAL_START_DEBUG -> {
          val freeTrialStartedEvent =
            AvailableSkus.fromPath(
              properties[EventParam.TYPE] as String,
            )
          val trialEvent = Event.buildWithEventType(EventType.START_TRIAL)
          trialEvent.setUserId(userPrefs.userId.toString())
            .setName(freeTrialStartedEvent.path)
            .setContentId(freeTrialStartedEvent.sku)
        }
        else -> {
          throw IllegalArgumentException("${event.eventName} not supported for Kochava")
        }
      }
    }

    private fun addMixpanelSuperProperties(properties: Map<UserSuperPropertiesParam, Any>) {
      val mixpanelProperties =
        JSONObject().apply {
          properties.forEach { (key, value) ->
            put(key.value, value)
          }
        }
      // registerSuperProperties makes Mixpanel attach these properties to later tracked events,
      // rather than sending them as an event now.
      mixpanelAPI.registerSuperProperties(mixpanelProperties)
    }

    private fun addFirebaseSuperProperties(properties: Map<UserSuperPropertiesParam, Any>) {
      // Firebase gets one setUserProperty call per entry, each value stringified, so true is
      // stored as "true".
      properties.forEach { (key, value) ->
        firebaseAnalytics.setUserProperty(key.value, value.toString())
      }
    }

    companion object {
      /**
       * TAG prefixes every Timber line written by this class.
       */
      private val TAG = EventLogger::class.java.simpleName
    }
  }
