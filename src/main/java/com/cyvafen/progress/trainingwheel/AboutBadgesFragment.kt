/*
 * Static tutorial page that only inflates the fragment_about_badges layout without attaching it to
 * the container, and keeps no arguments or state of its own.
 */
package com.cyvafen.progress.trainingwheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvafen.progress.R

class AboutBadgesFragment : Fragment() {

    companion object {
        fun newInstance() = AboutBadgesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_about_badges, container, false)
    }
}
