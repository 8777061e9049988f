package ui.state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
    
    /**
     * Placeholder state; passing it to the constructor stores no superstate.
     */
    public static final ViewSavedState EMPTY_STATE = new EmptyViewSavedState();

    private final Parcelable superState; 

    /**
     * The int argument is ignored; this constructor always stores a null superstate.
     */
    ViewSavedState(int s) {
        this.superState = null;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Writes null when the superstate was EMPTY_STATE.
        out.writeParcelable(superState, flags);
    }

    /**
     * Must be called by extensions to pass up the supplied state.
     *
     * @param superState the state to wrap
     * @throws IllegalArgumentException if <code>superState</code> is <code>null</code>
     */
    protected ViewSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // EMPTY_STATE is stored as null, so getSuperState returns null rather than the
        // placeholder.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }
}
