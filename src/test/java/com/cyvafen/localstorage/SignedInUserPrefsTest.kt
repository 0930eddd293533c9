/*
 * Checks the on-device preference stores under the Robolectric application context. Each test
 * writes through one store and then reads through a freshly built one, so a value passes only if
 * it was written to the preference files and not just held in memory. UserPrefsV2, BabyPrefs and
 * FamilyPrefs are each built over a UserPrefs instance. Their deletePrefs calls clear only part of
 * what they hold, and several tests check exactly which keys outlive a delete.
 */
package com.cyvafen.localstorage

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.families.Family
import com.facebook.FacebookSdk
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignedInUserPrefsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a new UserPrefs on each call; the stores under test wrap it, and tests build new
     * stores to read back what earlier ones wrote.
     */
    private fun userPrefsV1() = UserPrefs(context, Gson())

    @Test
    fun signedInUserIsReadBackByANewStore() {
        val prefs = UserPrefsV2(context, userPrefsV1(), Gson())
        prefs.setUserId(42)
        prefs.setUserEmail("parent@example.com")
        prefs.setUserName("Alexandra Margarita")
        prefs.setAccessToken("token-1")

        // A second store on the same context sees these values only if the setters persisted them.
        val reread = UserPrefsV2(context, userPrefsV1(), Gson())
        assertEquals(42, reread.getUserId())
        assertEquals("parent@example.com", reread.getUserEmail())
        // Names longer than 18 characters are cut and marked with "...".
        assertEquals("Alexandra Margarit...", reread.getUserName())
        assertEquals("token-1", reread.getAccessToken())
    }

    @Test
    fun onlyPaidExperiencesArePremium() {
        val prefs = UserPrefsV2(context, userPrefsV1(), Gson())
        // A store with no experience set reads as not premium.
        assertFalse(prefs.isPremium())

        prefs.setCyvafenUserExperience(CyvafenUserExperience.LEARN_PREMIUM)
        assertTrue(prefs.isPremium())

        // Setting a non-paid experience after a paid one turns premium off again, so isPremium
        // follows the latest stored experience rather than a flag that stays set.
        prefs.setCyvafenUserExperience(CyvafenUserExperience.FREEMIUM_VIDAS_USER)
        assertFalse(prefs.isPremium())
    }

    @Test
    fun babyIsReadBackAndItsIdentitySurvivesDeletePrefs() {
        val prefs = BabyPrefs(context, userPrefsV1())
        prefs.setBabyId(7)
        prefs.setBabyName("Luna")
        prefs.setBabyGender(Gender.FEMALE)
        prefs.setBabyBirthday("2026-01-31")
        prefs.setPrenatal(true)

        val reread = BabyPrefs(context, userPrefsV1())
        assertEquals(7, reread.getBabyId())
        assertEquals("Luna", reread.getBabyName())
        assertEquals(Gender.FEMALE, reread.getBabyGender())
        assertEquals("2026-01-31", reread.getBabyBirthday())
        assertTrue(reread.isPrenatal())

        // Id, name and gender live in the user store; the rest goes with the baby file.
        reread.deletePrefs()
        // After deletePrefs the id still reads 7, while the birthday falls back to the empty
        // string and prenatal to false.
        assertEquals(7, reread.getBabyId())
        assertEquals("", reread.getBabyBirthday())
        assertFalse(reread.isPrenatal())
    }

    @Test
    fun familyIdSurvivesFamilyDeletePrefsUntilResetAndRelationshipIsStoredById() {
        val prefs = FamilyPrefs(context, userPrefsV1())
        prefs.setFamilyId(99)
        prefs.setMembershipPlan("learn")
        prefs.setRelationship(Member.Dad)

        // Clearing the family store keeps the family id (99) but empties the membership plan to
        // the empty string.
        prefs.deletePrefs()
        assertEquals(99, prefs.getFamilyId())
        assertEquals("", prefs.getMembershipPlan())
        // Read through a fresh FamilyPrefs, the relationship comes back as the same Member value.
        assertEquals(Member.Dad, FamilyPrefs(context, userPrefsV1()).getRelationship())
    }

    @Test
    fun theDeviceIdIsKeptWhenTheUserSignsOut() {
        val prefs = UserPrefsV2(context, userPrefsV1(), Gson())
        // Captured before sign-out so it can be compared with what a store built afterwards reads.
        val deviceId = prefs.deviceId
        // Signing out asks the Facebook SDK for its token; the app starts the SDK first.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)

        prefs.deletePrefs()
        // A store built after sign-out reads the same device id, so deletePrefs leaves that key in
        // place.
        assertEquals(deviceId, UserPrefsV2(context, userPrefsV1(), Gson()).deviceId)
    }

    @Test
    fun aFamilyWhoseFirstBabyHasNoAvatarLeavesNoAvatarOfAnotherBaby() {
        // Parses a one-baby family through Gson; only the baby object differs between the two
        // calls.
        fun family(baby: String) = Gson().fromJson(
            """{"id": 1, "name": "Home", "membership": {"relationship": 1}, "babies": [$baby]}""",
            Family::class.java
        )
        val prefs = userPrefsV1()
        prefs.saveFamily(family("""{"id": 7, "name": "Luna", "gender": "female", "avatar": {"size1": "https://media.example.com/luna.png"}}"""))
        assertEquals("https://media.example.com/luna.png", prefs.getCurrentBabyAvatar())

        // The second family's first baby has no avatar field, so saveFamily must overwrite the
        // stored avatar with the empty string rather than keep the previous baby's URL. A fresh
        // UserPrefs then confirms the value persisted.
        prefs.saveFamily(family("""{"id": 8, "name": "Leo", "gender": "male"}"""))
        assertEquals("", userPrefsV1().getCurrentBabyAvatar())
    }
}
