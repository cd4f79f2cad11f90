/*
 * Describes a gallery item to the selection library as a key plus an adapter position, both set
 * through the public fields. Two details are equal when both the key, compared null-safely, and
 * the position match.
 */
package org.melravik.eyes.android.gallery;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class ImageItemDetails extends ItemDetailsLookup.ItemDetails<Object>
{
    public String key;

    public int pos;

    @Override
    public int getPosition()
    {
        return pos;
    }

    @Override
    public Object getSelectionKey()
    {
        return key;
    }

    
    @Override
    public boolean equals(Object other) 
    {
        if (other instanceof ImageItemDetails) 
        {
            final ImageItemDetails details = (ImageItemDetails) other;

            return (((key == null) 
                ? details.key == null 
                : key.equals(details.key)) && pos == details.pos);        
        }
        return false;
    }

    
    @Override
    public int hashCode() 
    {
        // Only the position bits above the low eight are used, so positions 0 to 255 all hash to 0
        // and 256 hashes to 1; equal objects share pos, so they share a hash.
        return (pos>>> 8);
    }
}
