/*
 * Broadcast receiver that reacts only to locale-changed intents by passing the context to
 * LanguageInitializerKt.setPreferredLanguages.
 */
package org.melravik.eyes.resources;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class LocaleChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Any other action is ignored, and a null action compares unequal here without throwing.
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_LOCALE_CHANGED)) return;

        LanguageInitializerKt.setPreferredLanguages(context);
    }
}
