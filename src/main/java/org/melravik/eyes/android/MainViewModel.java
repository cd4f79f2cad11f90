package org.melravik.eyes.android;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.melravik.eyes.android.startup.SetupState;
import org.melravik.eyes.net.NetworkApi;

/**
 * Holds the setup state and network access shared across the main screens.
 */
public final class MainViewModel extends ViewModel {
    /**
     * Setup starts in SetupState.START until something posts a new value.
     */
    public final MutableLiveData setupControl = new MutableLiveData(SetupState.START);
    public final NetworkApi netApi = new NetworkApi();
}
