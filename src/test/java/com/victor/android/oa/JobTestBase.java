package com.victor.android.oa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.victor.android.oa.base.network.ApiConfig;
import com.victor.android.oa.stubserver.OfficeServer;
import com.victor.android.oa.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own screens under Robolectric against the server stand-in (stubs/server), started on
 * this machine for each test; ApiConfig's settings point the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected OfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = new OfficeServer();
        server.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        System.setProperty(ApiConfig.UPLOAD_URL_PROPERTY, server.getUploadUrl());
    }

    /** The app keeps the logged-in user and the config in static fields, which outlive a test's preferences. */
    @Before
    public void forgetCachedUserAndConfig() {
        com.victor.android.oa.model.LoginUserData.logout();
        com.victor.android.oa.model.Config.clearCache();
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a runnable it posts after a click has run; a test that ends right
     * after such a click drops that runnable, which would swallow the next test's first click.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the answers still on their way arrive while the stand-in is up, so none reaches the next test; then stops it. */
    @After
    public void stopServer() throws Exception {
        waitForAnswers();
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        server.stop();
    }

    /** Idles the main looper until the requests the app sent have all been answered (ApiClient's one client runs them). */
    protected static void waitForAnswers() throws Exception {
        java.lang.reflect.Field client = com.victor.android.oa.base.network.ApiClient.class.getDeclaredField("client");
        client.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor)
                ((com.loopj.android.http.AsyncHttpClient) client.get(null)).getThreadPool();
        waitFor(() -> requests.getActiveCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the stand-in answers on another thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the given one started, built and shown as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The titles of the items the screen's toolbar menu shows, each followed by "|". */
    protected static String menuShown(Activity activity) {
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            shown.append(menu.getItem(i).isVisible() ? menu.getItem(i).getTitle() + "|" : "");
        }
        return shown.toString();
    }

    /** Sends one func straight to the stand-in (to set up data a job starts from) and returns its answer. */
    protected com.google.gson.JsonObject serve(String func, String params) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl()).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("func=" + java.net.URLEncoder.encode(func, "UTF-8") + "&params="
                + java.net.URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    /** Logs in through the app's own log-in screen and returns the home screen it opens. */
    protected MainActivity login(String user, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.etAccount, user);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }
}
