/*
 * Lists the province abbreviation characters and, for a chosen province, the letter codes that may
 * follow it. The class also classifies text direction from its first strong character, creates and
 * recycles bitmaps, and answers many getters with fixed numbers. It has no instance fields, so the
 * getInstance singleton and the five static instances behave identically. F looks provinces up
 * through f, so the order of PROVINCE_NAMES decides which province an index selects.
 */
package app.signin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ResultReceiver;

import ef.l0_2;

import app.callback.d0_2;
import app.callback.h0_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import r3.e0_2;

public class PlateRegistry implements z4.c_2, bg.l_2, c4.d_2, e0.l_2, ef.m_2, f4.z_2, i1.f_2, ga.a_2, lf.c0_2, e0_2, u6.b_2, he.h_2, z3.k_2 {
    /**
     * Filled lazily by getInstance and never set to any of the static final instances below.
     */
    public static PlateRegistry sInstance;
    /**
     * Like SECOND_INSTANCE through FIFTH_INSTANCE, this is a separate object created at class
     * load, and getInstance never returns it.
     */
    public static final PlateRegistry DEFAULT_INSTANCE = new PlateRegistry(0);

    /**
     * The order matters because F resolves its index against a copy of this array. Each of the 31
     * entries has its own case in F.
     */
    public static final String[] PROVINCE_NAMES = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};

    public static final PlateRegistry SECOND_INSTANCE = new PlateRegistry(0);

    public static final PlateRegistry THIRD_INSTANCE = new PlateRegistry(0);

    public static final PlateRegistry FOURTH_INSTANCE = new PlateRegistry(0);

    public static final PlateRegistry FIFTH_INSTANCE = new PlateRegistry(0);

    /**
     * Both constructors ignore their arguments; there is no state to set up.
     */
    public PlateRegistry(int i) {
    }

    public PlateRegistry(String str, Bundle bundle, ResultReceiver resultReceiver) {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call
     * returns that same object.
     */
    public static synchronized PlateRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new PlateRegistry(0);
        }
        return sInstance;
    }

    @Override
    public f4.y_2 A(d0_2 registry) {
        return h0_2.a;
    }

    /**
     * Like every int getter here, this one returns a fixed constant that depends on no state.
     * Together the getters cover 0 to 43 once each, plus 55 and 56, so no two share a value.
     */
    @Override
    public int B() {
        return 15;
    }

    @Override
    public List C(int first, int second) {
        return new ArrayList();
    }

    @Override
    public int D() {
        return 24;
    }

    @Override
    public void E(int i) {
    }

    // Letters that may follow the province at the given index; -1 selects the first province.
    @Override
    public List F(int index) {
        // Builds a fresh list on each call. Every index except -1 goes straight to ArrayList.get,
        // so -2, or any index of 31 or more, throws IndexOutOfBoundsException.
        ArrayList<String> letters = new ArrayList<>();
        if (index == -1) {
            index = 0;
        }
        // Example: index 0, or -1, selects 京, and index 2 selects 冀.
        String str = (String) ((ArrayList) f()).get(index);
        char c = 'A';
        // Each case starts with c at 'A' and keeps assigning the character returned by the helper
        // until it passes that case's upper bound. It then removes or appends single letters.
        // Provinces that share a case get identical lists.
        switch (str) {
            // Only this case puts the range entry "A-V" at the head of the list, before the single
            // letters.
            case "云":
                letters.add("A-V");
                for (; c <= 'S'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                // remove(Object) drops only the first matching string and does nothing when the
                // letter is absent.
                letters.remove("B");
                letters.remove("I");
                letters.remove("O");
                break;
            case "京":
                for (; c <= 'M'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.add("Y");
                break;
            case "冀":
                for (; c <= 'H'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.add("J");
                letters.add("R");
                letters.add("S");
                letters.add("T");
                break;
            case "吉":
            case "闽":
                for (; c <= 'K'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                break;
            case "宁":
            case "琼":
                for (; c <= 'E'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                break;
            case "川":
                for (; c <= 'Z'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("G");
                letters.remove("I");
                letters.remove("O");
                break;
            case "新":
            case "黑":
                for (; c <= 'R'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                break;
            case "晋":
                for (; c <= 'M'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("G");
                letters.remove("I");
                break;
            case "桂":
                for (; c <= 'P'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                letters.add("R");
                break;
            case "沪":
                for (; c <= 'D'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.add("R");
                break;
            case "津":
            case "青":
                for (; c <= 'H'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                break;
            case "浙":
                for (; c <= 'L'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                break;
            case "渝":
                for (; c <= 'H'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("D");
                letters.remove("E");
                break;
            case "湘":
                for (; c <= 'N'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                letters.add("U");
                break;
            case "甘":
            case "辽":
                for (; c <= 'P'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                break;
            case "皖":
            case "鄂":
                for (; c <= 'S'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                break;
            case "粤":
                for (; c <= 'Z'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                break;
            case "苏":
                for (; c <= 'N'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                break;
            case "蒙":
            case "赣":
                for (; c <= 'M'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                break;
            case "藏":
            case "贵":
                for (; c <= 'J'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                break;
            case "豫":
                for (; c <= 'U'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                break;
            case "陕":
                for (; c <= 'K'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.add("V");
                break;
            case "鲁":
                for (; c <= 'V'; c = (char) a.a_2.b(c, letters, c, 1)) {
                }
                letters.remove("I");
                letters.remove("O");
                letters.add("Y");
                break;
            // A string without a case lands here and yields an empty list.
            default:
                break;
        }
        return letters;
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
    public Object K(s3.b_2 reader, float scale) throws s3.a_2 {
        // Multiplies the float from r3.n_2.d(reader) by scale and boxes it. For example, 2.5 with
        // scale 2 gives 5.0.
        return Float.valueOf(r3.n_2.d(reader) * scale);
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
    public boolean P() {
        return true;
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
    public void S() {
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
        return 55;
    }

    @Override
    public int Z() {
        return 5;
    }

    /**
     * Allocates a new bitmap on every call, and j does the same, so nothing is pooled. A width or
     * height of 0 makes createBitmap throw IllegalArgumentException.
     */
    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Recycles the bitmap at once, so callers must not draw or read it afterwards. A null bitmap
     * throws NullPointerException.
     */
    @Override
    public void b(Bitmap bitmap) {
        bitmap.recycle();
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

    /**
     * Writes nothing into digest, so neither bytes nor value adds anything to the hash.
     */
    @Override
    public void e(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public int e0() {
        return 31;
    }

    @Override
    public List f() {
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, PROVINCE_NAMES);
        return arrayList;
    }

    // First strong directional character decides: 0 for right-to-left, 1 for left-to-right, 2 if none found.
    @Override
    public int g(CharSequence charSequence, int count) {
        int end = count + 0;
        int state = 2;
        // Scans at most count characters and stops at the first one that sets state to 0 or 1. A
        // count of 0 or less returns 2, and a count past the end throws once the scan reaches it.
        // Example: in "12a" the digits are European numbers, which keep state 2, and then 'a',
        // with directionality 0, sets 1.
        for (int index = 0; index < end && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            i1.g_2 algorithm = i1.h_2.a;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                // Embedding and override marks count as strong: 14 and 15 (left-to-right) fall
                // through to 1, while 16 and 17 (right-to-left) give 0.
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        return state;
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
    public int i() {
        return 1;
    }

    @Override
    public Bitmap j(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public int j0() {
        return 56;
    }

    @Override
    public int k() {
        return 23;
    }

    @Override
    public int l() {
        return 20;
    }

    /**
     * Only checks the type: a value that is not an l0_2 throws ClassCastException, while null
     * passes through.
     */
    @Override
    public Object m(Object obj) {
        return (l0_2) obj;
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
    public boolean q() {
        return false;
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
    public int s() {
        return 43;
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

    @Override
    public int x() {
        return 11;
    }

    @Override
    public int z() {
        return 22;
    }
}
