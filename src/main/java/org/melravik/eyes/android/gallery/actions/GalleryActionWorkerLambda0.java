package org.melravik.eyes.android.gallery.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavDeepLinkBuilder;

import java.util.ListIterator;

import org.melravik.eyes.android.gallery.GalleryActivity;
import org.melravik.eyes.android.gallery.GalleryAdapter;

/**
 * One click listener class whose classId selects the action: 0 goes back, 1 runs the gallery
 * action, any other value advances or closes.
 */
public final class GalleryActionWorkerLambda0 implements View.OnClickListener
{
    public final int classId;
    public final GalleryActionWorker worker;


    public GalleryActionWorkerLambda0(GalleryActionWorker navDeepLinkBuilder, int id)
    {
        classId     = id;
        worker      = navDeepLinkBuilder;
    }


    @Override
    public final void onClick(View view)
    {
        switch(classId)
        {
            case 0:
            {
                var _this = worker;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                _this.backButtonClick();
                return;
            }

            case 1:
            {
                final var worker    = this.worker;
                var _this           = worker;
                Intrinsics.checkNotNullParameter(_this, "this$0");


                var intent      = (GalleryActivity) _this.intent;
                var globalArgs  = (GalleryAction) _this.globalArgs;

                    var context = (GalleryAdapter) _this.context;

                // The action runs before the selection is cleared, so it still sees the selected
                // items.
                globalArgs.executeAction(context, intent);

                var GA = (GalleryAdapter) _this.context;
                GA.getSelectionTracker().clearSelection();

                GalleryAdapter galleryAdapter = (GalleryAdapter) _this.context;
                int size = galleryAdapter.images.size();
                // Every item is redrawn with this payload so their selection state updates.
                galleryAdapter.notifyItemRangeChanged(0, size, "Position-Changed");



                return;
            }

            default:
            {
                final var worker    = this.worker;
                var _this           = worker;
                Intrinsics.checkNotNullParameter(_this, "this$0");

                var action = (ListIterator) _this.destinations;

                // With no further destination the activity finishes instead of advancing.
                if(action.hasNext())
                {
                    _this.changeAction(false);
                }
                else
                {
                    ((GalleryActivity) _this.intent).finish();
                }

                return;
            }
        }
    }
}
