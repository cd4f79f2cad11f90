package org.melravik.eyes.android.gallery;

/**
 * Holds the gallery adapter that keys are resolved against.
 */
public final class ImageKeyProvider
{
    public final GalleryAdapter adapter;


    public ImageKeyProvider(GalleryAdapter adapter)
    {
        this.adapter = adapter;
    }

}
