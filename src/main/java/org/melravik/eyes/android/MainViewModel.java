package org.melravik.eyes.android;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

import org.melravik.eyes.android.startup.SetupControlData;
import org.melravik.eyes.android.startup.SetupState;
import org.melravik.eyes.net.NetworkApi;

/**
 * Holds the setup state and network access shared across the main screens.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Setup starts in SetupState.START until something posts a new value.
     */
    public final MutableLiveData<SetupState> setupControl = new MutableLiveData<>(SetupState.START);
    /**
     * Progress of the session check after a login, with the error message when it failed.
     */
    public final MutableLiveData<Pair<SetupControlData, String>> setupProgress = new MutableLiveData<>();
    public final NetworkApi netApi = new NetworkApi();
}
