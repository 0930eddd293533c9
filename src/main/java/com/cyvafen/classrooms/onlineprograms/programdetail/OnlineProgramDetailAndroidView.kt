/*
 * Android view for an online program detail screen: it inflates a layout binding, shows a list
 * through a Groupie adapter holding one Section, and turns button clicks into
 * OnlineProgramDetailUiAction values sent to a replaceable listener. renderState routes each state
 * to a loading toggle, an error toggle or a full rebuild of the list. The rebuild empties the
 * section and then adds blocks in a fixed order: header, description, benefits, secondary image,
 * feature subtitle, features and subscription info. Blocks whose text is empty are skipped. Every
 * click subscription goes into the CompositeDisposable the caller passes in, so the caller ends
 * them by disposing it.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsOnlineProgramDetailFragmentBinding
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailBenefitItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailDescriptionItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailFeatureItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailHeaderItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailSecondaryImageItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramDetailSubInformationItem
import com.cyvafen.classrooms.onlineprograms.programdetail.items.ProgramSubtitleItem
import com.cyvafen.model.onlineprograms.OnlineProgramResponse
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class OnlineProgramDetailAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val disposable: CompositeDisposable,
) : OnlineProgramDetailView {
    /**
     * Inflated with attachToParent false, so parent only supplies layout params and the caller
     * must attach rootView itself.
     */
    private val binding = ClassroomsOnlineProgramDetailFragmentBinding.inflate(inflater, parent, false)
    private val adapter = GroupieAdapter()
    private val programDetailSection = Section()
    /**
     * Starts as a no-op, so clicks that arrive before setOnUiActionListener is called do nothing.
     */
    private var uiActionListener: ((OnlineProgramDetailUiAction) -> Unit) = {}
    /**
     * Keeps the current apply-button subscription so a later render can drop it before subscribing
     * again.
     */
    private var applyClickDisposable: Disposable? = null

    init {
        binding.onlineProgramDetail.adapter = adapter
        adapter.add(programDetailSection)
        // throttleFirst passes the first click and ignores any others for 800 ms. For example,
        // taps at 0, 300 and 900 ms emit at 0 and 900. The lambda reads uiActionListener when a
        // click happens, so it always uses the newest listener.
        binding.reloadMessages.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe { uiActionListener.invoke(OnlineProgramDetailUiAction.OnRetryClick) }
            .addTo(disposable)
        binding.onlineProgramDetailBack.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe { uiActionListener.invoke(OnlineProgramDetailUiAction.OnBackClick) }
            .addTo(disposable)
    }

    override val rootView: View get() = binding.root

    /**
     * Each state changes only its own part of the screen. Loading and error do not hide the list
     * or each other.
     */
    override fun renderState(state: OnlineProgramDetailStates) {
        when(state) {
            is OnlineProgramDetailStates.Loading -> displayLoading(state.show)
            is OnlineProgramDetailStates.Failure -> displayError(state.showError)
            is OnlineProgramDetailStates.RenderDetailProgram -> displayDetailProgram(state.onlineProgram)
        }
    }

    /**
     * GONE also frees the shimmer's layout space, unlike INVISIBLE.
     */
    private fun displayLoading(show: Boolean) {
        binding.shimmerLoading.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun displayError(show: Boolean) {
        binding.errorState.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun displayDetailProgram(response: OnlineProgramResponse) {
        // Empties the section's items before the rebuild so a second render does not append
        // duplicates; setHeader below replaces the header.
        programDetailSection.clear()
        setApplyButton(response)

        // Fall back to a default accent color when the program has none
        val chromeHex = if(response.programHex.isNullOrEmpty()){ "657480" }else{ response.programHex!! }

        programDetailSection.setHeader(ProgramDetailHeaderItem(
            response.programName,
            response.ageRange,
            response.creatorLogo,
            response.creatorName,
            response.programImage,
            chromeHex,
        ))

        // One non-empty field is enough, so the item may get one empty string.
        if (response.programDescription.isNotEmpty() || response.programBenefitTitle.isNotEmpty()){
            programDetailSection.add(
                ProgramDetailDescriptionItem(
                    response.programDescription,
                    response.programBenefitTitle,
                    chromeHex,
                )
            )
        }

        setBenefitsItems(response)

        // A feature title alone is enough to add this item, so it may get an empty image string.
        // The listener passed here is the one set at render time; a listener set later does not
        // reach this item.
        if (response.programSecondaryImage.isNotEmpty() || response.programFeatureTitle.isNotEmpty()){
            programDetailSection.add(
                ProgramDetailSecondaryImageItem(
                    response.programSecondaryImage,
                    uiActionListener,
                    disposable
                )
            )
        }

        // The subtitle is placed after the secondary image and before the feature rows that
        // setFeaturesItems adds next.
        if (response.programFeatureTitle.isNotEmpty()) {
            programDetailSection.add(
                ProgramSubtitleItem(
                    response.programFeatureTitle,
                    chromeHex
                )
            )
        }

        setFeaturesItems(response, chromeHex)

        // Added last, after all feature rows, when either subscription field has text.
        if (response.programSubscriptionTitle.isNotEmpty() || response.programSubscriptionDescription.isNotEmpty()){
            programDetailSection.add(
                ProgramDetailSubInformationItem(
                    response.programSubscriptionTitle,
                    response.programSubscriptionDescription,
                    chromeHex
                )
            )
        }
    }

    /**
     * A slot is added only when both its subtitle and its description are non-null and non-empty.
     * Each slot keeps its own numbered drawable even when earlier slots are skipped. For example,
     * if only slots 2 and 4 are filled, two rows appear with benefit_2 and benefit_4.
     */
    private fun setBenefitsItems(response: OnlineProgramResponse) {
        if (!response.programBenefitSubtitle1.isNullOrEmpty() && !response.programBenefitDescription1.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailBenefitItem(
                    DRAWABLE_BENEFIT_1,
                    response.programBenefitSubtitle1!!,
                    response.programBenefitDescription1!!
                )
            )
        }
        if (!response.programBenefitSubtitle2.isNullOrEmpty() && !response.programBenefitDescription2.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailBenefitItem(
                    DRAWABLE_BENEFIT_2,
                    response.programBenefitSubtitle2!!,
                    response.programBenefitDescription2!!
                )
            )
        }
        if (!response.programBenefitSubtitle3.isNullOrEmpty() && !response.programBenefitDescription3.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailBenefitItem(
                    DRAWABLE_BENEFIT_3,
                    response.programBenefitSubtitle3!!,
                    response.programBenefitDescription3!!
                )
            )
        }
        if (!response.programBenefitSubtitle4.isNullOrEmpty() && !response.programBenefitDescription4.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailBenefitItem(
                    DRAWABLE_BENEFIT_4,
                    response.programBenefitSubtitle4!!,
                    response.programBenefitDescription4!!
                )
            )
        }
    }


    /**
     * Same pairing rule as the benefits, but feature rows have no icon and all share chromeHex. Up
     * to four rows, in slot order.
     */
    private fun setFeaturesItems(response: OnlineProgramResponse, chromeHex: String) {
        if (!response.programFeatureSubtitle1.isNullOrEmpty() && !response.programFeatureDescription1.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailFeatureItem(
                    response.programFeatureSubtitle1!!,
                    response.programFeatureDescription1!!,
                    chromeHex
                )
            )
        }
        if (!response.programFeatureSubtitle2.isNullOrEmpty() && !response.programFeatureDescription2.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailFeatureItem(
                    response.programFeatureSubtitle2!!,
                    response.programFeatureDescription2!!,
                    chromeHex
                )
            )
        }
        if (!response.programFeatureSubtitle3.isNullOrEmpty() && !response.programFeatureDescription3.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailFeatureItem(
                    response.programFeatureSubtitle3!!,
                    response.programFeatureDescription3!!,
                    chromeHex
                )
            )
        }
        if (!response.programFeatureSubtitle4.isNullOrEmpty() && !response.programFeatureDescription4.isNullOrEmpty()){
            programDetailSection.add(
                ProgramDetailFeatureItem(
                    response.programFeatureSubtitle4!!,
                    response.programFeatureDescription4!!,
                    chromeHex
                )
            )
        }
    }

    /**
     * If the text is empty, nothing here runs: the button keeps whatever visibility and text it
     * already had.
     */
    private fun setApplyButton(onlineProgram: OnlineProgramResponse){
        if (onlineProgram.programBtnApplyText.isNotEmpty()){
            binding.onlineProgramApply.apply {
                visibility = View.VISIBLE
                text = onlineProgram.programBtnApplyText
                // CompositeDisposable.remove also disposes the old subscription. Without this,
                // each new render would add another subscriber and one tap would send several
                // ApplyNowClick actions.
                applyClickDisposable?.let { disposable.remove(it) }
                applyClickDisposable = clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // Sends the response from the render that made this subscription, which is
                        // always the latest one because older subscriptions were removed.
                        uiActionListener.invoke(OnlineProgramDetailUiAction.ApplyNowClick(onlineProgram))
                    }
                    .addTo(disposable)
            }
        }
    }

    /**
     * Only replaces the stored function. Back, retry and apply clicks read it at click time, but
     * list items already built keep the listener they were given.
     */
    fun setOnUiActionListener(uiAction: (OnlineProgramDetailUiAction) -> Unit) {
        uiActionListener = uiAction
    }

    /**
     * Drawable resource ids for benefit slots 1 to 4, used in the same numbered order by
     * setBenefitsItems.
     */
    companion object {
        private val DRAWABLE_BENEFIT_1 = R.drawable.benefit_1
        private val DRAWABLE_BENEFIT_2 = R.drawable.benefit_2
        private val DRAWABLE_BENEFIT_3 = R.drawable.benefit_3
        private val DRAWABLE_BENEFIT_4 = R.drawable.benefit_4
    }
}
