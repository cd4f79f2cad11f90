package org.melravik.eyes.android.forms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;

import java.util.LinkedHashMap;

/**
 * position and groupState are created per view model; conditionsManager starts null and must be
 * set before any FieldLayout attaches or reports a change.
 */
public final class FormViewModel extends ViewModel {

    public final MutableLiveData position;

    public final LinkedHashMap groupState;

    public RsaSsaPkcs1SignJce conditionsManager;

    public FormViewModel() {
        this.position = new MutableLiveData();
        this.groupState = new LinkedHashMap();
    }
}
