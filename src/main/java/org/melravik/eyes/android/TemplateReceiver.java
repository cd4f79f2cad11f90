/*
 * Base for broadcast receivers that register themselves: register collects every given action into
 * one IntentFilter and registers this receiver as not exported, so broadcasts sent by other apps
 * do not reach it.
 */
package org.melravik.eyes.android;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public abstract class TemplateReceiver extends BroadcastReceiver {
    public final void register(Context context, String... filters) {
        Intrinsics.checkNotNullParameter(context, "context");
        IntentFilter filter = new IntentFilter();
        for (String s : filters)
            filter.addAction(s);
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
