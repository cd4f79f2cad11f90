/*
 * Drives app start-up as a state machine on MainViewModel.setupControl. onCreate observes that
 * LiveData, and setupHandler reacts to each state by moving to another state, asking for
 * permissions, or navigating nav_main to a screen. Every navigation uses popOptions, so earlier
 * start-up screens leave the back stack. The config and registration receivers are registered in
 * onCreate and unregistered in onDestroy, and the two calls pair up across the activity's life.
 */
package org.melravik.eyes.android2

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import kotlinx.coroutines.launch
import org.melravik.eyes.android.AppStorage
import org.melravik.eyes.android.MainViewModel
import org.melravik.eyes.android.R
import org.melravik.eyes.android.databinding.MainActivityBinding
import org.melravik.eyes.android.startup.UpdateSessionInfo
import org.melravik.eyes.android.startup.PopUpToMainInclusive
import org.melravik.eyes.android.startup.ConfigUpdateReceiver
import org.melravik.eyes.android.startup.LoadingFragment
import org.melravik.eyes.android.startup.RegistrationStateUpdateReceiver
import org.melravik.eyes.android.startup.SetupState
import org.melravik.eyes.android.startup.acquireAllPermissions
import org.melravik.eyes.config.RegistrationState
import org.melravik.eyes.config.shouldDisplayMenu

/**
 * The launcher activity: hosts nav_main and walks the setup sequence START, PERMISSIONS, LOGIN,
 * VALIDATE, DONE as MainViewModel.setupControl moves on.
 */
class MainActivity : AppCompatActivity() {
    val viewModel: MainViewModel by viewModels()
    lateinit var navController: NavController
    private lateinit var configUpdateReceiver: ConfigUpdateReceiver
    private lateinit var registrationReceiver: RegistrationStateUpdateReceiver
    /** The version warning on screen, if any. */
    var versionWarning: AlertDialog? = null
    /** The permissions dialog last shown, if any. */
    var permissionDialog: AlertDialog? = null

    /** Asks for the missing permissions, then checks them again. */
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // The permission result is ignored. Setting PERMISSIONS again runs setupHandler, which
        // calls acquireAllPermissions to check the permissions anew.
        viewModel.setupControl.value = SetupState.PERMISSIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MainActivityBinding.inflate(layoutInflater).root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

        // The config receiver is registered here with its broadcast action; the registration
        // receiver registers itself.
        configUpdateReceiver = ConfigUpdateReceiver(this).apply { register(this@MainActivity, "org.melravik.eyes.broadcast.CONFIG_UPDATED") }
        registrationReceiver = RegistrationStateUpdateReceiver(this).apply { register() }

        viewModel.setupControl.observe(this, ::setupHandler)
    }

    /** Back from the system settings while the start waits on permissions: check them again. */
    override fun onRestart() {
        super.onRestart()
        if (viewModel.setupControl.value == SetupState.PERMISSIONS) acquireAllPermissions(this)
    }

    override fun onDestroy() {
        // Both receivers are unregistered before super.onDestroy, matching the two registrations
        // made in onCreate.
        unregisterReceiver(configUpdateReceiver)
        unregisterReceiver(registrationReceiver)
        super.onDestroy()
    }

    private val popOptions = navOptions(PopUpToMainInclusive)

    private fun setupHandler(state: SetupState) {
        when (state) {
            // Setting the value inside the observer dispatches again at once, so START leads
            // straight into the permission step.
            SetupState.START -> viewModel.setupControl.value = SetupState.PERMISSIONS
            SetupState.PERMISSIONS -> acquireAllPermissions(this)
            SetupState.LOGIN ->
                // A usable registration needs no login.
                if (AppStorage.registrationState == RegistrationState.API || AppStorage.registrationState == RegistrationState.MESSENGER) {
                    viewModel.setupControl.value = SetupState.VALIDATE
                } else {
                    navController.navigate(R.id.loginFragment, null, popOptions)
                }
            SetupState.VALIDATE -> {
                navController.navigate(R.id.loadingFragment, null, popOptions)
                // executePendingTransactions commits the navigation above right away. Without it,
                // primaryNavigationFragment could still be the previous fragment, and the cast to
                // LoadingFragment would fail.
                val host = supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager
                host.executePendingTransactions()
                val fragment = host.primaryNavigationFragment as LoadingFragment
                // The refresh runs in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch(block = UpdateSessionInfo(fragment))
            }
            // When the config's start page has launchers the menu is shown; with an empty launcher
            // list the camera content opens directly.
            SetupState.DONE -> navController.navigate(
                if (AppStorage.config.shouldDisplayMenu) R.id.mainMenuFragment else R.id.camContentFragment, null, popOptions)
        }
    }
}
