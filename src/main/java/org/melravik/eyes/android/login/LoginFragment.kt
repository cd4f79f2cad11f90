/*
 * Drives the login screen: the submit button locks the inputs, runs AmplifyImpl.startLogin in the
 * fragment's lifecycle coroutine, and then either posts SetupState.VALIDATE to the shared
 * MainViewModel, navigates to a password change or reset screen, or shows an error.
 * switchLoadingError is the one toggle between the loading state and the error-visible state, and
 * showError always ends by calling it with false so the inputs come back. onResume and
 * onViewCreated can also put an error on screen without a submit.
 */
package org.melravik.eyes.android.login

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.launch
import org.melravik.eyes.android.main.showVersionWarning

import org.melravik.eyes.android.util.updateTopMarginToInsets

import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.R
import org.melravik.eyes.android2.MainActivity
import org.melravik.eyes.android.MainViewModel
import org.melravik.eyes.android.databinding.LoginMainBinding
import org.melravik.eyes.android.startup.SetupState
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.net.AmplifyImpl
import org.melravik.eyes.net.LoginAwsResp
import org.melravik.eyes.net.LoginException
import org.melravik.eyes.net.LoginGenResp
import org.melravik.eyes.net.LoginResult
import org.melravik.eyes.net.LoginValidateResp
import org.melravik.eyes.net.LoginWbResp

/**
 * Fragment for the login screen
 */
class LoginFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every other callback here that reads it must run after that.
     */
    lateinit var binding: LoginMainBinding
    /**
     * Scoped to the host activity, so setupControl values posted here reach the activity and any
     * other fragment sharing the same model.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginMainBinding.inflate(inflater, container, false)

        // keep the logo clear of the system bar insets
        binding.imgLogo.updateTopMarginToInsets(12f)

        // Skip login and continue the setup
        binding.loginBtnSkip.setOnClickListener { viewModel.setupControl.postValue(SetupState.VALIDATE) }

        // Submit Button
        binding.loginBtnSubmit.setOnClickListener {
            // Disables every control before the coroutine starts, so a second tap cannot launch a
            // parallel login.
            switchLoadingError(true)

            // lifecycleScope cancels this coroutine if the fragment is destroyed while the login
            // is still running.
            lifecycleScope.launch {

                val username = (binding.userInput as EditText).text.toString()
                val password = (binding.pwdInput as EditText).text.toString()

                // DONE and ALREADY_SIGNED_IN both continue setup the same way as the skip button.
                when (val lb = AmplifyImpl.startLogin(username, password)) {
                    LoginGenResp.DONE,
                    LoginAwsResp.ALREADY_SIGNED_IN -> viewModel.setupControl.postValue(SetupState.VALIDATE)
                    LoginAwsResp.FORCE_CHANGE -> {
                        findNavController().navigate(
                            LoginFragmentDirections.actionChpwd()
                        )
                    }
                    LoginAwsResp.RESET -> {
                        // Passes the typed username so the reset screen starts prefilled, unlike
                        // the txtResetPwd link, which passes none.
                        val usr = (binding.userInput as EditText).text.toString()
                        findNavController().navigate(
                            LoginFragmentDirections.actionResetpwd(
                                username = usr
                            )
                        )
                    }
                    // Each of these failures goes to showError, which chooses the message text.
                    LoginWbResp.OUTOFDATE,
                    LoginValidateResp.EMPTY,
                    LoginGenResp.OFFLINE,
                    LoginGenResp.INVALID,
                    LoginWbResp.SERVER500,
                    is LoginException -> showError(lb)

                }
            }
        }

        // Navigation reset  password
        binding.txtResetPwd.setOnClickListener {
            findNavController().navigate(
                LoginFragmentDirections.actionResetpwd()
            )
        }

        // text scrolling
        binding.loginTxtError.movementMethod = ScrollingMovementMethod()

        return binding.rootView
    }

    override fun onResume() {
        super.onResume()

        // on invalid login, a flag is set to true in the saved state
        findNavController().currentBackStackEntry?.savedStateHandle?.let {savedState ->
            val isInvalid = savedState.get<Boolean>("login_return_invalid")
            // The saved state returns a nullable Boolean, so comparing with true also covers a
            // missing key.
            if (isInvalid == true) {
                // After showing the error the flag is set back to false; otherwise the same error
                // would reappear on every resume.
                showError(LoginGenResp.INVALID)
                // reset value
                findNavController().currentBackStackEntry?.savedStateHandle?.apply {
                    set("login_return_invalid", false)
                }
            }
        }
    }

    /**
     * Show error message
     */
    fun showError(result: LoginResult) {
        // Maps each result to a string; any result not listed falls through to the generic retry
        // message.
        val txtDisplay = when (result) {
            LoginValidateResp.EMPTY     -> getString(R.string.login_errormsg_empty)
            LoginGenResp.INVALID        -> getString(R.string.login_errormsg_invalid)
            LoginWbResp.SERVER500       -> getString(R.string.login_errormsg_server500)
            LoginGenResp.OFFLINE        -> getString(R.string.login_errormsg_offline)
            LoginWbResp.OUTOFDATE -> {
                (activity as? MainActivity)?.showVersionWarning(0L)
                getString(R.string.version_expiry_msg)
            }
            is LoginException           -> getString(R.string.login_errormsg_generic, result.message!!)
            else                        -> getString(R.string.login_errormsg_retry)
        }

        binding.loginTxtError.text = txtDisplay
        // The text is set first, and this call then makes it visible and re-enables the inputs.
        switchLoadingError(false)
    }

    /**
     * Enable/disable the inputs and toggle the loading indicator according to the loading state
     */
    private fun switchLoadingError(isLoading: Boolean) {

        // For example, isLoading true gives false here, disabling all five controls and showing
        // the spinner in place of the error text.
        val btnSwitcher = !isLoading

        binding.userInput.isEnabled     = btnSwitcher
        binding.pwdInput.isEnabled      = btnSwitcher
        binding.loginBtnSubmit.isEnabled    = btnSwitcher
        binding.loginBtnSkip.isEnabled      = btnSwitcher
        binding.txtResetPwd.isEnabled       = btnSwitcher

        if (isLoading) {
            // INVISIBLE rather than GONE keeps the space reserved, so swapping the spinner and the
            // error text does not shift the layout.
            binding.loginTxtError.visibility = View.INVISIBLE
            binding.loginLoading.visibility = View.VISIBLE
        } else {
            binding.loginTxtError.visibility = View.VISIBLE
            binding.loginLoading.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after onCreateView has returned, so binding is already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // if tokens have expired, show relevant error message
        if (AppStorage.registrationState == RegistrationState.INVALID) {
            (binding.loginBtnSkip as Button).setText(R.string.loading_errormsg_expired_btnlater)
            binding.loginTxtError.setText(R.string.loading_errormsg_expired_msg)
            // Makes the expiry message visible and leaves every control enabled.
            switchLoadingError(false)
        }
    }
}
