/*
 * Bundles unrelated single-method implementations of several interfaces in one class: a colour
 * parser, fixed stream answers, pass-through converters, a metadata decoder factory and a track
 * selection builder. The class has no instance fields, so every named static instance behaves
 * identically. Callers get different behaviour only through the interface method they call.
 */
package app.adapters;

import android.graphics.Color;

import com.google.android.exoplayer2.Format;

public final class Adapters implements
        ItemListener,
        androidx.lifecycle.x0_2,
        ef.b_2,
        he.h_2,
        j2.e_2,
        l4.a_2,
        r3.e0_2,
        r6.k_2,
        u5.h_2,
        y5.a_2 {

    public static final Adapters colorAdapter = new Adapters();

    public static final Adapters timeAdapter = new Adapters();

    public static final Adapters cueAdapter = new Adapters();

    @Override
    public final Object K(final s3.b_2 reader, final float scale) throws s3.a_2 {
        // Token kind 1 marks the components as enclosed. a() opens that enclosure here and r()
        // closes it after the reads, leaving the reader past the whole value.
        boolean wrapped = reader.M() == 1;
        if (wrapped) {
            reader.a();
        }

        double position_x = reader.D();
        double position_y = reader.D();
        double position_z = reader.D();
        // A fourth value is read only when the next token kind is 7. Otherwise alpha defaults to
        // 1.0, which the scaling below turns into 255.
        double alpha = reader.M() == 7 ? reader.D() : 1.0;

        if (wrapped) {
            reader.r();
        }

        // components given in the 0..1 range are scaled up to 0..255
        if (position_x <= 1.0 && position_y <= 1.0 && position_z <= 1.0) {
            position_x *= 255.0;
            position_y *= 255.0;
            position_z *= 255.0;
            // Alpha is scaled only together with the colour channels and only if it is also at
            // most 1. For example, (0.5, 0.25, 1.0) with no alpha gives 127, 63, 255 and alpha
            // 255, because the int casts truncate.
            if (alpha <= 1.0) {
                alpha *= 255.0;
            }
        }

        return Color.argb((int) alpha, (int) position_x, (int) position_y, (int) position_z);
    }

    @Override
    public final m5.u_2 b() {
        return new m5.p_2(-9223372036854775807L);
    }

    @Override
    public final long c(final m5.l_2 input) {
        // Returns -1 whatever the input.
        return -1L;
    }

    public static final Adapters emptyAdapter = new Adapters();

    @Override
    public final androidx.lifecycle.v0_2 a(final Class modelClass) {
        // Ignores the requested class; each call returns a new a2.b_2.
        return new a2.b_2();
    }

    @Override
    public final void f(final long position) {
    }

    public static final Adapters passthroughAdapter = new Adapters();

    @Override
    public final b4.f0_2 d(final b4.f0_2 resource, final z3.m_2 options) {
        // Returns the resource unchanged and ignores the options.
        return resource;
    }

    @Override
    public final Object convert(final Object value) {
        // A null value throws NullPointerException.
        return value.toString();
    }

    @Override
    public final j2.f_2 e(final j2.d_2 configuration) {
        // Copies the five configuration fields, in order, into a new k2.g_2.
        return new k2.g_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e);
    }

    public static final Adapters dashAdapter = new Adapters();

    /**
     * Picks a decoder from the sample MIME type. A null or unrecognised type falls through to the
     * exception, so callers should check i first, which accepts exactly these five types.
     */
    public final d3.d_2 g(final Format format) {
        final var mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-emsg": {
                    return new a6.a_2();
                }

                case "application/x-scte35": {
                    return new d6.a_2();
                }

                case "application/vnd.dvb.ait": {
                    return new z5.a_2();
                }

                case "application/x-icy": {
                    return new b6.a_2();
                }

                case "application/id3": {
                    return new c6.d_2(null);
                }
            }
        }

        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
    }

    public final r6.l_2[] h(
            final r6.j_2[] definitions,
            final s6.d_2 meter
    ) {
        // Computed once for all definitions and read by the same index i below.
        final var adaptiveTrackSelections = r6.b_2.d(definitions);
        final var trackSelections = new r6.l_2[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            final var trackSelectionDefinition = definitions[i];
            // A null definition, or one with no tracks, leaves its slot null in the returned
            // array, which always has the input's length.
            if (trackSelectionDefinition == null || trackSelectionDefinition.b.length == 0) {

            } else {
                r6.c_2 trackSelection;
                // A single track gets a fixed r6.m_2 selection. Two or more get an adaptive r6.b_2
                // with the fixed values 10000 and 25000.
                if (trackSelectionDefinition.b.length == 1) {
                    trackSelection = new r6.m_2(
                            trackSelectionDefinition.a,
                            trackSelectionDefinition.b[0],
                            trackSelectionDefinition.c
                    );
                } else {
                    trackSelection = new r6.b_2(
                            trackSelectionDefinition.a,
                            trackSelectionDefinition.b,
                            trackSelectionDefinition.c,
                            10000,
                            25000,
                            adaptiveTrackSelections.get(i)
                    );
                }

                trackSelections[i] = trackSelection;
            }
        }

        return trackSelections;
    }

    public static final Adapters trackAdapter = new Adapters();

    /**
     * Accepts the same five MIME types that g can build decoders for. A null type returns false,
     * because equals is called on the literals.
     */
    public final boolean i(final Format format) {
        final var mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) ||
                "application/x-emsg".equals(mimeType) ||
                "application/x-scte35".equals(mimeType) ||
                "application/x-icy".equals(mimeType) ||
                "application/vnd.dvb.ait".equals(mimeType);
    }
}
