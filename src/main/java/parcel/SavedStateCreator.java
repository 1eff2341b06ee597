/*
 * Parcelable creator whose int type chooses which saved-state class to build or which array to
 * allocate; only type 6, BehaviorSavedState, is handled.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.BehaviorSavedState;

/**
 * Parcelable creator shared by the saved states; the int picks the type (6: BehaviorSavedState).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type) {
            case 6:
                return new BehaviorSavedState(parcel, classLoader);
            default:
                // Any other type fails at once instead of returning null.
                throw new IllegalStateException("No saved state of type " + type);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a caller-supplied loader, this class's own class loader is used.
        return createFromParcel(parcel, SavedStateCreator.class.getClassLoader());
    }

    @Override
    public Object[] newArray(int size) {
        // Must pick the same type as createFromParcel so arrays hold the class built there.
        switch (type) {
            case 6:
                return new BehaviorSavedState[size];
            default:
                throw new IllegalStateException("No saved state of type " + type);
        }
    }
}
