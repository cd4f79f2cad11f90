/*
 * When the dialog it is attached to closes in any way, posts LOGIN to the setup state of the
 * activity held by the given receiver, which must be a MainActivity.
 */
package org.melravik.eyes.android.startup;

import android.content.DialogInterface;

import org.melravik.eyes.android2.MainActivity;

public final class LoginOnDismissListener
        implements DialogInterface.OnDismissListener {
    public final RegistrationStateUpdateReceiver receiver;

    public LoginOnDismissListener(RegistrationStateUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((MainActivity) receiver.activity).getViewModel().setupControl.postValue(SetupState.LOGIN);
    }
}
