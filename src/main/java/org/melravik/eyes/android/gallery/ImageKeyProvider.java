/*
 * Maps between adapter positions and selection keys through the adapter's ids list, so a key's
 * position is its index in that list.
 */
package org.melravik.eyes.android.gallery;

import androidx.recyclerview.selection.ItemKeyProvider;

public final class ImageKeyProvider extends ItemKeyProvider<Object>
{
    public final GalleryAdapter adapter;


    public ImageKeyProvider(GalleryAdapter adapter)
    {
        // SCOPE_MAPPED lets the library look up keys for any position, not only positions bound to
        // visible views.
        super(SCOPE_MAPPED);
        this.adapter = adapter;
    }

    @Override
    public Object getKey(int position)
    {
        return adapter.ids.get(position);
    }

    @Override
    public int getPosition(Object key)
    {
        // An unknown key yields -1, the same value as RecyclerView.NO_POSITION.
        return adapter.ids.indexOf(key);
    }

}
