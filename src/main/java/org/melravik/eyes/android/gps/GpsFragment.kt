package org.melravik.eyes.android.gps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.melravik.eyes.android.databinding.GpsMainBinding

class GpsFragment : Fragment() {
    /**
     * Scoped to the camera screen that holds this fragment, which sets the view model's GPS
     * provider, so its GPS state outlives this fragment's view.
     */
    private val viewModel: GpsViewModel by viewModels({ requireParentFragment() })

    private lateinit var binding: GpsMainBinding

    /**
     * Inflated with attachToParent false; the fragment manager adds the root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = GpsMainBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (binding.gpsMsg as GpsStatusView).run {
            this.viewModel = this@GpsFragment.viewModel
            // Only observe GPS updates once the message view is attached to a lifecycle
            findViewTreeLifecycleOwner()
                ?.also {
                    // updateUi is bound to the message view as receiver; observation stops when
                    // the owner found above is destroyed.
                    this@GpsFragment.viewModel.gpsProvider.gpsState.observe(it, ::updateUi)
                }
        }
    }
}
