/*
 * Gives one receiver class two behaviours, chosen by kind at construction. Kind 0 watches the
 * stored registration state for a MainActivity and shows an expiry dialog when it turns INVALID.
 * Kind 1 watches the configured project list for a ProjectManager and reloads its projects when
 * that list changes. register must be called to subscribe to each kind's broadcast.
 */
package org.melravik.eyes.android.startup;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.melravik.eyes.android.AppStorage;
import org.melravik.eyes.android.R;
import org.melravik.eyes.android.TemplateReceiver;
import org.melravik.eyes.android2.MainActivity;
import org.melravik.eyes.android.main.ProjectManager;
import org.melravik.eyes.android.util.DialogClickListener;
import org.melravik.eyes.config.RegistrationState;

public final class RegistrationStateUpdateReceiver extends TemplateReceiver {
    // 0: registration state watcher of MainActivity, 1: project list watcher of ProjectManager
    public final int kind;
    /**
     * For kind 0 this is the MainActivity; for kind 1 it is the project list seen at the last
     * broadcast.
     */
    public Object activity;
    /**
     * For kind 0 this is the registration state last acted on; for kind 1 it is the
     * ProjectManager.
     */
    public Object oldState;

    public RegistrationStateUpdateReceiver(MainActivity activity) {
        super();
        kind = 0;

        this.activity = activity;
        oldState = AppStorage.getRegistrationState();
    }

    public RegistrationStateUpdateReceiver(ProjectManager projectManager) {
        super();
        kind = 1;

        this.oldState = projectManager;
        activity = AppStorage.getConfig().projects;
    }

    /**
     * Kind 0 subscribes through the activity to registration changes. Any other kind subscribes
     * through the project manager's context to config updates.
     */
    public final void register() {
        switch (kind) {
            case 0:
                register((MainActivity) this.activity, "org.melravik.eyes.broadcast.REGISTRATION_CHANGED");
                return;
            default:
                {
                    Context mContext = ((ProjectManager) oldState).getContext();
                    Intrinsics.checkNotNullExpressionValue(mContext, "getContext(...)");
                    register(mContext, "org.melravik.eyes.broadcast.CONFIG_UPDATED");
                    return;
                }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // Shows the dialog only for a change away from the remembered state that lands on
                // INVALID, and updates the remembered state only in that case.
                if (oldState != AppStorage.getRegistrationState() && AppStorage.getRegistrationState() == RegistrationState.INVALID) {
                    oldState = AppStorage.getRegistrationState();

                    AlertDialog.Builder builder = (new AlertDialog.Builder(((MainActivity) activity))).setTitle(R.string.loading_errormsg_expired_title).setMessage(R.string.loading_errormsg_expired_msg).setPositiveButton(android.R.string.ok, new DialogClickListener(3, this));
                    // Right after a login, the dialog has no "later" button and any dismissal
                    // returns to login. Otherwise the extra button only closes the dialog.
                    if (!AppStorage.getPreferences().justLoggedIn) {
                        builder.setNegativeButton(R.string.loading_errormsg_expired_btnlater, null);
                    } else {
                        builder.setOnDismissListener(new LoginOnDismissListener(this));
                    }

                    builder.show();
                }
                return;
            default:
                // reload projects when the configured project list changed
                if (!Intrinsics.areEqual(AppStorage.getConfig().projects, (List) activity)) {
                    ((ProjectManager) oldState).loadProjects();
                }
                // Refreshes the snapshot whether or not the projects were reloaded.
                activity = AppStorage.getConfig().projects;
                return;
        }
    }
}
