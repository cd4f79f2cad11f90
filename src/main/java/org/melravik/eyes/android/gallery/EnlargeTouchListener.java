/*
 * Shows an enlarged preview of a gallery image while a press is held on an item's enlarge button,
 * and dismisses it on release. RecyclerView calls onInterceptTouchEvent first; on a down event it
 * records the touched view holder and claims the gesture only when the touch hits that holder's
 * enlarge button. Claimed events then go to onTouchEvent, which feeds the gesture detector, whose
 * show-press callback opens the popup, and dismisses the popup on up or cancel. The detector and
 * the RecyclerView are set lazily on the first intercepted event.
 */
package org.melravik.eyes.android.gallery;

import androidx.viewbinding.ViewBindings;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import org.melravik.eyes.android.R;

public final class EnlargeTouchListener extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;

    public GalleryViewHolder viewHolder;

    public RecyclerView rv;

    public PopupWindow popupWindow;

    @Override
    public void  onShowPress(MotionEvent e){
        // Inflated without a parent because the popup window becomes its container.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(rv.getContext()).inflate(R.layout.gallery_popup_enlarge, null, false);
        ShapeableImageView img_ex = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.img_enlarged);
        if (img_ex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.img_enlarged)));
        }


        // Uses the view holder stored on the most recent down event.
        String imgFile = viewHolder.getMetadata().getPath();
        Uri uri = Uri.fromFile(new File(imgFile));
        img_ex.setImageURI(uri);


        // The popup covers exactly the RecyclerView: same size, placed at its window coordinates
        // with no gravity.
        int[] pos = new int[2];
        rv.getLocationInWindow(pos);
        int width=rv.getWidth();
        int height=rv.getHeight();
        popupWindow = new PopupWindow(view, width , height );
       popupWindow.showAtLocation(rv, 0, pos[0], pos[1]);
    }



    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Created only once; rv is stored with it so onShowPress can inflate and position against
        // it.
        if(gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), this);
            this.rv = rv;
        }

        // getAction is not masked, so only a plain ACTION_DOWN matches; all other events are left
        // unclaimed here.
        switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                var vh = GalleryKt.findViewHolderForMotionEvent(rv, e);
                if(vh == null) { return false; }
                viewHolder = vh;
                return viewHolder.isEvtOnEnlargeBtn(rv, e);
        }

        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);


        switch(e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The check covers a release that arrives before any press was shown, when no
                // popup exists yet.
                if(popupWindow!=null) {
                    popupWindow.dismiss();
                }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

}
