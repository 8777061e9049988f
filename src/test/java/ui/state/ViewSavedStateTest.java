/*
 * Checks ViewSavedState through a minimal subclass under Robolectric. The given super state comes
 * back as the very same object, EMPTY_STATE comes back as null, and null is refused with
 * IllegalArgumentException. writeToParcel puts the super state first, so a Bundle can be read
 * straight back from the start of the parcel.
 */
package ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewSavedStateTest {
    static final class State extends ViewSavedState {
        State(Parcelable superState) {
            super(superState);
        }
    }

    @Test
    public void keepsTheSuperStateStoresTheEmptyOneAsNullAndRefusesNull() {
        Bundle superState = new Bundle();
        superState.putInt("scroll", 7);
        State state = new State(superState);
        assertSame(superState, state.getSuperState());
        assertNull(new State(ViewSavedState.EMPTY_STATE).getSuperState());
        assertThrows(IllegalArgumentException.class, () -> new State(null));

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewind before reading, since writing leaves the parcel's position at the end of what was
        // written.
        parcel.setDataPosition(0);
        assertEquals(7, parcel.readParcelable(getClass().getClassLoader(), Bundle.class).getInt("scroll"));
        parcel.recycle();
    }
}
