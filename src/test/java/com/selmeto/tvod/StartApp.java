package com.selmeto.tvod;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.Socket;

import stubserver.StubServer;

/**
 * The app's start, as the README runs it (not part of the test suite):
 * mvn -B test -Dtest=StartApp [-Dtemplate=raiden]. Uses the server on localhost:8080, or starts
 * one in-process when none runs; prints the screen it reaches and saves target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Throwable {
        StubServer server = serverRunning() ? null : StubServer.start(8080, System.getProperty("template", "phoenix"));
        try {
            Activity screen = new AppDriver().start();
            System.out.println("Resumed activity: " + (screen == null ? "none" : screen.getClass().getName()));
            if (screen != null) {
                System.out.println("Texts: " + AppDriver.texts(screen));
                System.out.println("Screenshot: " + AppDriver.screenshot(screen, "start").getAbsolutePath());
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    private static boolean serverRunning() {
        try (Socket ignored = new Socket("localhost", 8080)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
