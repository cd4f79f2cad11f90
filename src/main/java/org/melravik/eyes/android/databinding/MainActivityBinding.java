package org.melravik.eyes.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the demo message view; the layout argument is not kept.
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final TextView demoMsg;

    /**
     * The layout parameter must be non-null but is dropped; only demoMsg is stored.
     */
    public MainActivityBinding(@NonNull LinearLayout layout, @NonNull TextView demoMsg) {
        this.demoMsg = demoMsg;
    }
}
