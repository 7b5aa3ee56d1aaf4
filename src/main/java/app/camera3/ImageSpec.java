/*
 * Immutable record of a label with a width, a height and a rotation. All four public final fields
 * are fixed at construction and exposed directly, without getters.
 */
package app.camera3;

public final class ImageSpec {

    public final String label;
    public final int width;
    public final int height;
    public final int rotation;

    public ImageSpec(String label, int width, int height) {
        // No rotation specified, set to -1.
        this(label, width, height, -1);
    }

    public ImageSpec(String label, int width, int height, int rotation) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
