/*
 * Runs one of several click handlers, chosen by kind. Kind 0 picks a tag in SelectTagDialog, 1
 * deletes a form draft and closes the form, and 2 closes a form. Any other value, such as 3 from
 * RegistrationStateUpdateReceiver, sends setup back to LOGIN. target must be the type the chosen
 * branch casts it to, or the cast throws ClassCastException.
 */
package org.melravik.eyes.android.util;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import java.util.ArrayList;

import kotlin.Pair;
import org.melravik.eyes.android.forms.FormFragments;

import org.melravik.eyes.android2.MainActivity;
import org.melravik.eyes.android.forms.FormFragment;
import org.melravik.eyes.android.forms.pages.FormFinalizeFragment;
import org.melravik.eyes.android.startup.RegistrationStateUpdateReceiver;
import org.melravik.eyes.android.startup.SetupState;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // selects which click handler this listener runs
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                {
                    // tag chosen in SelectTagDialog
                    SelectTagDialog dialog = (SelectTagDialog) target;
                    // Rejects a null target before any field of it is read.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialogInterface.dismiss();
                    ArrayList tags = dialog.tags;
                    if (tags == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tags");
                        throw null;
                    }
                    // which indexes the same list whose labels SelectTagDialog displayed, so the
                    // first element is the chosen ImageTag, or null for the "no tag" entry.
                    Object first = ((Pair) tags.get(which)).getFirst();
                    dialog.onTagSelected.invoke(first);
                    return;
                }
            case 1:
                {
                    // discard the draft and close the form
                    FormFinalizeFragment fragment = (FormFinalizeFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.getParent().getDraft().deleteResource();
                    FormFragments.closeOrFinish(fragment.getParent());
                    return;
                }
            case 2:
                {
                    // close the form
                    FormFragment fragment = (FormFragment) target;
                    // The form is closed without touching its draft, unlike kind 1.
                    Intrinsics.checkNotNullParameter(fragment, "$this_showCloseDialog");
                    FormFragments.closeOrFinish(fragment);
                    return;
                }
            default:
                {
                    // registration expired, go back to login
                    RegistrationStateUpdateReceiver receiver = (RegistrationStateUpdateReceiver) target;
                    // The receiver must be of kind 0 so that its activity field holds a
                    // MainActivity. LOGIN is posted rather than set, which LiveData accepts from
                    // any thread and applies on the main thread.
                    Intrinsics.checkNotNullParameter(receiver, "this$0");
                    ((MainActivity) receiver.activity).getViewModel().setupControl.postValue(SetupState.LOGIN);
                    return;
                }
        }
    }
}
