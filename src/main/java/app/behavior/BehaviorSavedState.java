/*
 * Holds a behavior's shown, expanded and locked flags, its position and its scale across a save
 * and restore of view state. The Parcel constructor reads the fields after the superclass state,
 * in exactly the order writeToParcel writes them, with each flag stored as one byte.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcel.SavedStateCreator;

// Saved instance state of the behavior
public final class BehaviorSavedState extends AbsSavedState {

    public final boolean isShown, isExpanded, isLocked;
    public final int position;
    public final float scale;

    public static final Parcelable.Creator<BehaviorSavedState> CREATOR = new SavedStateCreator(6);

    public BehaviorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        isShown=parcel.readByte()!=0;
        isExpanded=parcel.readByte()!=0;
        position=parcel.readInt();
        scale=parcel.readFloat();
        isLocked=parcel.readByte()!=0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The superclass state must come first because the constructor's super call reads it
        // before any field here.
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeByte((byte) (isShown ? 1 : 0));
        parcel.writeByte((byte) (isExpanded ? 1 : 0));
        parcel.writeInt(position);
        parcel.writeFloat(scale);
        parcel.writeByte((byte) (isLocked ? 1 : 0));
    }
}
