/*
 * Phone stand-in: the host that starts the app as Android would, under Robolectric. It launches the launcher
 * activity, starts every activity the app starts (with results for startActivityForResult), finishes what the app
 * finishes, and takes text commands (see README): screen, tap, type, item, back, pull, home, wait, open, pick, push,
 * wechat, shot, quit. WeChat is installed (stub.wechat) and its sign-in server runs beside the backend stand-in.
 * Tests drive the app through the same class.
 */
package stub.phone;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;
import stub.wechat.SignIn;
import stub.wechat.WeChat;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    private static Phone last;
    private static Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Object[]> forResult = new HashMap<>(); // child -> {parent, requestCode}
    private final List<Object[]> systemRequests = new ArrayList<>();   // {activity, requestCode, intent}
    private final List<View> named = new ArrayList<>();
    private int toastsSeen;
    private String location;
    private android.speech.tts.TextToSpeech tts; // the speech engine this phone has started
    private int spokenSeen;
    private long lastFix;
    private WeChat wechat;

    /** Starts the backend stand-in (once per JVM) and launches the launcher activity. */
    public static Phone launch() {
        // The activity is named here rather than looked up as the manifest's MAIN/LAUNCHER entry,
        // which is how a device's launcher finds it.
        return open(com.ralnolio.activity.WelcomeActivity.class, new Intent());
    }

    /** Starts an activity by explicit intent, as the activity manager would, on a fresh phone. */
    public static Phone open(Class<? extends Activity> cls, Intent intent) {
        server();
        if (last != null) last.closeAll();
        last = new Phone();
        last.toastsSeen = shadowOf(app()).getShownToasts().size();
        try {
            String[] wanted = app().getPackageManager().getPackageInfo(app().getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            // Every requested permission is granted at once with no runtime prompt, whereas
            // Android asks the user for each dangerous permission when the app requests it, and
            // the user may refuse.
            shadowOf(app()).grantPermissions(wanted); // the user allows what the app asks for
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        last.wechat = new WeChat(app(), "微信用户");
        // Without -Dphone.location the phone stays at one fixed point and only locate moves it,
        // whereas a real GPS follows the device.
        last.locate(System.getProperty("phone.location", "39.928353,116.416357"));
        last.start(cls, intent);
        last.settle(600);
        return last;
    }

    /**
     * Starts WeChat's sign-in stand-in unless -Dweixin.server names another, and the backend stand-in on a free port
     * once, unless -Dralnolio.server names another server.
     */
    public static synchronized void server() {
        if (System.getProperty("weixin.server") == null) System.setProperty("weixin.server", SignIn.server().url());
        if (backend != null || System.getProperty("ralnolio.server") != null) return;
        try {
            backend = new Backend(0);
            backend.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ralnolio.server", backend.url());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Where the phone is ("lat,lng"), as its GPS and network providers report it. */
    public void locate(String latLng) {
        location = latLng;
        lastFix = android.os.SystemClock.uptimeMillis();
        android.location.LocationManager lm = (android.location.LocationManager)
                app().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(Double.parseDouble(latLng.split(",")[0]));
        l.setLongitude(Double.parseDouble(latLng.split(",")[1]));
        l.setTime(System.currentTimeMillis());
        for (String provider : new String[]{"gps", "network"}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            android.location.Location at = new android.location.Location(l);
            at.setProvider(provider);
            shadowOf(lm).simulateLocation(at);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void start(Class<? extends Activity> cls, Intent intent) {
        intent.setComponent(new android.content.ComponentName(app(), cls));
        Activity below = top();
        // setup() creates, starts and resumes the new activity before the one below is paused and
        // stopped, whereas Android pauses the old activity before it creates the new one.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        if (below != null && !below.isFinishing()) {
            try {
                stack.get(stack.size() - 2).pause().stop();
            } catch (RuntimeException alreadyStopped) {
            }
        }
    }

    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            c.get().finish();
            for (int step = 0; step < 3; step++) { // each activity is destroyed, whatever state it is in
                try {
                    if (step == 0) c.pause();
                    else if (step == 1) c.stop();
                    else if (!c.get().isDestroyed()) c.destroy();
                } catch (RuntimeException ignored) {
                }
            }
        }
        stack.clear();
    }

    /** Runs the main looper for about ms milliseconds of both clocks, launching and finishing activities. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            if (android.os.SystemClock.uptimeMillis() - lastFix >= 2000) locate(location); // a new fix every 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            android.speech.tts.TextToSpeech t = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (t != null && t != tts) { // the device's speech engine comes up
                tts = t;
                spokenSeen = 0;
                // The engine always reports SUCCESS here, whereas a real TextToSpeech may pass
                // ERROR to onInit.
                shadowOf(t).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
            }
            pump();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end || busy() && System.currentTimeMillis() < end + 15000);
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    /** Whether an HTTP call is running (OkHttp names its thread after the URL while it runs one). */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    private void pump() {
        ShadowApplication sa = shadowOf(app());
        for (Intent i; (i = sa.getNextStartedActivity()) != null; ) {
            ShadowActivity.IntentForResult r = sa.peekNextStartedActivityForResult();
            int code = -1;
            if (r != null && r.intent == i) {
                sa.getNextStartedActivityForResult();
                code = r.requestCode;
            }
            if (wechat.take(i)) continue;
            Activity parent = top();
            Class<? extends Activity> cls = appActivity(i);
            // Intents with no component, or naming a class that Class.forName cannot load, are
            // never resolved through intent filters as Android would resolve them, even when one
            // of the app's own activities matches. They wait in systemRequests for pick instead.
            if (cls == null) {
                systemRequests.add(new Object[]{parent, code, i});
                continue;
            }
            // FLAG_ACTIVITY_CLEAR_TASK is the only flag honoured here. Other flags such as
            // CLEAR_TOP or SINGLE_TOP, and the manifest's launch modes, are ignored, so each start
            // pushes a new instance.
            if ((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                closeAll();
            }
            start(cls, new Intent(i));
            if (code >= 0) forResult.put(top(), new Object[]{parent, code});
        }
        boolean removed = false;
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) continue;
            stack.remove(k);
            removed = true;
            try {
                if (!a.isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
            Object[] p = forResult.remove(a);
            if (p != null) {
                ShadowActivity s = shadowOf(a);
                shadowOf((Activity) p[0]).callOnActivityResult((Integer) p[1], s.getResultCode(), s.getResultIntent());
            }
        }
        if (removed && !stack.isEmpty()) {
            ActivityController<? extends Activity> t = stack.get(stack.size() - 1);
            if (!t.get().isFinishing()) t.restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> appActivity(Intent i) {
        if (i.getComponent() == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // ---- what is on the screen

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k).isShowing()) return shown.get(k);
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow p = popup();
        if (p != null) roots.add(p.getContentView());
        Dialog d = dialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private String title(View root) {
        if (popup() != null && root == popup().getContentView()) return "popup";
        if (root == top().getWindow().getDecorView()) return "screen " + top().getClass().getSimpleName();
        return "dialog";
    }

    /** The screen as text: activity, each visible view (id or @n, class, text), dialog, popup, new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        named.clear();
        List<View> roots = roots();
        if (top() == null) return "(no activity: the app has closed)\n";
        for (View root : roots) {
            sb.append("== ").append(title(root)).append('\n');
            dump(root, sb, "  ");
        }
        for (Object[] r : systemRequests) {
            Intent i = (Intent) r[2];
            sb.append("== system request: ").append(i.getAction()).append(' ').append(i.getType() == null ? "" : i.getType() + " ")
                    .append(i.getData() == null ? "" : String.valueOf(i.getData())).append('\n');
        }
        if (wechat.pending() != null) sb.append("== wechat: ").append(wechat.pending()).append('\n');
        List<String> spoken = tts == null ? new ArrayList<String>() : shadowOf(tts).getSpokenTextList();
        for (int k = spokenSeen; k < spoken.size(); k++) sb.append("== spoken: ").append(spoken.get(k)).append('\n');
        spokenSeen = spoken.size();
        List<android.widget.Toast> toasts = shadowOf(app()).getShownToasts();
        for (int k = Math.min(toastsSeen, toasts.size()); k < toasts.size(); k++) {
            sb.append("== toast: ").append(toastText(toasts.get(k))).append('\n');
        }
        toastsSeen = toasts.size();
        return sb.toString();
    }

    private static String toastText(android.widget.Toast toast) {
        try {
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            return ShadowToast.getTextOfLatestToast();
        }
    }

    private void dump(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = name(v);
        boolean leaf = !(v instanceof ViewGroup) || v instanceof AdapterView || v instanceof RecyclerView || v instanceof WebView;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        boolean list = v instanceof RecyclerView || v instanceof AdapterView;
        if (leaf && (name != null || text != null && !text.isEmpty()) || v.hasOnClickListeners() || list) {
            if (name == null) {
                named.add(v);
                name = "@" + named.size();
            }
            sb.append(indent).append(name).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof EditText && ((EditText) v).getHint() != null && text.isEmpty())
                sb.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
            if (v instanceof WebView) sb.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl()); // pages are not drawn
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                if (list) sb.append(indent).append("  item ").append(position(g, g.getChildAt(k))).append(":\n");
                dump(g.getChildAt(k), sb, list ? indent + "    " : indent);
            }
        }
    }

    private int position(ViewGroup list, View child) {
        if (list instanceof RecyclerView) return ((RecyclerView) list).getChildAdapterPosition(child);
        return ((AdapterView<?>) list).getPositionForView(child);
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) return null;
        try {
            String name = v.getResources().getResourceEntryName(v.getId());
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Finds a view by id name (or @n from the last screen), in the popup, then the dialog, then the activity. */
    public View find(String id) {
        if (id.startsWith("@")) return named.get(Integer.parseInt(id.substring(1)) - 1);
        String q = id.startsWith("android:") && !id.contains("/") ? "android:id/" + id.substring(8) : id;
        int res = app().getResources().getIdentifier(q, "id", app().getPackageName());
        for (View root : roots()) {
            View v = res == 0 ? null : shown(root, res);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + id);
    }

    private View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = shown(((ViewGroup) v).getChildAt(k), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    // ---- commands

    public Phone tap(String id) {
        return tap(find(id));
    }

    private Phone tap(View v) {
        // performClick calls the listener directly, with no touch events and no check that the
        // view is enabled or uncovered, unlike a finger on Android.
        v.performClick();
        settle(600);
        return this;
    }

    public Phone type(String id, String text) {
        ((TextView) find(id)).setText(text);
        settle(100);
        return this;
    }

    public Phone item(String id, int n) {
        View v = find(id);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            settle(100);
            rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            View child = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(child, n, list.getItemIdAtPosition(n));
        }
        settle(600);
        return this;
    }

    public Phone back() {
        PopupWindow p = popup();
        Dialog d = dialog();
        if (p != null) p.dismiss();
        else if (d != null) d.cancel();
        else if (top() != null) { // the key goes through the activity, as Android sends it
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            if (top() != null) top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle(600);
        return this;
    }

    /** A finger pulls the refresh layout down from its top (a SwipeToLoadLayout stand-in refreshes from its header). */
    public Phone pull(String id) {
        View v = find(id);
        if (v instanceof com.aspsine.swipetoloadlayout.SwipeToLoadLayout) {
            return tap(v.findViewById(app().getResources().getIdentifier("swipe_refresh_header", "id", app().getPackageName())));
        }
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int k = 1; k <= 10; k++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, 1 + 40 * k, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 401, 0));
        settle(600);
        return this;
    }

    /** The home key: the app goes to the background (its top activity is paused and stopped). */
    public Phone home() {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        settle(300);
        return this;
    }

    public Phone waitSeconds(double s) {
        settle((long) (s * 1000));
        return this;
    }

    /** Answers the pending system request (an image pick) with the given files. */
    public Phone pick(String... files) {
        Object[] r = systemRequests.remove(systemRequests.size() - 1);
        Intent data = new Intent().setData(Uri.fromFile(new File(files[0]).getAbsoluteFile()));
        if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("images", data.getData());
            for (int k = 1; k < files.length; k++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(new File(files[k]).getAbsoluteFile())));
            }
            data.setClipData(clip);
        }
        shadowOf((Activity) r[0]).callOnActivityResult((Integer) r[1], Activity.RESULT_OK, data);
        settle(600);
        return this;
    }

    /** Delivers a push message as the push service would: {"action":"NOTIFICATION_RECEIVED","ALERT":"..."}. */
    public Phone push(String json) {
        JsonObject o = new Gson().fromJson(json, JsonObject.class);
        Intent i = new Intent("cn.jpush.android.intent." + o.remove("action").getAsString()).setPackage(app().getPackageName());
        for (String k : o.keySet()) {
            com.google.gson.JsonPrimitive v = o.getAsJsonPrimitive(k);
            if (v.isBoolean()) i.putExtra("cn.jpush.android." + k, v.getAsBoolean());
            else if (v.isNumber()) i.putExtra("cn.jpush.android." + k, v.getAsInt());
            else i.putExtra("cn.jpush.android." + k, v.getAsString());
        }
        // Android makes a new instance of a manifest receiver for each broadcast.
        for (android.content.BroadcastReceiver r : shadowOf(app()).getReceiversForIntent(i)) {
            try {
                r.getClass().newInstance().onReceive(app(), i);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle(600);
        return this;
    }

    /** Answers the pending WeChat request as its user: agree (sign in) or cancel. */
    public Phone wechat(boolean agree) {
        wechat.answer(agree);
        settle(600);
        return this;
    }

    public Phone shot(String file) throws Exception {
        // Only the first root is drawn (the popup, else the dialog, else the activity), not the
        // composite of all windows that an Android screenshot shows.
        View v = roots().get(0);
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }

    /** Runs one command line; returns what to print. */
    @SuppressWarnings("unchecked")
    public String command(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "screen":
                break;
            case "tap":
                tap(w[1]);
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "item":
                item(w[1], Integer.parseInt(w[2]));
                break;
            case "back":
                back();
                break;
            case "pull":
                pull(w[1]);
                break;
            case "home":
                home();
                break;
            case "wait":
                waitSeconds(Double.parseDouble(w[1]));
                break;
            case "open": {
                String[] a = line.trim().split("\\s+");
                String cls = a[1].contains(".") ? a[1] : "com.ralnolio.activity." + a[1];
                Intent i = new Intent();
                for (int k = 2; k < a.length; k++) {
                    String[] kv = a[k].split("=", 2);
                    i.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                Activity below = top();
                Intent launch = new Intent(i).setClassName(app(), cls);
                (below != null ? below : app()).startActivity(launch.addFlags(below != null ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                settle(600);
                break;
            }
            case "pick":
                pick(line.trim().substring(4).trim().split("\\s+"));
                break;
            case "push":
                push(line.trim().substring(4).trim());
                break;
            case "wechat":
                wechat(w[1].equals("agree"));
                break;
            case "shot":
                shot(w[1]);
                return "saved " + w[1] + "\n";
            default:
                return "commands: screen, tap ID, type ID TEXT, item ID N, back, pull ID, home, wait SECONDS, open ACTIVITY KEY=VALUE..., "
                        + "pick FILE..., push JSON, wechat agree|cancel, shot FILE, quit\n";
        }
        return screen();
    }
}
