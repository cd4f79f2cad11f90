/*
 * A final subclass of MutableLiveData that adds no members of its own.
 */
package org.melravik.eyes.android;

import androidx.lifecycle.MutableLiveData;

public final class LiveData<T> extends MutableLiveData<T> {
}
