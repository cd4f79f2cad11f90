/*
 * Drives a two-step password reset screen. Step 1 sends the username with RequestPasswordReset,
 * and a RESET_STEP2 reply flips the shared step2 flag through setStep2, which locks the username
 * and shows the code and new-password fields. Step 2 sends ConfirmPasswordReset; a DONE reply
 * shows a toast and leaves the screen. Both the button and onStart call switchLoadingError(true),
 * then run the request on the IO dispatcher inside lifecycleScope; on an error they set the
 * message and call switchLoadingError(false). The back button returns from step 2 to step 1 before
 * it leaves the screen.
 */
package org.melravik.eyes.android.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.LoginResetpwdBinding
import org.melravik.eyes.android.util.updateTopMarginToInsets
import org.melravik.eyes.net.RequestPasswordReset
import org.melravik.eyes.net.ConfirmPasswordReset
import org.melravik.eyes.net.LoginException
import org.melravik.eyes.net.LoginGenResp
import org.melravik.eyes.net.LoginNewPwdResp
import org.melravik.eyes.net.LoginResetResp
import org.melravik.eyes.net.LoginResetResult
import org.melravik.eyes.net.LoginValidateResp

class LoginResetpwdFragment : Fragment() {
    /**
     * Called by switchLoadingError and right after the switch to step 2, so it must respect the
     * current step2 value.
     */
    fun enableInputs(enabled: Boolean) {
        // The username stays locked during step 2 whatever enabled is, so the code and new password are
        // always submitted for the same username that asked for the reset.
        this.binding.resetpwdUsername.isEnabled = !this.step2 && enabled
        this.binding.resetpwBtn.isEnabled = enabled
        this.binding.resetpwdInputCode.isEnabled = enabled
        this.binding.resetpwdInputPwd.isEnabled = enabled
        this.binding.resetpwdInputPwd2.isEnabled = enabled
    }

    /**
     * Set only in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginResetpwdBinding
    @JvmField
    var step2 = false

    /**
     * loading = true means a request is in flight: inputs are disabled, the error text is hidden and the
     * spinner shown. loading = false swaps the two back, so the error text becomes visible.
     */
    fun switchLoadingError(loading: Boolean) {
        this.enableInputs(!loading)
        if (loading) {
            this.binding.loginResetpwTxtError.visibility = View.INVISIBLE
            this.binding.loginResetpwLoading.visibility = View.VISIBLE
        } else {
            this.binding.loginResetpwTxtError.visibility = View.VISIBLE
            this.binding.loginResetpwLoading.visibility = View.INVISIBLE
        }
    }

