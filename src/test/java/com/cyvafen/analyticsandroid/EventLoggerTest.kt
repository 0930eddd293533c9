/*
 * Checks how EventLogger routes events, views and super properties to mocked Facebook, Firebase
 * and Mixpanel clients, and which people properties MixpanelHelper sets. Each test makes one call,
 * captures the JSONObject or Bundle handed to a provider mock and checks its contents. It then
 * verifies that the providers left out got no calls. Robolectric supplies the application context
 * and working Android classes such as Bundle.
 */
package com.cyvafen.analyticsandroid

import android.os.Bundle
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.analytics.models.BabyData
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyString
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.mockito.Mockito.verifyNoInteractions
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {

    private val facebook: AppEventsLogger = mock(AppEventsLogger::class.java)
    private val firebase: FirebaseAnalytics = mock(FirebaseAnalytics::class.java)
    private val mixpanel: MixpanelAPI = mock(MixpanelAPI::class.java)
    /**
     * Passed to the logger; a Mixpanel-only event must leave it untouched.
     */
    private val clevertapHelper: ClevertapRemoteConfigHelper = mock(ClevertapRemoteConfigHelper::class.java)

    /**
     * JUnit makes a new test instance for each test method, so the logger and its mocks record
     * only that test's calls. The user prefs mock returns defaults.
     */
    private val logger = EventLogger(
        RuntimeEnvironment.getApplication(),
        facebook,
        firebase,
        mixpanel,
        mock(IUserPrefsV2::class.java),
        clevertapHelper,
    )

    @Test
    fun `an event goes only to the providers it names`() {
        logger.logEvent(
            AnalyticEvent.SELECT_LANGUAGE,
            setOf(AnalyticProvider.MIXPANEL),
            mapOf(EventParam.SOURCE to "menu"),
        )

        val json = ArgumentCaptor.forClass(JSONObject::class.java)
        // The event reaches Mixpanel as SelectLanguage, not as its enum name, and its params go as
        // a JSONObject keyed by the param's key.
        verify(mixpanel).track(eq("SelectLanguage"), json.capture())
        assertEquals("menu", json.value.getString("source"))
        // Only MIXPANEL was named, so every other client and the CleverTap helper must get no
        // call.
        verifyNoInteractions(firebase, facebook, clevertapHelper)
    }

    @Test
    fun `Firebase gets the params as text and Facebook its own event name`() {
        logger.logEvent(
            AnalyticEvent.FB_ADD_TO_WISHLIST,
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK),
            mapOf(EventParam.SOURCE to 3),
        )

        val bundle = ArgumentCaptor.forClass(Bundle::class.java)
        verify(firebase).logEvent(eq("FB_ADD_TO_WISHLIST"), bundle.capture())
        // The Int 3 must reach Firebase's Bundle as the string "3", under the enum name
        // FB_ADD_TO_WISHLIST.
        assertEquals("3", bundle.value.getString("source"))
        // Facebook is checked through its one-argument logEvent with its own event name, so the
        // params are not passed to it.
        verify(facebook).logEvent("fb_mobile_add_to_wishlist")
        verifyNoInteractions(mixpanel)
    }

    @Test
    fun `views skip Facebook but reach the other providers named`() {
        logger.logView(
            AnalyticEvent.S_SELECT_LANGUAGE,
            setOf(AnalyticProvider.FACEBOOK, AnalyticProvider.FIREBASE),
        )

        // The view keeps its S_ prefix in the Firebase event name. Facebook was named too, but it
        // must get no call for a view.
        verify(firebase).logEvent(eq("S_SelectLanguage"), any(Bundle::class.java))
        verifyNoInteractions(facebook, mixpanel)
    }

    @Test
    fun `super properties reach Firebase as user properties and never Facebook`() {
        logger.addSuperProperties(
            setOf(AnalyticProvider.FIREBASE, AnalyticProvider.FACEBOOK),
            mapOf(UserSuperPropertiesParam.SOURCE to "KIN"),
        )

        // The super property reaches Firebase as a user property, under the param's key.
        verify(firebase).setUserProperty("source", "KIN")
        // Mixpanel was not named, so it must never register super properties.
        verify(mixpanel, never()).registerSuperProperties(any())
        verifyNoInteractions(facebook)
        // Super properties must not go out as a Firebase event either.
        verify(firebase, never()).logEvent(anyString(), any())
    }

    @Test
    fun `a baby whose initial assessment is pending is sent to Mixpanel as not completed`() {
        val people = mock(MixpanelAPI.People::class.java)
        // MixpanelHelper reaches people properties through mixpanel.people, so the mock returns a
        // People mock whose set() call can be captured.
        `when`(mixpanel.people).thenReturn(people)

        // pendingInitialAssessment = true is the case under test.
        MixpanelHelper(mixpanel).setBabyTags(BabyData(7, "Leo", Gender.MALE, null, 3, pendingInitialAssessment = true))

        val json = ArgumentCaptor.forClass(JSONObject::class.java)
        verify(people).set(json.capture())
        // A pending assessment must be sent as "No".
        assertEquals("No", json.value.getString("initialAssessmentCompleted"))
    }

    @Test
    fun `a family's baby count is sent to Mixpanel as the babies count, not as the baby id`() {
        val people = mock(MixpanelAPI.People::class.java)
        `when`(mixpanel.people).thenReturn(people)

        // The 2 here is the family's baby count, which must come out as babiesCount.
        MixpanelHelper(mixpanel).setFamilyTags(FamilyData(RoleMember.ADMIN, Member.Mom, 2, "freemium", expiresOn = null), AnalyticsPlanType.FREEMIUM)

        val json = ArgumentCaptor.forClass(JSONObject::class.java)
        verify(people).set(json.capture())
        assertEquals(2, json.value.getInt("babiesCount"))
        // The count must not leak out under a babyId key.
        assertFalse(json.value.has("babyId"))
    }
}
