/*
 * Wraps an int flag and offers two shared constants, ON holding 1 and OFF holding 0.
 */
package app.state;

public final class ToggleState {
    public static final ToggleState ON = new ToggleState(1);
    public static final ToggleState OFF = new ToggleState(0);
    /**
     * The public constructor accepts any int, so instances other than ON and OFF can exist and are
     * not the same objects as those constants.
     */
    public final int value;

    public ToggleState(int value) {
        this.value = value;
    }
}
