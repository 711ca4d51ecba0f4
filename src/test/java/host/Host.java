package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    /** The activity and request code of each intent handed to another app for a result. */
    private final java.util.Map<Intent, Object[]> asked = new java.util.IdentityHashMap<>();

    private static ReplacementServer server;
    private PhoneMedia media;

    /**
     * The replacement servers, started once for this JVM on 127.0.0.1 with the app's hosts pointed
     * at them (the app's clients keep the address they first read, as a running app does).
     */
    public static synchronized ReplacementServer server() {
        if (server == null) {
            try {
                server = ReplacementServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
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

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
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
                cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null) {
            outside.add(intent);
            if (requestCode >= 0) {
                asked.put(intent, new Object[]{top(), requestCode});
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

    /** The window on top: the latest showing dialog, else the top activity's. */
    public View window() {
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

    /** Finds a shown view by its id name, else by its text, in the window on top. */
    public View find(String key) {
        View v = find(window(), key, true);
        if (v == null) {
            v = find(window(), key, false);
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
        // Pressed while it is clicked, as under a finger.
        target.setPressed(true);
        target.performClick();
        target.setPressed(false);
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

    public Host type(String key, String text) {
        ((EditText) find(key)).setText(text);
        return settle();
    }

    /**
     * Puts a picture (a file of the computer) into the phone's storage, in Pictures, where the
     * phone's media store lists it for the apps.
     */
    public Host putPicture(java.io.File picture) throws IOException {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File to = new java.io.File(dir, picture.getName());
        java.nio.file.Files.copy(picture.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        media().add(to);
        return this;
    }

    private PhoneMedia media() {
        if (media == null) {
            media = Robolectric.setupContentProvider(PhoneMedia.class, android.provider.MediaStore.AUTHORITY);
            // The apps' own external folders lie under Android/data, as on a phone.
            java.nio.file.Path apps = RuntimeEnvironment.getTempDirectory().createIfNotExists("storage").resolve("Android/data");
            apps.toFile().mkdirs();
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(apps);
        }
        return media;
    }

    /** Turns the wheel (a NumberPicker) that holds the item text to it, as a finger would. */
    public Host turn(String text) {
        android.widget.NumberPicker wheel = findWheel(window(), text);
        if (wheel == null) {
            throw new IllegalArgumentException("no wheel with '" + text + "' on " + describe());
        }
        int at = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text) + wheel.getMinValue();
        try {
            java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal",
                    int.class, boolean.class);
            turn.setAccessible(true);
            turn.invoke(wheel, at, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    private static android.widget.NumberPicker findWheel(View v, String text) {
        if (v instanceof android.widget.NumberPicker && shown(v)) {
            String[] items = ((android.widget.NumberPicker) v).getDisplayedValues();
            return items != null && java.util.Arrays.asList(items).contains(text) ? (android.widget.NumberPicker) v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.NumberPicker found = findWheel(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /**
     * Answers the system's permission screen that the app opened last, as the user would: the
     * answer goes back through the activity as the system returns it.
     */
    public Host permissions(boolean grant) {
        Intent ask = null;
        for (Intent i : outside) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                ask = i;
            }
        }
        if (ask == null) {
            throw new IllegalStateException("the app asked for no permission");
        }
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app()).grantPermissions(names);
        } else {
            shadowOf(app()).denyPermissions(names);
        }
        outside.remove(ask);
        Object[] by = asked.remove(ask);
        shadowOf((Activity) by[0]).internalCallDispatchActivityResult("@android:requestPermissions:", (Integer) by[1],
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            sb.append("dialog: ").append(dialog.getClass().getName()).append('\n');
            texts(dialog.getWindow().getDecorView(), sb, "  ");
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
        if (v instanceof android.webkit.WebView) {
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
