/*
 * Builds VerticalViewPager.SavedState objects when a parcel is read back. createFromParcel
 * constructs one from the Parcel and class loader, and newArray makes an empty typed array of the
 * requested size. The untyped interface methods only forward to the typed helpers below.
 */
package com.dralevo.customerview;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    SavedStateCreator() {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return createSavedState(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public VerticalViewPager.SavedState createSavedState(Parcel source, ClassLoader loader) {
        return new VerticalViewPager.SavedState(source, loader);
    }

    public VerticalViewPager.SavedState[] newSavedStateArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
