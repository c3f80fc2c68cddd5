package com.selmeto.tvod.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.common.model.PlaybackData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** Ways of reaching and working the content screens that the content tests share. */
final class ContentScreens {

    /** Moves down the home rows until the item's card shows, chooses it and follows what opens. */
    static Activity open(AppDriver app, String name) {
        Activity main = app.current();
        assertTrue(name, app.waitFor(() -> {
            if (find(main.getWindow().getDecorView(), name) != null) return true;
            AppDriver.press(main, KeyEvent.KEYCODE_DPAD_DOWN);
            return false;
        }));
        return choose(app, name);
    }

    /** Clicks the shown item or button with that text, as the remote's centre key would, and follows. */
    static Activity choose(AppDriver app, String text) {
        click(item(app.current(), text));
        app.settle();
        return app.current();
    }

    /** The shown item or button with that text (a list row or the view holding the text). */
    static View item(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + AppDriver.texts(activity), view);
        return clickable(view);
    }

    /** Clicks a view; a list row is chosen through its list, as the centre key does. */
    static void click(View view) {
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** Clicks the view with that id name in the current screen and follows what opens. */
    static Activity press(AppDriver app, String id) {
        view(app.current(), id).performClick();
        app.settle();
        return app.current();
    }

    static View view(Activity activity, String id) {
        View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        assertNotNull(id, view);
        return view;
    }

    /** The next activity the app started, taken off the queue so that it is not followed. */
    static Intent started() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Clicks the view and returns what it started for playback (not followed). */
    static PlaybackData playback(View view) {
        click(view);
        Intent intent = started();
        assertEquals("Action.Playback", intent.getAction());
        return intent.getParcelableExtra("playback_data");
    }

    /** Waits for the screen's blurred copy, drawn off the main thread, before the main looper runs again. */
    static void awaitBlur() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getSimpleName().equals("BlurredBGThread")) {
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    static void assertShows(Activity activity, String... texts) {
        List<String> shown = AppDriver.texts(activity);
        for (String text : texts) assertTrue(text + " in " + shown, shown.contains(text));
    }

    static String screen(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /** The item as the server holds it for the token's user (favourite and like status). */
    static ContentDetailsItem onServer(StubBackend backend, String token, String uuid) {
        ContentDetailsInput input = new ContentDetailsInput();
        input.setContentUUID(uuid);
        ContentDetailsOutput out = backend.call(GetContentDetails.GetContentDetailsListener.class, ContentDetailsOutput.class,
                l -> new GetContentDetails(backend.context, token, input, "Phoenix_StatusContentDetails", l).execute());
        return (ContentDetailsItem) out.getData().getContentData().getContentList().get(0);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && clickable(view) != null) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.hasOnClickListeners() || view.getParent() instanceof AdapterView ? view : null;
    }
}