    /**
     * Changes the visible step only. Apart from the username field it leaves input enablement to
     * the caller, which is why the RESET_STEP2 branch calls enableInputs afterwards.
     */
    fun setStep2(step2: Boolean) {
        this.step2 = step2

        if (step2) {
            this.binding.resetpwdUsername.isEnabled = false
            this.binding.grp2ndstep.visibility = View.VISIBLE
            this.binding.resetpwDesc.setText(R.string.login_resetpw_desc2)
            this.binding.loginResetpwLoading.visibility = View.INVISIBLE
        } else {
            this.binding.resetpwdUsername.isEnabled = true
            this.binding.grp2ndstep.visibility = View.GONE
            // Clearing the step-2 fields means a later return to step 2 starts empty, not with a
            // code or password from an earlier attempt.
            this.binding.resetpwdInputCode.setText("")
            this.binding.resetpwdInputPwd.setText("")
            this.binding.resetpwdInputPwd2.setText("")
            this.binding.loginResetpwLoading.visibility = View.INVISIBLE
            this.binding.resetpwDesc.setText(R.string.login_resetpw_desc)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        this.binding = LoginResetpwdBinding.bind(
            inflater.inflate(
                R.layout.login_resetpwd,
                container,
                false
            )
        )

        // - add top margin to the title so it stays clear of the system insets
        this.binding.resetpwTitle.updateTopMarginToInsets(12f)

        // - UI interactions on actions
        this.binding.resetpwBtn.setOnClickListener {
            // Disabling the button before launching stops a second tap from starting a parallel
            // request while one is running.
            this.switchLoadingError(true)

            // The coroutine is tied to the fragment's lifecycle, and after each withContext it
            // resumes on the main thread, where the views are updated.
            this.lifecycleScope.launch {
                // Local checks run before any network call. For example, in step 1 an empty
                // username gives EMPTY and the "empty" message without a request.
                val result: LoginResetResult = if (!this@LoginResetpwdFragment.step2) {
                    // request a password reset for the username
                    val username = this@LoginResetpwdFragment.binding.resetpwdUsername.text.toString()
                    if (username.isEmpty()) LoginValidateResp.EMPTY
                    else withContext(Dispatchers.IO, RequestPasswordReset(username))
                } else {
                    val username = this@LoginResetpwdFragment.binding.resetpwdUsername.text.toString()
                    val code = this@LoginResetpwdFragment.binding.resetpwdInputCode.text.toString()
                    val pwd = this@LoginResetpwdFragment.binding.resetpwdInputPwd.text.toString()
                    val pwd2 = this@LoginResetpwdFragment.binding.resetpwdInputPwd2.text.toString()
                    // Emptiness is checked before matching, and pwd2 is not part of it. For
                    // example, pwd "a" with pwd2 "" gives PWD_NOT_MATCHING, not EMPTY, while an
                    // empty code with pwd "a" gives EMPTY.
                    if (username.isEmpty() || code.isEmpty() || pwd.isEmpty()) LoginValidateResp.EMPTY
                    else if (pwd != pwd2) LoginNewPwdResp.PWD_NOT_MATCHING
                    else withContext(Dispatchers.IO, ConfirmPasswordReset(username, pwd, code))
                }

                // handle the reset result
                when {
                    // The spinner is not reset here because the screen is left at once.
                    result == LoginGenResp.DONE -> {
                        Toast.makeText(this@LoginResetpwdFragment.context,
                            getString(R.string.login_success_toast),
                            Toast.LENGTH_SHORT).show()
                        this@LoginResetpwdFragment.findNavController().navigateUp()
                    }
                    // setStep2(true) hides the spinner, and enableInputs(true) then unlocks
                    // everything except the username, because step2 is already true. The error
                    // text stays hidden.
                    result == LoginResetResp.RESET_STEP2 -> {
                        this@LoginResetpwdFragment.setStep2(true)
                        this@LoginResetpwdFragment.enableInputs(true)
                        return@launch
                    }
                    result == LoginValidateResp.EMPTY
                            || result == LoginGenResp.OFFLINE
                            || result == LoginGenResp.INVALID
                            || result == LoginNewPwdResp.PWD_NOT_MATCHING
                            || result is LoginException -> {

                        // A LoginException's own message is placed into the generic error string.
                        // The other results map to fixed strings.
                        val msg_txt = when {
                            result == LoginValidateResp.EMPTY -> getString(R.string.login_errormsg_empty)
                            result == LoginNewPwdResp.PWD_NOT_MATCHING -> getString(R.string.login_chpw_unequal)
                            result == LoginGenResp.OFFLINE -> getString(R.string.login_errormsg_offline)
                            result == LoginGenResp.INVALID -> getString(R.string.login_errormsg_invalid)

                            result is LoginException -> getString(R.string.login_errormsg_generic,
                                result.message!!)

                            else -> getString(R.string.login_errormsg_retry)
                        }

                        // The text is set before switchLoadingError(false) makes the error view
                        // visible, so the old message never shows again.
                        this@LoginResetpwdFragment.binding.loginResetpwTxtError.setText(msg_txt)
                        this@LoginResetpwdFragment.switchLoadingError(false)
                        return@launch
                    }
                }
            }
        }

        // In step 2, back returns to the username step, and setStep2(false) clears the entered
        // code and passwords. Only in step 1 does it leave the screen.
        this.binding.resetpwBtnBack.setOnClickListener {
            if (this.step2) {
                this.setStep2(false)
            } else {
                this.findNavController().navigateUp()
            }
        }

        // return our rootView
        return this.binding.rootView
    }

    /**
     * On the first start with a username argument the field is filled and the reset request is
     * sent; the argument is then dropped, so a later start does not send it again.
     */
    override fun onStart() {
        // onStart runs after onCreateView, so binding is already set here.
        super.onStart()

        // prefill the username passed in the arguments and request a reset for it
        val arguments = this.arguments ?: return
        val username = LoginResetpwdFragmentArgs.fromBundle(arguments).username
        // The key is removed from the bundle itself, so a later onStart finds no username and does
        // not send a request again.
        arguments.remove("username")
        if (username != null) {
            this.binding.resetpwdUsername.setText(username)

            this.switchLoadingError(true)
            // Repeats the button handler's request and result handling; a change to one flow has
            // to be made in the other as well.
            this.lifecycleScope.launch {
                // step2 is false on this first start, so the reset is requested.
                val result: LoginResetResult = if (!this@LoginResetpwdFragment.step2) {
                    // request a password reset for the username
                    val username = this@LoginResetpwdFragment.binding.resetpwdUsername.text.toString()
                    if (username.isEmpty()) LoginValidateResp.EMPTY
                    else withContext(Dispatchers.IO, RequestPasswordReset(username))
                } else {
                    val username = this@LoginResetpwdFragment.binding.resetpwdUsername.text.toString()
                    val code = this@LoginResetpwdFragment.binding.resetpwdInputCode.text.toString()
                    val pwd = this@LoginResetpwdFragment.binding.resetpwdInputPwd.text.toString()
                    val pwd2 = this@LoginResetpwdFragment.binding.resetpwdInputPwd2.text.toString()
                    if (username.isEmpty() || code.isEmpty() || pwd.isEmpty()) LoginValidateResp.EMPTY
                    else if (pwd != pwd2) LoginNewPwdResp.PWD_NOT_MATCHING
                    else withContext(Dispatchers.IO, ConfirmPasswordReset(username, pwd, code))
                }

                // handle the reset result
                when {
                    result == LoginGenResp.DONE -> {
                        Toast.makeText(this@LoginResetpwdFragment.context,
                            getString(R.string.login_success_toast),
                            Toast.LENGTH_SHORT).show()
                        this@LoginResetpwdFragment.findNavController().navigateUp()
                    }
                    result == LoginResetResp.RESET_STEP2 -> {
                        this@LoginResetpwdFragment.setStep2(true)
                        this@LoginResetpwdFragment.enableInputs(true)
                        return@launch
                    }
                    result == LoginValidateResp.EMPTY
                            || result == LoginGenResp.OFFLINE
                            || result == LoginGenResp.INVALID
                            || result == LoginNewPwdResp.PWD_NOT_MATCHING
                            || result is LoginException -> {

                        val msg_txt = when {
                            result == LoginValidateResp.EMPTY -> getString(R.string.login_errormsg_empty)
                            result == LoginNewPwdResp.PWD_NOT_MATCHING -> getString(R.string.login_chpw_unequal)
                            result == LoginGenResp.OFFLINE -> getString(R.string.login_errormsg_offline)
                            result == LoginGenResp.INVALID -> getString(R.string.login_errormsg_invalid)

                            result is LoginException -> getString(R.string.login_errormsg_generic,
                                result.message!!)

                            else -> getString(R.string.login_errormsg_retry)
                        }

                        this@LoginResetpwdFragment.binding.loginResetpwTxtError.setText(msg_txt)
                        this@LoginResetpwdFragment.switchLoadingError(false)
                        return@launch
                    }
                }
            }
        }
    }
}
