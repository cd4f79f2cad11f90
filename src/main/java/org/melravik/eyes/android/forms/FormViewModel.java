package org.melravik.eyes.android.forms;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.melravik.eyes.android.forms.ConditionsManager;

import java.util.LinkedHashMap;

/**
 * position and groupState are created per view model; conditionsManager starts null and must be
 * set before any FieldLayout attaches or reports a change.
 */
public final class FormViewModel extends ViewModel {

    public final MutableLiveData<Integer> position;

    public final LinkedHashMap<String, MutableLiveData<Map<String, JsonElement>>> groupState;

    public ConditionsManager conditionsManager;

    /**
     * Loads an image that a details field shows, from its address; null when it cannot be had.
     * It blocks, so callers run it off the main thread.
     */
    public Drawable loadImage(String source) {
        try (InputStream in = new URL(source).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
        } catch (IOException e) {
            return null;
        }
    }

    public FormViewModel() {
        this.position = new MutableLiveData<>();
        this.groupState = new LinkedHashMap<>();
    }
}
