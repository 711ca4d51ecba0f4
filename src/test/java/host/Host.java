package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import earbud.Earbud;
import product.FeedbackSource;
import server.ReplacementServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part of running the app under Robolectric, as Android would do it: launches the
 * manifest's LAUNCHER activity, follows each activity the app starts or finishes, delivers the
 * results the app waits for, and lets a user tap, type, go back, wait and look at the screen.
 */
public class Host {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents the app handed to other apps (web pages, app stores, settings). */
    public final List<Intent> outside = new ArrayList<>();
    /** The activity that waits for the result of the last outside intent it started for one. */
    private Activity waiting;
    private Intent waitingFor;
    private int waitingCode;

    private static ReplacementServer server;
    private PhoneMedia media;
    /** Stand-in earbuds the host put within reach in this test (taken away as the next one starts). */
    static final List<Earbud> EARBUDS = new CopyOnWriteArrayList<>();

    /** The phone as a new run finds it: a silent microphone recording in real time, a speaker. */
    public Host() {
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        run++;
        microphone(new short[0]);
        // Apps' external caches lie under Android/data/, as on a phone (Robolectric puts them at ROOT/PACKAGE-cache).
        File storage = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("storage").toFile(), "Android/data");
        storage.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        // The phone's dialer, which takes the numbers the app hands it.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        android.content.IntentFilter dial = new android.content.IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /** What the platform's player finds in a file: the length of a PCM WAV file, else nothing it can play. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            java.lang.reflect.Field path = DataSource.class.getDeclaredField("dataSource");
            path.setAccessible(true);
            byte[] head = new byte[44];
            String name = (String) path.get(source);
            File file = new File(name);
            long length = file.length();
            // The app's own sounds (R.raw) come as android.resource:/PACKAGE/ID.
            boolean raw = name.startsWith("android.resource:");
            try (java.io.InputStream in = raw ? app().getResources().openRawResource(Integer.parseInt(file.getName()))
                    : new java.io.FileInputStream(file)) {
                if (in.read(head) < 44 || !new String(head, 0, 4, "US-ASCII").equals("RIFF")) {
                    return null;
                }
                length = raw ? 44 + in.readAllBytes().length : length;
            }
            long byteRate = java.nio.ByteBuffer.wrap(head).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt(28);
            return new ShadowMediaPlayer.MediaInfo((int) ((length - 44) * 1000 / byteRate), 0);
        } catch (ReflectiveOperationException | IOException e) {
            return null;
        }
    }

    /** A start of the app after consent was given on an earlier run: the process starts with it stored. */
    public static void consentGiven() {
        app.ui.binding.MultiActionHandler prefs = app.ui.binding.MultiActionHandler.getInstance();
        ((android.content.SharedPreferences) prefs.payload).edit().putBoolean("is_agree_policy", true).commit();
        ((com.belnovel.audio.AudioApplication) app()).onCreate();
    }

    /**
     * The replacement servers, started once for this JVM on 127.0.0.1 with the app's hosts pointed
     * at them (the app's clients keep the address they first read, as a running app does); pointed
     * at again on each call, as each Robolectric sandbox (test configuration) starts its own.
     * With -Dserver.dir=DIR (the start driver) they start with what an earlier run saved there.
     */
    public static synchronized ReplacementServer server() {
        if (server == null) {
            try {
                String dir = System.getProperty("server.dir");
                server = ReplacementServer.start(dir == null ? null : new File(dir));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server.point();
    }

    /** The servers stopped and started again with what was saved in dir, at the same address. */
    public static synchronized ReplacementServer restartServer(File dir) throws IOException {
        server().stop();
        server = ReplacementServer.start(dir);
        return server.point();
    }

    /**
     * Puts a stand-in earbud of this product within reach, as a user brings theirs: the phone's
     * Bluetooth goes on, its advertisement reaches the app's BLE scans and the platform reports it
     * bonded and connected while the app holds a link to it (see {@link #nearby}). It connects
     * over SPP for a product of type 2 (pid 4097), else RCSP (4096); its addresses follow from its
     * name, so it is the same device in a later run. Returns it, for a test to change its state.
     */
    public Earbud earbud(String name, int pid, String licence) {
        FeedbackSource product = FeedbackSource.fromPid(pid);
        String mac = String.format("%010X", name.hashCode() & 0xffffffffL).replaceAll("(..)(?!$)", "$1:");
        Earbud earbud = new Earbud(name, pid, 1, product != null && product.getType() == 2, "E0:" + mac, "B0:" + mac);
        earbud.licence = licence;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        earbud.placeWithinReach();
        EARBUDS.add(earbud);
        settle();
        return earbud;
    }

    /**
     * What the platform knows of the earbuds within reach, brought up to date: their classic
     * devices (name, bonded once paired, connected while linked) and, while Bluetooth is on, their
     * advertisement handed to each running BLE scan.
     */
    private static void nearby() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (EARBUDS.isEmpty() || adapter == null) {
            return;
        }
        Set<BluetoothDevice> bonded = new HashSet<>();
        List<ScanResult> adverts = new ArrayList<>();
        for (Earbud earbud : EARBUDS) {
            BluetoothDevice classic = adapter.getRemoteDevice(earbud.edrMac);
            shadowOf(classic).setName(earbud.name);
            shadowOf(classic).setConnected(earbud.isConnected());
            shadowOf(classic).setBondState(earbud.paired ? BluetoothDevice.BOND_BONDED : BluetoothDevice.BOND_NONE);
            if (earbud.paired) {
                bonded.add(classic);
            }
            if (Earbud.find(earbud.bleMac) == earbud) {
                BluetoothDevice ble = adapter.getRemoteDevice(earbud.bleMac);
                shadowOf(ble).setName(earbud.name);
                adverts.add(new ScanResult(ble, scanRecord(earbud.advertisement()), -50, SystemClock.elapsedRealtimeNanos()));
            }
        }
        shadowOf(adapter).setBondedDevices(bonded);
        if (adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
            for (ScanCallback scan : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                for (ScanResult advert : adverts) {
                    scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
                }
            }
        }
    }

    /** The phone is here: its GPS is on and reports this position (the platform's LocationManager). */
    public Host location(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        return settle();
    }

    /** The phone turns to this heading, in degrees from north: its orientation sensor reports it. */
    public Host heading(float degrees) {
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{degrees, 0, 0}).build(), sensor);
        return settle();
    }

    /** Music plays on the phone (from any app), or stops. */
    public Host music(boolean playing) {
        shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(playing);
        return settle();
    }

    private static ScanRecord scanRecord(byte[] advertisement) {
        try {
            return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertisement);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher entry, as tapping its icon does. */
    public Host launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        return start(intent);
    }

    /** Starts one activity of the manifest directly, as the system can start any of them. */
    public Host start(Intent intent) {
        server();
        media();
        open(intent, -1);
        settle();
        return this;
    }

    public Host start(Class<? extends Activity> cls) {
        return start(new Intent(app(), cls));
    }

    /**
     * Shows a fragment of the app in place of the screen on top, as the app would page it in
     * (HomeActivity makes some fragments it does not page).
     */
    public Host show(androidx.fragment.app.Fragment fragment) {
        ViewGroup content = top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.GONE);
        }
        ((androidx.fragment.app.FragmentActivity) top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return settle();
    }

    /** The address of the earbud the AI part runs with once its gate is passed. */
    public static final String EARBUD = "12:34:56:78:9A:BC";

    /**
     * Starts a screen of the AI part as the app does once its gate is passed: the speech SDK set up
     * for the connected earbud (AiFeatureManager.initSdk), the earbud the AI part's device (as the
     * home screen's AI tab sets it), then the screen; the AI home then prepares its engines and
     * the wake word, as once the earbud's licence is confirmed. Needs consent given.
     */
    public Host startBehindGate(Class<? extends Activity> cls) {
        androidx.appcompat.widget.s_2.INSTANCE.c = EARBUD;
        ai.feature.FeatureAiHolder.instance.initSdk(EARBUD);
        start(cls);
        if (top() instanceof com.selviro.ai.ui.AIHomeActivity) {
            ((com.selviro.ai.ui.AIHomeActivity) top()).prepareAiEngine(null);
        }
        return this;
    }

    /** Bytes of audio the phone's speaker played (16 kHz 16-bit mono: 32 a millisecond). */
    public final java.util.concurrent.atomic.AtomicLong played = new java.util.concurrent.atomic.AtomicLong();

    /** The phone's microphone hears speech (a loud tone) for ms from now, then silence. */
    public Host say(long ms) {
        microphone(speech(0, (int) ms));
        return this;
    }
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The activity an alias of the manifest stands for, or the component's own class. */
    private static String aliased(ComponentName component) {
        try {
            String target = app().getPackageManager().getActivityInfo(component, 0).targetActivity;
            return target != null ? target : component.getClassName();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return component.getClassName();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app().getPackageManager());
        }
        Class<? extends Activity> cls = null;
        if (component != null && component.getPackageName().equals(app().getPackageName())) {
            try {
                cls = (Class<? extends Activity>) Class.forName(aliased(component));
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            outside.add(intent);
            WeChatApp.take(intent);
            if (requestCode >= 0) {
                waiting = top();
                waitingFor = intent;
                waitingCode = requestCode;
            }
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) {
                e.controller.get().finish();
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.pause();
        }
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode));
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    /**
     * Runs the main looper until it is idle, then follows the activities the app started and
     * finished, again and again until nothing changes.
     */
    public Host settle() {
        nearby();
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                Intent next = shadowOf(app()).getNextStartedActivity();
                if (forResult != null) {
                    open(forResult.intent, forResult.requestCode);
                    changed = true;
                } else if (next != null) {
                    open(next, -1);
                    changed = true;
                }
            } else {
                Intent next = shadowOf(app()).getNextStartedActivity();
                if (next != null) {
                    open(next, -1);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (!e.controller.get().isFinishing()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                e.controller.pause().stop().destroy();
                stack.remove(i);
                changed = true;
                if (wasTop && !stack.isEmpty()) {
                    Entry now = stack.get(stack.size() - 1);
                    if (e.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(e.controller.get());
                        shadowOf(now.controller.get()).receiveResult(e.controller.getIntent(),
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    if (!now.controller.get().isFinishing()) {
                        now.controller.restart().resume();
                    }
                }
            }
            if (!changed) {
                break;
            }
        }
        return this;
    }

    /** Runs the main looper for ms of its clock, letting background threads run as long. */
    public Host waitFor(long ms) {
        long step = 50;
        for (long t = 0; t < ms; t += step) {
            try {
                Thread.sleep(Math.min(step, ms - t));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(step, ms - t)));
            settle();
        }
        return this;
    }

    /** The window on top: the latest showing popup, else dialog, else the top activity's. */
    public View window() {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a shown view by its id name, else by its text, in the window on top; "PARENT/KEY" inside the view PARENT. */
    public View find(String key) {
        int slash = key.indexOf('/');
        View in = slash > 0 ? find(key.substring(0, slash)) : window();
        View v = find(in, key.substring(slash + 1), true);
        if (v == null) {
            v = find(in, key.substring(slash + 1), false);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view '" + key + "' on " + describe());
        }
        return v;
    }

    private static View find(View v, String key, boolean byId) {
        if (!shown(v)) {
            return null;
        }
        if (byId ? key.equals(idName(v))
                : v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views with this id name in the window on top, in screen order. */
    public List<String> texts(String key) {
        List<String> found = new ArrayList<>();
        collect(window(), key, found);
        return found;
    }

    private static void collect(View v, String key, List<String> found) {
        if (!shown(v)) {
            return;
        }
        if (v instanceof TextView && key.equals(idName(v))) {
            found.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), key, found);
            }
        }
    }

    /** Taps a view (or the nearest clickable view around it), or a link in a text. */
    public Host tap(String key) {
        ClickableSpan[] link = new ClickableSpan[1];
        View inText = findLink(window(), key, link);
        if (inText != null) {
            link[0].onClick(inText);
            return settle();
        }
        View v = find(key);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = v;
        }
        // As a finger's tap: the click runs while the view shows pressed.
        target.setPressed(true);
        target.performClick();
        target.setPressed(false);
        return settle();
    }

    /** Presses and holds a view (or the nearest long-clickable view around it). */
    public Host hold(String key) {
        View target = find(key);
        while (!target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performLongClick();
        return settle();
    }

    /** Scrolls the page on top until the view with this id name shows, as a user swipes to it. */
    public Host scroll(String idName) {
        View v = window().findViewById(app().getResources().getIdentifier(idName, "id", app().getPackageName()));
        if (v == null) {
            throw new IllegalArgumentException("no view '" + idName + "' on " + describe());
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return settle();
    }

    /**
     * Touches a view at a point, given in percent of its width and height, and lifts the finger
     * there: a seek bar goes to that level, a wheel turns to the row touched.
     */
    public Host touch(String key, float xPercent, float yPercent) {
        View v = find(key);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * xPercent / 100;
        float y = at[1] + v.getHeight() * yPercent / 100;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            v.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        return settle();
    }

    private static View findLink(View v, String key, ClickableSpan[] found) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.equalsIgnoreCase(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim())) {
                    found[0] = span;
                    return v;
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View in = findLink(g.getChildAt(i), key, found);
                if (in != null) {
                    return in;
                }
            }
        }
        return null;
    }

    /** Puts a finger on a view and keeps it there (hold to talk), or lifts it. */
    public Host touch(String key, boolean down) {
        View v = find(key);
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now,
                down ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        return settle();
    }

    public Host type(String key, String text) {
        ((EditText) find(key)).setText(text);
        return settle();
    }

    /** Puts a picture (a file of the computer) into the phone's Pictures, where the media store lists it. */
    public Host putPicture(File picture) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File to = new File(dir, picture.getName());
        Files.copy(picture.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        media().add(to);
        return this;
    }

    /** The phone's media store. */
    private PhoneMedia media() {
        if (media == null) {
            media = Robolectric.setupContentProvider(PhoneMedia.class, android.provider.MediaStore.AUTHORITY);
        }
        return media;
    }

    public Host back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /** Answers the permissions the app asked for last, as the user would in the system dialog. */
    public Host permissions(boolean grant) {
        Activity top = top();
        // The request the system's permission screen shows (one asked while it shows is refused).
        ShadowActivity.PermissionsRequest request = waitingFor != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(waitingFor.getAction())
                ? new ShadowActivity.PermissionsRequest(waitingFor.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES), waitingCode)
                : shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("the app asked for no permission");
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app()).denyPermissions(request.requestedPermissions);
        }
        // As the platform delivers the answer: the activity may ask again afterwards.
        org.robolectric.util.ReflectionHelpers.setField(top, "mHasCurrentPermissionsRequest", false);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return settle();
    }

    /** Turns the wheel (a NumberPicker) in the window on top to the row showing text, as a finger does. */
    public Host turn(String text) {
        android.widget.NumberPicker wheel = wheel(window(), text);
        if (wheel == null) {
            throw new IllegalArgumentException("no wheel with '" + text + "' on " + describe());
        }
        // As a finger's turn, the wheel's listener hears of it (setValue alone tells no one).
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class,
                        wheel.getMinValue() + java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text)),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return settle();
    }

    private static android.widget.NumberPicker wheel(View v, String text) {
        if (v instanceof android.widget.NumberPicker && ((android.widget.NumberPicker) v).getDisplayedValues() != null
                && java.util.Arrays.asList(((android.widget.NumberPicker) v).getDisplayedValues()).contains(text)) {
            return (android.widget.NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.NumberPicker found = wheel(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The run of the app (a new Host) in which each recorder first read. */
    private static final java.util.Map<android.media.AudioRecord, Integer> RUNS =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    private static volatile int run;

    /**
     * From now on the microphone hears this 16-bit PCM (at the recorder's rate), then silence, as
     * fast as a real one: each read waits for the time its samples last. A new Host starts it silent.
     */
    public static void microphone(short[] pcm) {
        int[] at = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / record.getSampleRate());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // A recorder that an earlier run left going hears nothing more, as its process would be gone.
                boolean current = RUNS.computeIfAbsent(record, r -> run) == run;
                synchronized (at) {
                    for (int i = 0; i < size; i++) {
                        data[offset + i] = current && at[0] < pcm.length ? pcm[at[0]++] : 0;
                    }
                }
                return size;
            }
        });
    }

    /** 16 kHz audio: quiet for quietMs, then a loud 440 Hz tone (speech to the recognisers) for loudMs. */
    public static short[] speech(int quietMs, int loudMs) {
        short[] pcm = new short[(quietMs + loudMs) * 16];
        for (int i = quietMs * 16; i < pcm.length; i++) {
            pcm[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000));
        }
        return pcm;
    }

    /** Writes 16 kHz mono 16-bit PCM as a WAV file. */
    public static File wav(File file, short[] pcm) throws IOException {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + pcm.length * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes("US-ASCII")).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes("US-ASCII")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes("US-ASCII")).putInt(pcm.length * 2).asShortBuffer().put(pcm);
        Files.write(file.toPath(), b.array());
        return file;
    }

    /** The 16-bit samples of a WAV file (after its 44-byte header) or of a raw PCM file. */
    public static short[] pcm(File file) throws IOException {
        byte[] b = Files.readAllBytes(file.toPath());
        int skip = b.length >= 44 && new String(b, 0, 4, "US-ASCII").equals("RIFF") ? 44 : 0;
        short[] pcm = new short[(b.length - skip) / 2];
        java.nio.ByteBuffer.wrap(b, skip, pcm.length * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
        return pcm;
    }

    /** Puts a file into the phone's shared storage (its Music folder), as copying one to it does. */
    public static File putInStorage(File file) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        File copy = new File(dir, file.getName());
        Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }

    /**
     * Picks this file of the phone's storage in the picker the app opened (an outside app), or
     * ticks this picture in the app's own album (PictureSelector's grid) on top.
     */
    public Host pick(String name) {
        View album = top().findViewById(com.luck.picture.lib.R.id.recycler);
        if (album instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) album;
            com.luck.picture.lib.adapter.PictureImageGridAdapter cells = (com.luck.picture.lib.adapter.PictureImageGridAdapter) grid.getAdapter();
            for (int i = 0; i < grid.getChildCount(); i++) {
                int at = grid.getChildAdapterPosition(grid.getChildAt(i)) - (cells.isDisplayCamera() ? 1 : 0);
                if (at >= 0 && name.equals(cells.getData().get(at).getFileName())) {
                    grid.getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
                    return settle();
                }
            }
            throw new IllegalStateException("no picture " + name + " in the album");
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), name);
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        if (waiting == null || !file.exists() && !picture.exists()) {
            throw new IllegalStateException("no picker open or no file " + file);
        }
        // A picture comes from the gallery as the media store's content Uri.
        shadowOf(waiting).receiveResult(waitingFor, Activity.RESULT_OK,
                new Intent().setData(file.exists() ? Uri.fromFile(file) : media().add(picture)));
        waiting = null;
        return settle();
    }

    /** The screen in words: the activity, the texts shown with their id names, the toast. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("screen: ").append(top == null ? "(none)" : top.getClass().getName()).append('\n');
        if (top != null) {
            texts(top.getWindow().getDecorView(), sb, "  ");
        }
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            sb.append("popup:\n");
            texts(popup.getContentView(), sb, "  ");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), sb, "  ");
        }
        if (played.get() > 0) {
            sb.append("speaker: ").append(played.get() / 32).append(" ms of audio played\n");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            sb.append("toast: ").append(toast).append('\n');
        }
        for (Intent i : outside) {
            sb.append("outside the app: ").append(i).append('\n');
        }
        return sb.toString();
    }

    /** Shown: visible and at least partly on the screen (not a page scrolled away). */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static void texts(View v, StringBuilder sb, String indent) {
        if (!shown(v)) {
            return;
        }
        String id = idName(v);
        if (v instanceof com.baidu.mapapi.map.TextureMapView) {
            sb.append(indent).append("map: ").append(((com.baidu.mapapi.map.TextureMapView) v).getMap()).append('\n');
        } else if (v instanceof android.webkit.WebView) {
            sb.append(indent).append("web page: ").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).append('\n');
        } else if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0 || id != null) {
                sb.append(indent).append(id == null ? "" : id + ": ").append('"').append(text).append('"')
                        .append(v instanceof EditText ? " (field)" : v.isClickable() ? " (tap)" : "").append('\n');
            }
        } else if (id != null && v.isClickable()) {
            sb.append(indent).append('[').append(id).append("] (tap)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb, indent);
            }
        }
    }

    /** Draws the window on top (with native graphics) into a PNG file. */
    public void shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View window = window();
        if (window != root) {
            canvas.drawARGB(96, 0, 0, 0);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
