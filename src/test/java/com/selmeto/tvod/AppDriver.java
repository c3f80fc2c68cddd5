package com.selmeto.tvod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvapi.controller.UserLogin;
import com.selmeto.tvapi.data.UserAuthData;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.common.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way Android would: the launcher first, then each activity it (or a later one)
 * starts, idling the main looper while the SDK's answers arrive from the server.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The activity that each launched one covers, and the intent of each started for a result. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> callers = new HashMap<>();
    private final Map<ActivityController<? extends Activity>, Intent> forResult = new HashMap<>();

    /** Creates the launcher activity and follows the activities started until the screens settle. */
    public Activity start() {
        // A TV has no touch screen: focus moves with the remote's keys.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // The app's own services (player, billing) are created and bound as Android would.
        System.setProperty("robolectric.bindRealServices", "true");
        started.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        // The device reports its network, as Android would to the app's network callback.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        settle();
        return current();
    }

    /**
     * Signs the seed viewer in through the SDK and keeps the session as
     * UserAuthActivity.handleAuthSuccess does; returns the access token.
     */
    public static String signIn(StubBackend backend) {
        UserLoginInput input = new UserLoginInput();
        input.setEmail("demo@example.com");
        input.setPassword("demo1234");
        UserAuthData auth = backend.call(UserLogin.UserLoginListener.class, UserAuthResponse.class,
                l -> new UserLogin(null, input, l).execute()).getData();
        PreferenceManager prefs = PreferenceManager.getInstance(backend.context);
        prefs.setAccessToken(auth.getAccessToken());
        prefs.setRefreshToken(auth.getRefreshToken());
        prefs.setTokenUpdateTimestamp(System.currentTimeMillis());
        prefs.setUserUUID(auth.getUserUUID());
        prefs.setEmailID(auth.getEmail());
        prefs.setUserName(auth.getName());
        return auth.getAccessToken();
    }

    /** The first shown text view under the view that holds exactly the text, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    /** Idles until nothing new is started and the running requests have answered (at most 30 s). */
    public void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 30_000;
        // The launcher always finishes at the end of its requests: until then the start has not settled.
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() - quietSince < 1_500 || current() instanceof LauncherActivity)) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next);
                quietSince = System.currentTimeMillis();
            }
            if (returnToCallers()) quietSince = System.currentTimeMillis();
            pause();
        }
    }

    /** Idles until the condition holds (at most 20 s) and tells whether it did. */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            pause();
        }
        return condition.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        // An implicit intent (speech recognition, the store) names no activity of the app: none opens here.
        if (intent.getComponent() == null) return;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> caller = null;
            for (ActivityController<? extends Activity> c : started) if (c.get() == current()) caller = c;
            if (caller != null) caller.pause().stop();
            boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
            if (clearTask) for (ActivityController<? extends Activity> c : started) c.get().finish();
            // Read before the new activity is set up: it may start others, whose entries come later.
            int requestCode = -1;
            for (ShadowActivity.IntentForResult r; caller != null && (r = Shadows.shadowOf(caller.get()).getNextStartedActivityForResult()) != null; ) {
                if (r.intent == intent) {
                    requestCode = r.requestCode;
                    break;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            if (caller != null && !clearTask) {
                callers.put(controller, caller);
                if (requestCode >= 0) forResult.put(controller, intent);
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Brings back the activity under each one that finished, handing it the result when it asked
     * for one, as Android does; tells whether any came back.
     */
    private boolean returnToCallers() {
        boolean any = false;
        for (ActivityController<? extends Activity> done : new ArrayList<>(callers.keySet())) {
            if (!done.get().isFinishing()) continue;
            ActivityController<? extends Activity> caller = callers.remove(done);
            Intent intent = forResult.remove(done);
            if (caller.get().isFinishing()) continue;
            done.pause();
            caller.restart();
            ShadowActivity finished = Shadows.shadowOf(done.get());
            if (intent != null) Shadows.shadowOf(caller.get()).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
            caller.resume();
            // The finished one goes away as on a device: its onStop and onDestroy run.
            done.stop().destroy();
            any = true;
        }
        return any;
    }

    /**
     * Presses a remote key: the activity gets the key first, and an arrow it leaves unhandled
     * moves the focus, as Android's view root does.
     */
    public static void press(Activity activity, int keyCode) {
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = activity.getWindow().getDecorView().findFocus();
        View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) next.requestFocus(direction);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** Every text that a shown TextView of the activity holds. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into target/screens/<name>.png (needs GraphicsMode NATIVE). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
