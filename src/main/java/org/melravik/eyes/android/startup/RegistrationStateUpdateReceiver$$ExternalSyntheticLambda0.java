package org.melravik.eyes.android.startup;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import org.melravik.eyes.android2.MainActivity;

/**
 * Dismiss listener for the expired-registration dialog, used when the user has just logged in.
 */
public final class RegistrationStateUpdateReceiver$$ExternalSyntheticLambda0
        implements DialogInterface.OnDismissListener {
    public final RegistrationStateUpdateReceiver receiver;

    public RegistrationStateUpdateReceiver$$ExternalSyntheticLambda0(RegistrationStateUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RegistrationStateUpdateReceiver receiver = this.receiver;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        ((MainActivity) receiver.activity).getViewModel().setupControl.postValue(SetupState.LOGIN);
    }
}
