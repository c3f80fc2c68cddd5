package com.selmeto.tvapi;

import android.content.Context;

import com.selmeto.tvapi.controller.UserLogin;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.UserAuthResponse;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Starts the replacement server (stubs/) on a free port for each test, points the SDK at it, and
 * runs controllers until their listener receives the answer.
 */
public final class StubBackend extends ExternalResource {
    public StubServer server;
    public Context context;
    private final String template;

    public StubBackend() {
        this("phoenix");
    }

    /** A server answering the given template; the app under test (TestApplication) is pointed at it. */
    public StubBackend(String template) {
        this.template = template;
    }

    @Override
    protected void before() throws IOException {
        server = StubServer.start(0, template);
        System.setProperty("stub.baseUrl", server.baseUrl());
        SDKInitializer.initialize().setBaseUrl(server.baseUrl()).enableLogging(false);
        context = RuntimeEnvironment.getApplication();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("stub.baseUrl");
    }

    /**
     * Starts a controller with a listener of the given interface, idles the main looper until a
     * callback receives an argument of the answer's type, and returns that argument.
     */
    public <L, T> T call(Class<L> listener, Class<T> answer, Consumer<L> start) {
        AtomicReference<Object> result = new AtomicReference<>();
        L proxy = listener.cast(Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("hashCode") ? 0 : m.getName().equals("equals") ? p == args[0] : "listener";
            if (args != null) for (Object a : args) if (answer.isInstance(a)) result.compareAndSet(null, a);
            return null;
        }));
        start.accept(proxy);
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("No " + answer.getSimpleName() + " arrived");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return answer.cast(result.get());
    }

    /** Signs in through UserLogin and returns the access token (null when refused). */
    public String login(String email, String password) {
        UserLoginInput input = new UserLoginInput();
        input.setEmail(email);
        input.setPassword(password);
        UserAuthResponse r = call(UserLogin.UserLoginListener.class, UserAuthResponse.class, l -> new UserLogin(null, input, l).execute());
        return r.getCode() == 200 ? r.getData().getAccessToken() : null;
    }
}
