/*
 * Reacts to config update broadcasts for the main activity by comparing the stored config with a
 * snapshot taken at the previous broadcast or at construction. A change to the compatibility
 * section reruns the version checks. A change to menu visibility or to the start page navigates
 * through reloadUi and sets the setup state to VALIDATE. After each broadcast the snapshot is
 * replaced with the current values.
 */
package org.melravik.eyes.android.startup;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.melravik.eyes.android.main.CompatibilityWarnings;

import org.melravik.eyes.config.RemoteConfigs;

import org.melravik.eyes.android.AppStorage;
import org.melravik.eyes.android.R;
import org.melravik.eyes.android.TemplateReceiver;
import org.melravik.eyes.android2.MainActivity;
import org.melravik.eyes.config.CompatibilityConfig;
import org.melravik.eyes.config.StartPageConfig;

public final class ConfigUpdateReceiver extends TemplateReceiver {
    public final MainActivity activity;
    public boolean oldShowMenu;
    public CompatibilityConfig oldCompatibilityConfig;
    public StartPageConfig oldStartPageConfig;

    /**
     * The constructor takes the first snapshot, so only changes made after construction are
     * detected.
     */
    public ConfigUpdateReceiver(MainActivity activity) {
        this.activity = activity;

        oldShowMenu = RemoteConfigs.getShouldDisplayMenu(AppStorage.getConfig());
        oldCompatibilityConfig = AppStorage.getConfig().compatibility;
        oldStartPageConfig = AppStorage.getConfig().startPageConfig;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Toast.makeText(activity, activity.getString(R.string.startup_toast_updateconfig), Toast.LENGTH_SHORT).show();

        // Uses equals for the comparison, so a new but equal compatibility object does not trigger
        // the checks.
        if (!Intrinsics.areEqual(oldCompatibilityConfig, AppStorage.getConfig().compatibility)) {
            CompatibilityWarnings.performVersionChecks(activity);
        }

        // Both branches run the same reload. Because the second is an else-if, a change to both
        // the menu and the start page in one broadcast reloads only once.
        if (oldShowMenu != RemoteConfigs.getShouldDisplayMenu(AppStorage.getConfig())) {
            // menu visibility changed
            activity.getNavController().navigate(LoadingFragmentDirections.Companion.reloadUi());
            activity.getViewModel().setupControl.setValue(SetupState.VALIDATE);
        } else if (!Intrinsics.areEqual(oldStartPageConfig, AppStorage.getConfig().startPageConfig)) {
            // start page changed
            activity.getNavController().navigate(LoadingFragmentDirections.Companion.reloadUi());
            activity.getViewModel().setupControl.setValue(SetupState.VALIDATE);
        }

        // The baselines are refreshed, so the next broadcast compares against this config.
        oldShowMenu = RemoteConfigs.getShouldDisplayMenu(AppStorage.getConfig());
        oldCompatibilityConfig = AppStorage.getConfig().compatibility;
        oldStartPageConfig = AppStorage.getConfig().startPageConfig;
    }
}
