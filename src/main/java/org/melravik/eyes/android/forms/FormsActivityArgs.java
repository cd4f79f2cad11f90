/*
 * Navigation arguments for the forms activity: two optional strings, attachmentOwner and formId,
 * which fromBundle reads from a Bundle and which are compared, hashed and printed by value.
 */
package org.melravik.eyes.android.forms;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class FormsActivityArgs implements NavArgs {

    public final String attachmentOwner;

    public final String formId;

    public FormsActivityArgs(
            String attachmentOwner, String formId) {
        this.attachmentOwner = attachmentOwner;
        this.formId = formId;
    }

    public static final FormsActivityArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so unparcelled values resolve with this app's
        // class loader.
        bundle.setClassLoader(FormsActivityArgs.class.getClassLoader());
        String attachmentOwner;
        if (bundle.containsKey("attachmentOwner")) {
            attachmentOwner = bundle.getString("attachmentOwner");
        } else {
            attachmentOwner = null;
        }

        String formId;
        // The bundle key is form_id, not the field name, so any code that puts this argument must
        // use that spelling.
        if (bundle.containsKey("form_id")) {
            formId = bundle.getString("form_id");
        } else {
            formId = null;
        }

        // Either value may be null; nothing here requires one to be present.
        return new FormsActivityArgs(attachmentOwner, formId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FormsActivityArgs that = (FormsActivityArgs) object;
        if (!Intrinsics.areEqual(this.attachmentOwner, that.attachmentOwner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formId, that.formId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null hashes to 0; for example, a null owner with formId "a" gives 0 * 31 + 97 = 97,
        // and two nulls give 0.
        int result = (attachmentOwner == null ? 0 : attachmentOwner.hashCode()) * 31;
        return result + (formId != null ? formId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("FormsActivityArgs(attachmentOwner=")
                .append(attachmentOwner).append(", formId=").append(formId).append(')').toString();
    }
}
