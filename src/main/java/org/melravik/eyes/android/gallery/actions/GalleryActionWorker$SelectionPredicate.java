package org.melravik.eyes.android.gallery.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import androidx.navigation.NavDeepLinkBuilder;

import androidx.recyclerview.selection.SelectionTracker;

import org.melravik.eyes.android.gallery.GalleryAdapter;

/**
 * Lets the current gallery action decide which items may be selected.
 */
public final class GalleryActionWorker$SelectionPredicate extends SelectionTracker.SelectionPredicate<Object>
{
    public final GalleryActionWorker worker;


    public GalleryActionWorker$SelectionPredicate(GalleryActionWorker navDeepLinkBuilder)
    {
        this.worker = navDeepLinkBuilder;
    }


    @Override
    public final boolean canSetStateAtPosition(int position, boolean nextState)
    {
        // -1 is RecyclerView.NO_POSITION
        if(position == -1)
            return false;

        final var _this     = worker;
        var viewAdapter     = (GalleryAdapter) _this.context;
        // The position is mapped to its item key so position and key checks share one rule.
        var key             = (String) viewAdapter.ids.get(position);

        Intrinsics.checkNotNullParameter(key, "key");

        // A position check always asks about selecting (true), never about deselecting.
        return ((GalleryAction) _this.globalArgs).canSetStateForKey(key, true);
    }

    @Override
    public final boolean canSelectMultiple()
    {
        return true;
    }

    @Override
    public final boolean canSetStateForKey(Object outerObject, boolean innerObject)
    {
        var key = (String) outerObject;
        Intrinsics.checkNotNullParameter(key, "key");

        final var _this = worker;
        // innerObject is passed through unchanged as the requested selection state.
        return ((GalleryAction) _this.globalArgs).canSetStateForKey(key, innerObject);
    }
}
