package com.cyvafen.utilitiesandroid.ui

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.databinding.DialogHowToMeasureBabyBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Explains how a pregnancy's baby is measured: two illustrated steps and a "got it" button.
 */
@AndroidEntryPoint
class HowToMeasureBabyDialog : Hilt_HowToMeasureBabyDialog() {

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            eventLogger.logView(
                AnalyticEvent.S_BABY_MEASURE,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogHowToMeasureBabyBinding.inflate(requireActivity().layoutInflater, null, false)
        binding.btnGotIt.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
            .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        val TAG: String = HowToMeasureBabyDialog::class.java.simpleName
    }
}
