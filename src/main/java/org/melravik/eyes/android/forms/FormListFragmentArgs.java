/*
 * Navigation arguments for the form list fragment, holding one optional attachmentOwner string
 * that fromBundle reads from a Bundle and that equals and hashCode compare by value.
 */
package org.melravik.eyes.android.forms;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class FormListFragmentArgs implements NavArgs {
    public final String attachmentOwner;

    public FormListFragmentArgs(String attachmentOwner) {
        this.attachmentOwner = attachmentOwner;
    }

    public static final FormListFragmentArgs fromBundle(Bundle __bundle) {
        __bundle.setClassLoader(FormListFragmentArgs.class.getClassLoader());
        String attachmentOwner;
        if (__bundle.containsKey("attachmentOwner")) {
            // getString also returns null when the key is present but holds no string, so null
            // covers both an absent and an unset owner.
            attachmentOwner = __bundle.getString("attachmentOwner");
        } else {
            // Unlike draft in FormFragmentArgs, a missing owner is not an error.
            attachmentOwner = null;
        }
        return new FormListFragmentArgs(attachmentOwner);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FormListFragmentArgs that = (FormListFragmentArgs) object;
        if (!Intrinsics.areEqual(this.attachmentOwner, that.attachmentOwner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String attachmentOwner = this.attachmentOwner;
        // A null owner hashes to 0, which matches equals treating two nulls as equal.
        return attachmentOwner == null ? 0 : attachmentOwner.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("FormListFragmentArgs(attachmentOwner=").append(attachmentOwner).append(')').toString();
    }

}
