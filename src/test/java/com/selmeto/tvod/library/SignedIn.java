package com.selmeto.tvod.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selmeto.tvapi.StubBackend;
import com.selmeto.tvapi.controller.GetProfileList;
import com.selmeto.tvapi.output.ProfileItem;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvod.AppDriver;
import com.selmeto.tvod.R;

import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The seed viewer signed in, and the screen actions the library and profile tests share. */
final class SignedIn {
    private SignedIn() {
    }

    /**
     * Starts the app, signs the seed viewer in through the SDK, stores the answer as
     * UserAuthActivity.handleAuthSuccess does and opens what it opens (the profile selection);
     * returns the sign-in's access token.
     */
    static String start(StubBackend backend, AppDriver app, String template) {
        Activity main = app.start();
        String token = AppDriver.signIn(backend);
        main.startActivity(new Intent().setClassName(main, "com.selmeto.tvod." + template + ".ui.profile.ProfileSelectionActivity")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        app.settle();
        return token;
    }

    /** Clicks the shown item that holds the text, as the remote's select key would, and settles. */
    static void click(AppDriver app, String text) {
        View view = AppDriver.find(app.current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("No " + text + " in " + AppDriver.texts(app.current()));
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
        }
        app.settle();
    }

    static void click(AppDriver app, int id) {
        app.current().findViewById(id).performClick();
        app.settle();
    }

    /** The text of the last toast (the themes show their own toast layout). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMsg)).getText().toString();
    }

    /** The viewer's profiles on the server, by name. */
    static Map<String, ProfileItem> profiles(StubBackend backend, String token) {
        Map<String, ProfileItem> byName = new LinkedHashMap<>();
        for (ProfileItem p : backend.call(GetProfileList.GetProfileListListener.class, ProfileListOutput.class,
                l -> new GetProfileList(backend.context, token, "getProfileList", l).execute()).getData().getProfileItems()) {
            byName.put(p.getProfileName(), p);
        }
        return byName;
    }
}
