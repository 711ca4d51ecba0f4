/*
 * Mutable frame width, height and rotation, plus a fixed kind that picks the string form. The
 * no-argument constructor gives kind 2 with all three values zero. Only kind 3 prints the fields.
 */
package frame;

import helper.ImageHelper;

public final class FrameMetadata {
    public final int kind;
    public int width;
    public int height;
    public int rotation;

    public FrameMetadata() {
        this.kind = 2;
        this.width = 0;
        this.height = 0;
        this.rotation = 0;
    }

    @Override
    public final String toString() {
        // Kinds other than 3, including the default 2, fall back to Object.toString, which shows
        // only the class name and hash.
        switch (this.kind) {
            case 3:
                StringBuilder sb2 = new StringBuilder("FrameMetadata{width=");
                sb2.append(this.width);
                sb2.append(", height=");
                sb2.append(this.height);
                sb2.append(", rotation=");
                return ImageHelper.appendAndBuild(sb2, this.rotation, '}');
            default:
                return super.toString();
        }
    }

    /**
     * The kind argument comes last, after width, height and rotation.
     */
    public FrameMetadata(int width, int height, int rotation, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
