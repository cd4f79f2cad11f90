/*
 * A receiver whose behaviour is chosen by kind, which is fixed when it is built. Kind 0 serves a
 * CameraFragment, and every other kind serves a CamContentFragment. register subscribes to the
 * broadcast actions for that kind. onReceive then updates the matching view: an error text, a
 * resource-count badge or the module buttons. Both switch statements cast fragment by kind, so a
 * kind that does not match the fragment's actual class fails at the cast.
 */
package org.melravik.eyes.android.camera;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.melravik.eyes.android.AppStorage;
import org.melravik.eyes.android.TemplateReceiver;
import org.melravik.eyes.android.databinding.CameraHolderBinding;
import org.melravik.eyes.android.databinding.LoginMainBinding;

public final class TagChangeReceiver extends TemplateReceiver {
    public final Fragment fragment;
    /**
     * 0 means config updates on CameraFragment, 1 means the resource badge, and any other value
     * means the module buttons on config updates.
     */
    public final int kind;

    public TagChangeReceiver(CameraFragment fragment) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    public void register() {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is attached.
        switch (kind) {
            case 0:
            {
                CameraFragment f = (CameraFragment) fragment;
                Context context = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                register(context, "org.melravik.eyes.broadcast.CONFIG_UPDATED");
                break;
            }
            case 1:
            {
                CamContentFragment f = (CamContentFragment) fragment;
                Context context = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Both resource actions lead to the same badge refresh in onReceive.
                register(context,
                        "org.melravik.eyes.broadcast.RESOURCES_UPDATED",
                        "org.melravik.eyes.broadcast.PENDINGRES_UPDATED");
                break;
            }
            default:
            {
                CamContentFragment f = (CamContentFragment) fragment;
                Context context = f.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                register(context, "org.melravik.eyes.broadcast.CONFIG_UPDATED");
                break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
            {
                LoginMainBinding binding = ((CameraFragment) fragment).getBinding();
                boolean empty = AppStorage.getTags().isEmpty();
                // The error text is hidden when no tags are stored and shown when there are some.
                binding.loginTxtError.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 1:
            {
                int resources = AppStorage.getResourceList().size();
                CamContentFragment f = (CamContentFragment) fragment;
                // GONE removes the badge group from the layout entirely when the count is zero.
                if (resources == 0)
                    f.getBinding().grpBadge.setVisibility(View.GONE);
                else {
                    f.getBinding().grpBadge.setVisibility(View.VISIBLE);
                    CameraHolderBinding binding = f.getBinding();
                    // Example: 42 shows "42", 99 shows "99", and any count above 99 shows "9+".
                    String num = resources > 99 ? "9+" : String.valueOf(resources);
                    binding.txtBadge.setText(num);
                }
                break;
            }
            default:
            {
                CamContentFragment f = (CamContentFragment) fragment;
                // Hands the fragment to setupModuleButtons on each config broadcast.
                CameraButtonsKt.setupModuleButtons(f);
                break;
            }
        }
    }

    /**
     * Kind 2 and any unknown kind take the same path as kind 1. Each path only stores the
     * fragment, so the kinds differ only in register and onReceive.
     */
    public TagChangeReceiver(CamContentFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
            default:
            {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.fragment = fragment;
                return;
            }

            case 1:
            {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                this.fragment = fragment;
                return;
            }
        }
    }
}
