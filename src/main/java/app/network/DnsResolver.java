/*
 * Acts as a single object that implements many unrelated callback interfaces at once, and most of
 * its methods return a fixed value, return a shared object or throw. Only a few methods do real
 * work: K scales and rounds a number it reads, m copies a response body into memory before closing
 * it, and P turns a host name into a list of addresses. Instances carry no state, so every
 * constructor and every shared instance behave the same.
 */
package app.network;

import android.animation.ValueAnimator;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.x0_2;
import androidx.viewpager.widget.ViewPager;

import app.adapters.l_2;

import ee.i_2;
import ee.r_2;

import ef.k0;
import ef.l0_2;
import ef.n_2;
import ef.w_2;

import f6.n0_2;

import he.h_2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import m5.m_2;
import m5.u_2;
import m5.x_2;

import p4.d_2;
import p4.e_2;

import r3.e0_2;

import r7.c_2;

import rf.f_2;

import x8.b_2;

public final class DnsResolver implements x0_2, l_2, n_2, n0_2, ga.a_2, m_2, e_2, e0_2, b_2, h_2 {
    /**
     * Stays null until getInstance first runs; it is kept apart from the four constants below.
     */
    public static DnsResolver sharedInstance;
    /**
     * Each of these four constants is its own object. No equals override is shown, so they compare
     * unequal to each other and to sharedInstance.
     */
    public static final DnsResolver INSTANCE = new DnsResolver(0);
    public static final DnsResolver DEFAULT = new DnsResolver(0);
    public static final DnsResolver EMPTY = new DnsResolver(0);
    public static final DnsResolver PLACEHOLDER = new DnsResolver(0);

    /**
     * Like the ViewPager and int[]/ValueAnimator constructors, this ignores its arguments, since
     * the class has no instance fields.
     */
    public DnsResolver(int id) {
    }

    /**
     * Creates the instance on first use under the class lock. It checks again inside the lock so
     * two threads that both saw null still create only one.
     */
    public static DnsResolver getInstance() {
        if (sharedInstance == null) {
            synchronized (DnsResolver.class) {
                if (sharedInstance == null) {
                    sharedInstance = new DnsResolver(0);
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public Object K(s3.b_2 reader, float scale) throws s3.a_2 {
        // Math.round on a float yields an int, which is boxed as the result. For example, a read
        // value of 2.4 with scale 1.5 gives 3.6, which rounds to 4.
        return Math.round(r3.n_2.d(reader) * scale);
    }

    public DnsResolver(ViewPager viewPager) {
    }

    @Override
    public void C() {
    }

    @Override
    public int E(long amount) {
        return 0;
    }

    public DnsResolver(int[] values, ValueAnimator valueAnimator) {
    }

    @Override
    public void e() {
        throw new UnsupportedOperationException();
    }

    @Override
    public d_2 f(z3.a_2 input) {
        // Returns the same shared p4.b_2.a for every input, without looking at the input.
        return p4.b_2.a;
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public int i() {
        return 1;
    }

    @Override
    public x_2 j(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q(u_2 map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each argument-free int method from here on, together with i(), returns its own constant. The
     * values cover 0 through 45 with none repeated.
     */
    @Override
    public int z() {
        return 22;
    }

    @Override
    public int s() {
        return 43;
    }

    @Override
    public int x() {
        return 11;
    }

    @Override
    public int b(d3.h_2 holder, j5.h_2 buffer, int flags) {
        // Writes 4 into the buffer's b field as a side effect before it returns the fixed -4;
        // holder and flags are not read.
        buffer.b = 4;
        return -4;
    }

    @Override
    public int e0() {
        return 31;
    }

    @Override
    public Object m(Object obj) {
        // Reads the whole body from v() into a new in-memory f_2, then builds a k0 from r(), c()
        // and that buffer. The finally block closes the body whether the copy succeeds or throws,
        // so the returned k0 holds only the buffered copy.
        l0_2 body = (l0_2) obj;
        try {
            f_2 buffer = new f_2();
            body.v().b0(buffer);
            return new k0(body.r(), body.c(), buffer);
        } finally {
            body.close();
        }
    }

    @Override
    public v0_2 a(Class cls) {
        // Makes a new s0_2(true) on each call, whatever class is asked for.
        return new s0_2(true);
    }

    @Override
    public int B() {
        return 15;
    }

    @Override
    public int D() {
        return 24;
    }

    @Override
    public int G() {
        return 4;
    }

    @Override
    public int H() {
        return 3;
    }

    @Override
    public int I() {
        return 39;
    }

    @Override
    public int J() {
        return 13;
    }

    @Override
    public int L() {
        return 32;
    }

    @Override
    public int M() {
        return 33;
    }

    @Override
    public int N() {
        return 16;
    }

    @Override
    public int O() {
        return 19;
    }

    @Override
    public int Q() {
        return 6;
    }

    @Override
    public int R() {
        return 34;
    }

    @Override
    public int U() {
        return 7;
    }

    @Override
    public int V() {
        return 18;
    }

    @Override
    public int W() {
        return 17;
    }

    @Override
    public int X() {
        return 37;
    }

    @Override
    public int Y() {
        return 44;
    }

    @Override
    public int Z() {
        return 5;
    }

    @Override
    public int b0() {
        return 27;
    }

    @Override
    public int c() {
        return 41;
    }

    @Override
    public int c0() {
        return 21;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int g0() {
        return 36;
    }

    @Override
    public int h() {
        return 38;
    }

    @Override
    public int h0() {
        return 12;
    }

    @Override
    public int j0() {
        return 45;
    }

    @Override
    public int k() {
        return 23;
    }

    @Override
    public int l() {
        return 20;
    }

    @Override
    public int m0() {
        return 9;
    }

    @Override
    public int n() {
        return 40;
    }

    @Override
    public int o() {
        return 42;
    }

    @Override
    public int p() {
        return 30;
    }

    @Override
    public int p0() {
        return 25;
    }

    @Override
    public int q0() {
        return 8;
    }

    @Override
    public int r() {
        return 2;
    }

    @Override
    public int r0() {
        return 14;
    }

    @Override
    public int s0() {
        return 29;
    }

    @Override
    public int t() {
        return 10;
    }

    @Override
    public int u() {
        return 35;
    }

    @Override
    public int v() {
        return 28;
    }

    @Override
    public int w() {
        return 26;
    }

    public List P(String hostname) {
        try {
            try {
                // Picks the result by count. Zero addresses give the shared r_2.a_5, one address
                // goes through c_2.c0, and more are copied into a new ArrayList wrapped in i_2.
                // For example, three addresses give an ArrayList of three.
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                int length = addresses.length;
                return length != 0 ? length != 1 ? new ArrayList<>(new i_2(addresses, false)) : c_2.c0(addresses[0]) : r_2.a_5;
            } catch (NullPointerException e) {
                Throwable unknownHostException = new UnknownHostException(o7.e_2.I(hostname, "Broken system behaviour for dns lookup of "));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            // sneakyThrow throws itself and never returns. The throw keyword here only marks the
            // end of P for Java, which lets checked exceptions such as UnknownHostException leave
            // P without a throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
