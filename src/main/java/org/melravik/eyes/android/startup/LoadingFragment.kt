/*
 * Shows a loading screen while setup runs. It watches setupProgress on the view model shared with
 * the activity: on completion it navigates to login, and on error it swaps the spinner for an
 * error panel with a retry button. Retry brings the spinner back and runs updateSessionInfo again,
 * and the result comes back through setupProgress.
 */
package org.melravik.eyes.android.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch

import org.melravik.eyes.android.R
import org.melravik.eyes.android.MainViewModel
import org.melravik.eyes.android.databinding.MainLoadingBinding

class LoadingFragment: Fragment() {
    val viewModel: MainViewModel by activityViewModels()
    lateinit var binding: MainLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainLoadingBinding.inflate(inflater, container, false)

        binding.btnRetry.setOnClickListener {
            binding.loadingAnim.visibility = View.VISIBLE
            binding.error.visibility = View.GONE
            // Runs in the view model's scope rather than the fragment's, so it keeps running if
            // this fragment's view is destroyed.
            viewModel.viewModelScope.launch { updateSessionInfo() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so updates stop when the view is gone and displayError only
        // touches a live binding.
        viewModel.setupProgress.observe(viewLifecycleOwner) { (state, errorMessage) ->
            when (state) {
                // Leaves the spinner and error panel as they are.
                SetupControlData.INPROGRESS -> return@observe
                SetupControlData.COMPLETE -> findNavController().navigate(LoadingFragmentDirections.actionLogin())
                // A null message is shown as "Unknown" inside the formatted error string.
                SetupControlData.ERROR -> displayError(errorMessage ?: "Unknown")
            }
        }
    }

    fun displayError(message: String) {
        binding.errorTxt.text = getString(R.string.loading_error_configfetch_msg, message)
        binding.loadingAnim.visibility = View.GONE
        binding.error.visibility = View.VISIBLE
    }
}
