/*
 * Runs the login step where the user sets a new password: on a button tap it reads both password
 * fields, calls AmplifyImpl.changePassword on the fragment's lifecycle scope and acts on the
 * result. Success posts VALIDATE to the activity-shared MainViewModel. An invalid session flags
 * the previous back-stack entry and navigates up. Any other listed result shows an error text.
 * Each tap first goes through switchLoadingError(true), and only the error branch calls
 * switchLoadingError(false) again.
 */
package org.melravik.eyes.android.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import org.melravik.eyes.android.R
import org.melravik.eyes.android.MainViewModel
import org.melravik.eyes.android.databinding.LoginChpwdBinding
import org.melravik.eyes.android.startup.SetupState
import org.melravik.eyes.net.AmplifyImpl
import org.melravik.eyes.net.LoginException
import org.melravik.eyes.net.LoginGenResp
import org.melravik.eyes.net.LoginNewPwdResp
import org.melravik.eyes.net.LoginValidateResp

class LoginChpwdFragment: Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginChpwdBinding

    /**
     * Scoped to the host activity, so setupControl is the same instance the activity and its other
     * fragments observe.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = LoginChpwdBinding.inflate(inflater, container, false)

        binding.chpwBtn.setOnClickListener {
            switchLoadingError(true)
            confirmSignIn()
        }
        return binding.root
    }

    /**
     * The spinner and the error text always have opposite visibility, and the button is enabled
     * only while not loading; passing false reveals the error text, so set its message before
     * calling.
     */
    fun switchLoadingError(loading: Boolean) {
        binding.chpwBtn.isEnabled = !loading
        if (loading) {
            binding.loginChpwLoading.visibility = View.VISIBLE
            binding.loginChpwTxtError.visibility = View.INVISIBLE
        } else {
            binding.loginChpwLoading.visibility = View.INVISIBLE
            binding.loginChpwTxtError.visibility = View.VISIBLE

        }
    }

    private fun confirmSignIn() {
        lifecycleScope.launch {
            // get password
            val pw1 = (binding.chpwdInput1 as EditText).text.toString()
            val pw2 = (binding.chpwdInput2 as EditText).text.toString()

            when (val result = AmplifyImpl.changePassword(pw1, pw2)) {
                LoginGenResp.DONE -> {
                    // postValue hands the state to observers asynchronously on the main thread
                    // rather than setting it at once.
                    viewModel.setupControl.postValue(SetupState.VALIDATE)
                }

                // The flag is written before navigateUp so the previous screen can read it from
                // its savedStateHandle when it returns to the front.
                LoginGenResp.INVALID -> {
                    // tell the login screen that the session is no longer valid
                    findNavController().previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("login_return_invalid", true)

                    findNavController().navigateUp()
                }

                is LoginException,
                LoginValidateResp.EMPTY,
                LoginNewPwdResp.PWD_NOT_MATCHING,
                LoginGenResp.OFFLINE -> {
                    (binding.loginChpwTxtError as TextView).text =
                        if (result == LoginValidateResp.EMPTY)
                            getString(R.string.login_errormsg_empty)
                        else if (result == LoginGenResp.OFFLINE)
                            getString(R.string.login_errormsg_offline)
                        else if (result == LoginNewPwdResp.PWD_NOT_MATCHING)
                            getString(R.string.login_chpw_unequal)
                        else if (result is LoginException)
                            getString(R.string.login_errormsg_generic, result.message!!)
                        else
                            getString(R.string.login_errormsg_retry)
                    switchLoadingError(false)
                }
            }
        }
    }
}
