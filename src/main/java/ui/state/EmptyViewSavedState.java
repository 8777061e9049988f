/*
 * Builds a ViewSavedState by passing 0 to the base constructor.
 */
package ui.state;

/** The placeholder behind ViewSavedState.EMPTY_STATE: a state with no super state. */
final class EmptyViewSavedState extends ViewSavedState {
    EmptyViewSavedState() {
        super(0);
    }
}
