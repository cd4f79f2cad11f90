/*
 * Single-choice dialog for picking an image tag. onCreate builds (tag, label) pairs from the
 * stored tags, filters them by allowedTags, sorts them by name and finds the previous tag's
 * position. onCreateDialog shows those labels, and a click passes the chosen tag, or null, to
 * onTagSelected through DialogClickListener kind 0. onCreate must run first, because
 * onCreateDialog throws while tags is unset.
 */
package org.melravik.eyes.android.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import org.melravik.eyes.android.AppStorage;
import org.melravik.eyes.android.R;
import org.melravik.eyes.config.ImageTag;

public final class SelectTagDialog extends DialogFragment {
    public final String[] allowedTags;
    public final Function1 onTagSelected;

    public ArrayList tags;
    public final ImageTag previousTag;
    public int currentIndex;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        List fallbacks;
        // A null allowedTags allows every tag and the "no tag" entry. Otherwise the "no tag" entry
        // is allowed only when the array contains the empty string. That entry's tag is null.
        if (allowedTags == null || ArraysKt.contains(allowedTags, "")) {
            String string = requireContext().getString(R.string.tag_notag);
            fallbacks = CollectionsKt.listOf(new Pair(null, string));
        } else {
            fallbacks = EmptyList.INSTANCE;
        }

        Iterable allTags = AppStorage.getTags();

        ArrayList allowed = new ArrayList<>();
        Iterator iterator = allTags.iterator();

        while (iterator.hasNext()) {
            ImageTag tag = (ImageTag) iterator.next();

            // When allowedTags is set, a tag is kept only if its name appears in the array.
            boolean skipItem = allowedTags != null && !ArraysKt.contains(allowedTags, tag.name);
            if (!skipItem) {
                allowed.add(tag);
            }
        }

        ArrayList named = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allowed, 10));

        Iterator tagIterator = allowed.iterator();
        while (tagIterator.hasNext()) {
            ImageTag tag = (ImageTag) tagIterator.next();
            named.add(new Pair(tag, tag.name));
        }

        // sorted tags, followed by the "no tag" entry if that is allowed
        tags = (ArrayList) CollectionsKt.plus((Iterable) CollectionsKt.sortedWith(named,
                (a, b) -> ((String) ((Pair) a).getSecond()).compareTo((String) ((Pair) b).getSecond())), (Collection) fallbacks);

        // Example: with allowedTags null, the tags Lake, Tree and bird sort as Lake, Tree, bird,
        // because String.compareTo puts upper case first, and the "no tag" entry follows. A
        // previousTag equal to bird sets currentIndex to 2. A previousTag not in the list leaves
        // -1, so no choice is checked. A null previousTag skips this search, and currentIndex
        // keeps 0.
        if (previousTag != null) {
            Iterator it = tags.iterator();
            int index = 0;

            currentIndex = -1;
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((Pair) it.next()).getFirst(), previousTag)) {
                    currentIndex = index;
                    break;
                }

                ++index;
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(R.string.tag_dialog_title);

        ArrayList tags = this.tags;
        if (tags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tags");
            throw null;
        }

        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));

        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            names.add((String) ((Pair) iterator.next()).getSecond());
        }

        // Labels are added in the same order as tags, so the clicked index maps straight back to
        // its pair.
        AlertDialog dialog = builder.setSingleChoiceItems((CharSequence[]) names.toArray(new String[0]), currentIndex, new DialogClickListener(0, this)).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        return dialog;
    }

    public SelectTagDialog(ImageTag previousTag, String[] allowedTags, Function1 onTagSelected) {
        super();

        this.previousTag = previousTag;
        this.allowedTags = allowedTags;
        this.onTagSelected = onTagSelected;
    }
}
