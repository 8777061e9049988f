/*
 * Holds the attribute list read for a child's layout gravity; the class cannot be instantiated.
 */
package res;

/** Attribute arrays for obtainStyledAttributes; an attribute's index is its place here. */
public final class Styleables {
    /** Index 0: android:layout_gravity. */
    public static final int[] LAYOUT_PARAMS = {android.R.attr.layout_gravity};

    private Styleables() {
    }
}
