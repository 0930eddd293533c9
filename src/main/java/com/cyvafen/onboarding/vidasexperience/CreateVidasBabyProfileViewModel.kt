/*
 * Handles the two buttons of the baby profile form. Creating a profile stores the gender, birth
 * date, weeks of gestation and a derived premature flag through the prefs interface, logs an
 * analytics event to two providers, then posts one navigation event. The other button logs its own
 * event and posts the auth route. Screens watch the three read-only LiveData getters. Each value
 * is wrapped in Event, so an observer that reads it with getContentIfNotHandled acts once per
 * click.
 */
package com.cyvafen.onboarding.vidasexperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IVidasNewExperiencePrefs
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.BabyAgeCalculator
import com.cyvafen.utilities.Event

import java.util.Calendar

class CreateVidasBabyProfileViewModel(
    private val vidasNewExperiencePrefs: IVidasNewExperiencePrefs,
    private val eventLogger: IEventLogger
) : ViewModel() {

    /**
     * Backing fields are set through value, so they must be written on the main thread; callers
     * only get the read-only LiveData views below.
     */
    private val _goToPrematureScreen = MutableLiveData<Event<DevAgeMonths>>()
    private val _goToNewsletterScreen = MutableLiveData<Event<Unit>>()
    private val _goToDemoAuthScreen = MutableLiveData<Event<Unit>>()

    fun goToPrematureScreen(): LiveData<Event<DevAgeMonths>> = _goToPrematureScreen
    fun goToNewsletterScreen(): LiveData<Event<Unit>> = _goToNewsletterScreen
    fun goToDemoAuthScreen(): LiveData<Event<Unit>> = _goToDemoAuthScreen

    data class DevAgeMonths(val age: Int)

    /**
     * isPremature is read once from the calculator and is both saved and used to pick the branch,
     * so the stored flag and the route agree. Saving and logging run before value is set, and
     * setValue notifies active observers at once.
     */
    fun createBtnClicked(gender: Gender, birthday: Calendar, weeksOfGestation: Int) {
        val babyAgeCalculator = BabyAgeCalculator(birthday, weeksOfGestation)
        val isPremature = babyAgeCalculator.isPremature
        saveBabyData(gender, birthday, weeksOfGestation, isPremature)
        logCreateBabyEvent()
        if (isPremature) {
            // The premature route carries the developmental age in months from the same
            // calculator.
            _goToPrematureScreen.value = Event(DevAgeMonths(babyAgeCalculator.devAgeInMonths()))
        } else {
            _goToNewsletterScreen.value = Event(Unit)
        }
    }

    fun alreadyAMemberBtnClicked() {
        logAlreadyMemberEvent()
        _goToDemoAuthScreen.value = Event(Unit)
    }

    /**
     * Marks the baby as created, then stores each form value as given along with the derived
     * premature flag.
     */
    private fun saveBabyData(gender: Gender, calendar: Calendar, weeksOfGestation: Int, isPremature: Boolean) {
        vidasNewExperiencePrefs.setBabyCreated(true)
        vidasNewExperiencePrefs.setBabyGender(gender)
        vidasNewExperiencePrefs.setBabyBirthDate(calendar)
        vidasNewExperiencePrefs.setBabyWeeksOfGestation(weeksOfGestation)
        vidasNewExperiencePrefs.setBabyPremature(isPremature)
    }

    private fun logCreateBabyEvent() {
        eventLogger.logEvent(
                AnalyticEvent.DEMO_CREATE_BABY,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun logAlreadyMemberEvent() {
        eventLogger.logEvent(
                AnalyticEvent.ALREADY_MEMBER,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }
}
