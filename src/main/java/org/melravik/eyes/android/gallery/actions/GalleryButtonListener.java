/*
 * Handles the gallery's button clicks through the shared GalleryActionWorker. Each click reads the
 * worker's current action, adapter and action iterator at click time, so a listener stays correct
 * as the worker moves between actions.
 */
package org.melravik.eyes.android.gallery.actions;

import android.view.View;

/**
 * One click listener class whose button selects the action: 0 goes back, 1 runs the gallery
 * action, any other value advances or closes.
 */
public final class GalleryButtonListener implements View.OnClickListener
{
    public final int button;
    public final GalleryActionWorker worker;


    public GalleryButtonListener(GalleryActionWorker worker, int button)
    {
        this.button = button;
        this.worker = worker;
    }


    @Override
    public final void onClick(View view)
    {
        switch(button)
        {
            case 0:
            {
                worker.backButtonClick();
                return;
            }

            case 1:
            {
                // After the action runs, the selection is cleared and every image item is redrawn
                // with the Position-Changed payload, so the items show what the action changed.
                worker.currentAction.executeAction(worker.adapter, worker.activity);

                worker.adapter.getSelectionTracker().clearSelection();

                int size = worker.adapter.images.size();
                worker.adapter.notifyItemRangeChanged(0, size, "Position-Changed");

                return;
            }

            default:
            {
                // Once the last action is reached, this button closes the gallery.
                if(worker.actions.hasNext())
                {
                    worker.changeAction(false);
                }
                else
                {
                    worker.activity.finish();
                }

                return;
            }
        }
    }
}
