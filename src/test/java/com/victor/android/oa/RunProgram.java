/*
 * Drives the whole app from launch and prints what each screen shows. SplashActivity opens the
 * guide, the guide's enter button starts splash again, the granted permissions let splash move on
 * to log-in, and a successful log-in opens MainActivity, whose pages are visited one by one.
 * Screens are handed on only through the intents each activity starts, which next or startedBy
 * read back and build. The main looper is idled explicitly between steps so that posted and
 * delayed work runs. show and collect walk each view tree depth first and print its visible texts
 * on one line.
 */
package com.victor.android.oa;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.victor.android.oa.ui.activity.LoginActivity;
import com.victor.android.oa.ui.activity.SplashActivity;
import com.victor.android.oa.ui.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the program from SplashActivity under Robolectric against the
 * server stand-in (started on a free port of this machine), through the guide and the log-in
 * (system properties oa.user / oa.password, default sale / sale123) to the home, and prints what
 * each screen shows. Its name does not match Surefire's test patterns, so a plain `mvn test` skips it:
 * mvn -B test -Dtest=RunProgram -Dsurefire.failIfNoSpecifiedTests=false [-Doa.user=boss -Doa.password=boss123]
 */
public class RunProgram extends JobTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("Server stand-in at " + server.getBaseUrl());
        // startedBy skips started intents that have no component, so the guide is found even when
        // splash started other intents first.
        SplashActivity splash = start(SplashActivity.class, null);
        WelcomeGuideActivity guide = startedBy(splash, WelcomeGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        show("Guide (" + pages.getAdapter().getCount() + " picture pages, at the first)", guide);
        // Jumps to the last guide page before its enter button is pressed.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        show("Guide, last page", guide);
        click(guide, R.id.btn_enter);

        splash = next(guide, SplashActivity.class);
        show("Splash", splash);
        // No system dialog runs here, so the test grants splash's requested permissions on the
        // shadow application and replays the answer. The zero-filled results array means
        // PERMISSION_GRANTED for each permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        System.out.println("   asks for " + String.join(", ", asked.requestedPermissions) + ": granted");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Advances the looper clock by 600 ms so that work splash posted with a delay can run,
        // then waits for splash to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(splash::isFinishing);

        LoginActivity login = next(splash, LoginActivity.class);
        show("Log-in", login);
        String user = System.getProperty("oa.user", "sale");
        type(login, R.id.etAccount, user);
        type(login, R.id.etPassword, System.getProperty("oa.password", "sale123"));
        System.out.println("   typed user " + user + " and the password, tapped log-in");
        click(login, R.id.btnLogin);
        // Either outcome ends the wait: the log-in screen finishing on success, or a toast on
        // refusal. A refusal prints the toast and ends the run without failing it.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        if (!login.isFinishing()) {
            System.out.println("   log-in refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }

        MainActivity main = next(login, MainActivity.class);
        ViewPager home = main.findViewById(R.id.viewpager);
        // Selects each home page in turn. settle lets the page's requests and lists catch up, and
        // the page's fragment is fetched from the adapter so its own view can be printed apart
        // from the main window.
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            home.setCurrentItem(i);
            settle();
            Fragment page = (Fragment) home.getAdapter().instantiateItem(home, i);
            show("Home, tab " + (i + 1) + " (" + page.getClass().getSimpleName() + ")", main);
            show("   page", page.getView());
        }
        // Prints every dialog still showing over the home, except the app's progress dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof com.victor.android.oa.base.view.ProgressDialog)) {
                show("Dialog over the home", dialog.getWindow().getDecorView());
            }
        }
        // The run's single assertion: the home is still open after every page has been visited.
        assertTrue(!main.isFinishing());
    }

    /** Lets the pages' requests answer and the lists lay out (bounded). */
    private static void settle() throws Exception {
        // 30 rounds of 50 ms of looper time plus 20 ms of real sleep: about 1.5 s of clock and 0.6
        // s of wall time for answers from the server thread to land.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static <T extends Activity> T startedBy(Activity from, Class<T> type) {
        android.content.Intent started;
        // Loops past started intents whose component is null; a null intent ends the loop, and the
        // assertion below then fails.
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        assertTrue("no " + type.getSimpleName(), started != null && started.getComponent().getClassName().equals(type.getName()));
        return start(type, started);
    }

    private static void show(String screen, Activity activity) {
        show(screen, activity.getWindow().getDecorView());
    }

    private static void show(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(screen + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }

    /** Visible texts in screen order; an empty field shows its hint in brackets. The home's pages are shown one by one. */
    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped. The home's pager is skipped too, because run prints its
        // pages separately.
        if (view.getVisibility() != View.VISIBLE || view.getId() == R.id.viewpager) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (!TextUtils.isEmpty(text)) {
                // Newlines are flattened so each screen's texts stay on one printed line.
                texts.add(text.toString().replace('\n', ' '));
            } else if (view instanceof EditText && !TextUtils.isEmpty(hint)) {
                texts.add("[" + hint + "]");
            }
        }
        // Children are visited in index order, which gives depth-first screen order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
