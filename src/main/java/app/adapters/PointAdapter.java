/*
 * Parses a two-number point, skipping any further values, and scales it as a percentage.
 */
package app.adapters;

public final class PointAdapter implements ItemListener, r3.e0_2 {
    public static final PointAdapter pointFAdapter = new PointAdapter();

    public static final PointAdapter percentPointAdapter = new PointAdapter();

    @Override
    public final Object K(final s3.b_2 reader, final float scale) throws s3.a_2 {
        boolean wrapped = reader.M() == 1;
        if (wrapped) {
            reader.a();
        }

        double x = reader.D();
        double y = reader.D();
        // Extra values after x and y are skipped so that r() closes the enclosure at the right
        // position.
        while (reader.y()) {
            reader.X();
        }

        if (wrapped) {
            reader.r();
        }

        // values are percentages, scaled by the given factor
        return new u3.c_2((float) x / 100.0F * scale, (float) y / 100.0F * scale);
    }

    @Override
    public final Object convert(final Object value) {
        ((ef.l0_2) value).close();

        return de.j_2.a;
    }
}
