/*
 * Drives the app's start-up and account screens under Robolectric against the test `server`, then
 * checks both the screens and the server's store. `startProgram` walks the first run from splash
 * through the guide and a second splash to log-in. `logIn` types the credentials and returns the
 * home, and `minePage` with `clickOn` reaches the mine page's rows. Robolectric does not lay out
 * lists or pass results between screens on its own, so `tapRow` and `returnResult` do that. Tests
 * that seed the store change it before the first screen starts, so the app reads the changed data.
 */
package com.victor.android.oa.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.PreferenceUtils;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.activity.ChangePasswordActivity;
import com.victor.android.oa.ui.activity.LoginActivity;
import com.victor.android.oa.ui.activity.NormalCityListActivity;
import com.victor.android.oa.ui.activity.NormalProvinceListActivity;
import com.victor.android.oa.ui.activity.NormalSelectListActivity;
import com.victor.android.oa.ui.activity.PersonalActivity;
import com.victor.android.oa.ui.activity.RegisterActivity;
import com.victor.android.oa.ui.activity.ResetPasswordActivity;
import com.victor.android.oa.ui.activity.SplashActivity;
import com.victor.android.oa.ui.activity.UserInfoActivity;
import com.victor.android.oa.ui.activity.WebViewActivity;
import com.victor.android.oa.ui.activity.WelcomeGuideActivity;
import com.victor.android.oa.ui.fragment.NewMineFragment;
import com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout;
import com.victor.android.oa.ui.widget.dialog.RegisterSubmitDialog;
import com.victor.android.oa.ui.widget.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets `server`, screen starting, `next`, typing, clicking and waiting helpers from
 * `JobTestBase`; the store reads below show what the app sent.
 */
public class StartAndAccountJobsTest extends JobTestBase {

    /** First start: splash -> guide (pages, enter on the last) -> splash -> log-in screen. */
    private LoginActivity startProgram() throws Exception {
        // A splash started with no intent leads to the guide, which `startedScreen` asserts.
        SplashActivity splash = start(SplashActivity.class, null);
        WelcomeGuideActivity guide = startedScreen(splash, WelcomeGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // The enter button is hidden on the first page; checking this before paging shows it only
        // appears on the last page.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_enter).getVisibility());
        // Jumps straight to the last index, count minus one; with 3 pages this selects item 2.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        click(guide, R.id.btn_enter);
        // Entering starts a second splash, which must get past its permission request and delay
        // and then open log-in.
        return next(passSplash(next(guide, SplashActivity.class)), LoginActivity.class);
    }

    /** The screen a splash started, past its runtime-permission request. */
    private static <T extends Activity> T startedScreen(SplashActivity splash, Class<T> type) {
        // Intents without a component are skipped; the loop stops at the first screen intent, or
        // at null when none is left, and the test then fails on the next line.
        Intent started;
        do {
            started = shadowOf(splash).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return start(type, started);
    }

    /** Grants what the splash asks for, then waits until it moves on. */
    private static SplashActivity passSplash(SplashActivity splash) throws Exception {
        // Null when the splash asked for no permission, so the grant step is skipped.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            // Grants in the shadow application so later permission checks by the app also pass,
            // not only this callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            // A new int array is all zeros, and 0 is `PackageManager.PERMISSION_GRANTED`, so every
            // permission reads as granted.
            int[] granted = new int[asked.requestedPermissions.length];
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // The main looper's clock is paused; moving it 600 ms runs anything the splash posted with
        // a delay up to that long.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(splash::isFinishing);
        return splash;
    }

    private static MainActivity logIn(LoginActivity login, String user, String password) throws Exception {
        type(login, R.id.etAccount, user);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        // The log-in answer arrives later, so the screen finishing is the sign that it was
        // accepted; only then is the home started.
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }

    private static NewMineFragment minePage(MainActivity main) {
        // Finds the mine page among the fragments the home's pager has added; the test fails if
        // none is found.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewMineFragment) {
                return (NewMineFragment) page;
            }
        }
        throw new AssertionError("no mine page");
    }

    private static void clickOn(NewMineFragment mine, int id) {
        // `performClick` returns true only when a click listener handled the tap, so a row without
        // a listener fails here.
        assertTrue(mine.getView().findViewById(id).performClick());
        // Runs work the click posted, such as starting the next screen.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps row i of a list as a user does (the list is laid out first). */
    private static <T extends Activity> T tapRow(T activity, int list, int i) {
        android.support.v7.widget.RecyclerView rows = activity.findViewById(list);
        // A RecyclerView has no child views until it is measured and laid out. (0, 0) is an
        // UNSPECIFIED measure spec.
        rows.measure(0, 0);
        // 10000 px of height leaves room for many rows, so row i gets a view holder; without
        // layout `findViewHolderForAdapterPosition` returns null.
        rows.layout(0, 0, 1080, 10000);
        assertTrue(rows.findViewHolderForAdapterPosition(i).itemView.performClick());
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // The finished screen must have set its result and called finish before the result means
        // anything.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is the request the caller started, so the shadow can
        // match it to the caller's request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Searches every dialog shown so far and returns the first one of this type that is still
        // showing. It returns null when there is none, so dismissed dialogs do not count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void startShowsTheGuideOnceThenLogInAndAStoredUserGoesStraightHome() throws Exception {
        // Runs the whole first start, then logs in as the sales user.
        MainActivity main = logIn(startProgram(), "sale", "sale123");
        assertEquals(5, main.<ViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
        SlidingTabLayout tabs = main.findViewById(R.id.strip);
        // Tab 0 is selected at first, so its text colour is taken as the selected colour.
        int selected = tabs.getCustomTabView(0).getCurrentTextColor();
        assertNotEquals(selected, tabs.getCustomTabView(4).getCurrentTextColor());
        // Moving the pager to page 4 must move the selected colour to tab 4 and off tab 0.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(4);
        assertEquals(selected, tabs.getCustomTabView(4).getCurrentTextColor());
        assertNotEquals(selected, tabs.getCustomTabView(0).getCurrentTextColor());
        assertEquals("李销售", LoginUserData.getLoginUser().getName());
        // Finishing the home and starting a fresh splash checks the stored user. The splash must
        // then open the home directly, with no guide and no log-in.
        main.finish();
        SplashActivity splash = start(SplashActivity.class, null);
        next(passSplash(splash), MainActivity.class);
    }

    @Test
    public void logInButtonWaitsForBothTrimmedFields() {
        // Starts log-in directly, so the splash and guide are left out of this test.
        LoginActivity login = start(LoginActivity.class, null);
        View button = login.findViewById(R.id.btnLogin);
        type(login, R.id.etAccount, "sale");
        assertFalse(button.isEnabled());
        // Three spaces trim to empty, so the button stays disabled although the field is not
        // empty.
        type(login, R.id.etPassword, "   ");
        assertFalse(button.isEnabled());
        type(login, R.id.etPassword, "sale123");
        assertTrue(button.isEnabled());
    }

    @Test
    public void logInRefusesAnUnknownUserAndAWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.etAccount, "nobody");
        type(login, R.id.etPassword, "whatever1");
        click(login, R.id.btnLogin);
        waitForToast(login.getString(R.string.login_user_no_exist));
        // Only the account changes, to an existing user, so the same wrong password now fails the
        // password check instead of the user check.
        type(login, R.id.etAccount, "boss");
        click(login, R.id.btnLogin);
        waitForToast("密码错误");
        // A refused log-in leaves the screen open and stores no user.
        assertFalse(login.isFinishing());
        assertNull(LoginUserData.getLoginUser());
    }

    @Test
    public void logInWithTheServerUnreachableShowsAnError() throws Exception {
        // Stopping the server before the screen starts makes the log-in request fail to connect;
        // the expected toast is that error's message.
        server.stop();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.etAccount, "sale");
        type(login, R.id.etPassword, "sale123");
        click(login, R.id.btnLogin);
        waitForToast("Connection refused");
        assertFalse(login.isFinishing());
        assertNull(LoginUserData.getLoginUser());
    }

    @Test
    public void registerAFranchiseCompanyWithRegionAndJoinWay() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tvRegister);
        RegisterActivity form = next(login, RegisterActivity.class);
        type(form, R.id.et_company_name, "星河教育咨询有限公司");
        type(form, R.id.et_join_amount, "80000");
        type(form, R.id.et_manager, "周明");
        type(form, R.id.et_contact_tel, "0571-8888");
        type(form, R.id.et_mail, "zhouming@example.com");
        // Submit stays disabled with all text fields filled, because region and join way are still
        // empty.
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        click(form, R.id.tv_state);
        NormalProvinceListActivity provinces = next(form, NormalProvinceListActivity.class);
        // Row 5 of the province list opens the city list for that province.
        tapRow(provinces, R.id.rv_normal, 5);
        // The city screen's result goes first to the province screen, which then finishes and
        // hands the region on to the form.
        returnResult(provinces, tapRow(next(provinces, NormalCityListActivity.class), R.id.rv_normal, 1));
        returnResult(form, provinces);
        // A region alone still leaves submit disabled; the join way is needed too.
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        click(form, R.id.tv_join_way);
        // Join-way row 1 is picked and handed straight back to the form.
        returnResult(form, tapRow(next(form, NormalSelectListActivity.class), R.id.rv_normal, 1));
        assertEquals("浙江省 宁波市", ((TextView) form.findViewById(R.id.tv_state)).getText().toString());
        // The contact number is not a mobile number, so submitting only shows the phone hint and
        // the join list stays empty.
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.activity_login_login_phone_account_hint));
        assertTrue(server.store().list("joins").isEmpty());
        type(form, R.id.et_contact_tel, "13912345678");
        click(form, R.id.btn_submit);
        waitFor(() -> shown(RegisterSubmitDialog.class) != null);
        // The valid mobile lets the request through; the dialog showing means the store now holds
        // the join.
        JsonObject join = server.store().list("joins").get(0);
        // Five stored fields are joined with '|' so one assertion checks them all.
        assertEquals("星河教育咨询有限公司|宁波市|市级加盟商|2|13912345678", join.get("company_name").getAsString() + "|"
                + join.get("city").getAsString() + "|" + join.get("join_way").getAsString() + "|"
                + join.get("level").getAsString() + "|" + join.get("mobile").getAsString());
        // The dialog's button closes the registration screen.
        assertTrue(shown(RegisterSubmitDialog.class).findViewById(R.id.btn_submit).performClick());
        assertTrue(form.isFinishing());
    }

    @Test
    public void resetPasswordFromTheLogInScreen() throws Exception {
        // Changes the seeded password first, so the final check proves the reset wrote a new
        // value.
        server.store().find("users", "user_name", "finance").addProperty("password", "changed9");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tvForgetPassword);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        // The reset button stays disabled until an account is typed.
        assertFalse(reset.findViewById(R.id.btn_reset_password).isEnabled());
        type(reset, R.id.et_reset_password, "finance");
        click(reset, R.id.btn_reset_password);
        // The reset button opens a confirmation dialog; the reset only happens after its positive
        // button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(reset.getString(R.string.determine), ((TextView) confirm.findViewById(R.id.btn_positive)).getText());
        assertTrue(confirm.findViewById(R.id.btn_positive).performClick());
        waitForToast(reset.getString(R.string.reset_password_success));
        assertTrue(reset.isFinishing());
        // The reset password is the fixed value the server stores.
        assertEquals("123456", server.store().find("users", "user_name", "finance").get("password").getAsString());
    }

    @Test
    public void changePasswordChecksLengthEqualityAndTheOldPassword() throws Exception {
        MainActivity main = login("sale", "sale123");
        clickOn(minePage(main), R.id.rl_setting);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.rl_user_change_password);
        ChangePasswordActivity change = next(info, ChangePasswordActivity.class);
        type(change, R.id.et_original_pw, "sale123");
        // A new password of 5 characters fails the length check before any request is sent.
        type(change, R.id.et_new_pw, "abc12");
        type(change, R.id.et_confirm_pw, "abc12");
        click(change, R.id.btn_save);
        waitForToast(change.getString(R.string.changepwd_errorpassword));
        type(change, R.id.et_new_pw, "newpass88");
        // Confirmation differs by one character, so the equality check fails.
        type(change, R.id.et_confirm_pw, "newpass89");
        click(change, R.id.btn_save);
        waitForToast(change.getString(R.string.changepwd_confirm_no_equal));
        // The new passwords now match, so only the wrong old password is left, and the server
        // refuses it.
        type(change, R.id.et_original_pw, "wrong1");
        type(change, R.id.et_confirm_pw, "newpass88");
        click(change, R.id.btn_save);
        waitForToast("原密码错误");
        // Putting the right old password back passes every check; the store then holds the new
        // password.
        type(change, R.id.et_original_pw, "sale123");
        click(change, R.id.btn_save);
        waitForToast(change.getString(R.string.change_pw_success));
        assertTrue(change.isFinishing());
        assertEquals("newpass88", server.store().find("users", "user_name", "sale").get("password").getAsString());
    }

    @Test
    public void logOutGoesBackToLogInAndClosesTheHome() throws Exception {
        MainActivity main = login("boss", "boss123");
        waitForAnswers(); // the home's answers read the logged-in user and store it again
        clickOn(minePage(main), R.id.rl_setting);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.btn_user_logout);
        // Log-out opens log-in; handing the result to the home makes the home finish as well.
        next(info, LoginActivity.class);
        returnResult(main, info);
        assertTrue(main.isFinishing());
        assertNull(LoginUserData.getLoginUser());
    }

    @Test
    public void editMyProfileAndPortrait() throws Exception {
        MainActivity main = login("sale", "sale123");
        clickOn(minePage(main), R.id.tv_personnel);
        PersonalActivity personal = next(main, PersonalActivity.class);
        TextView phone = personal.findViewById(R.id.tv_phone);
        // The profile loads from the server; the phone field filling in shows it has arrived
        // before edits are typed.
        waitFor(() -> "13800000002".equals(phone.getText().toString()));
        type(personal, R.id.tv_reference_commission, "阿李");
        type(personal, R.id.tv_phone_copy, "13911112222");
        // Picking a portrait needs mounted storage and storage permissions, so both are set before
        // the head row is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(personal, R.id.rl_head);
        // The intent the head row started is taken here so the picker's answer can be matched to
        // it.
        Intent picker = shadowOf(personal).getNextStartedActivity();
        File photo = new File(personal.getCacheDir(), "portrait.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64x64 bitmap from a zeroed pixel array, written as PNG, gives the picker a real
            // image file.
            Bitmap.createBitmap(new int[64 * 64], 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers as the photo picker would, with the file path in the `SELECTED_PHOTOS` list.
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The app writes `img0.jpg` into its external cache from the picked photo; saving waits
        // until it exists.
        waitFor(() -> new File(personal.getExternalCacheDir(), "img0.jpg").exists());
        shadowOf(getMainLooper()).idle();
        shadowOf(personal).clickMenuItem(R.id.action_finish);
        waitFor(personal::isFinishing);
        JsonObject sale = server.store().find("users", "user_name", "sale");
        assertEquals("阿李|13911112222", sale.get("stage_name").getAsString() + "|" + sale.get("standby_mobile").getAsString());
        // The stored portrait must be a file URL on the test server: the base URL with "/api"
        // replaced by "/files/".
        assertTrue(sale.get("portrait").getAsString().startsWith(server.getBaseUrl().replace("/api", "/files/")));
        returnResult(main, personal);
    }

    @Test
    public void aNewerVersionInTheConfigOffersTheDownload() throws Exception {
        // The config's `name` is the offered version and `apk` its download URL; both are set
        // before start-up reads them.
        JsonObject config = server.store().setting("config").getAsJsonObject();
        config.addProperty("name", "1.2");
        config.addProperty("title", "发现新版本 1.2");
        config.addProperty("apk", server.getBaseUrl().replace("/api", "/files/oa-1.2.apk"));
        logIn(startProgram(), "sale", "sale123");
        Dialog update = shown(UpdateDialog.class);
        assertEquals("发现新版本 1.2", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        // The neutral button starts the download.
        assertTrue(update.findViewById(R.id.btn_neutral).performClick());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The download id saved under `downloadIdSavedTag` must point at the one queued request,
        // whose URI is the configured apk URL; -1 means none was saved.
        assertEquals(config.get("apk").getAsString(), shadowOf(shadowOf(downloads).getRequest(PreferenceUtils.getLong("downloadIdSavedTag", -1))).getUri().toString());
    }

    @Test
    public void aTwoDigitVersionPartIsNewer() throws Exception {
        // A first part of 10 must count as newer, so parts are compared as numbers, not as single
        // digits.
        server.store().setting("config").getAsJsonObject().addProperty("name", "10.0");
        logIn(startProgram(), "sale", "sale123");
        assertTrue(shown(UpdateDialog.class) != null);
    }

    @Test
    public void theSameVersionSaysItIsTheLatest() throws Exception {
        server.store().setting("config").getAsJsonObject().addProperty("name", "1.0");
        MainActivity main = logIn(startProgram(), "sale", "sale123");
        // No dialog at start-up; the manual check from the mine page then reports that this is the
        // latest version.
        assertNull(shown(UpdateDialog.class));
        clickOn(minePage(main), R.id.rl_version_update);
        waitForToast("已是最新版本");
    }

    @Test
    public void helpOpensTheWebPageWithTitleAndUrl() throws Exception {
        MainActivity main = login("finance", "finance123");
        clickOn(minePage(main), R.id.rl_help);
        WebViewActivity help = next(main, WebViewActivity.class);
        assertEquals(help.getString(R.string.help), title(help));
        // The help row opens the web screen with the help title and this fixed URL.
        assertEquals("http://help.example", shadowOf(help.<android.webkit.WebView>findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void exitNeedsTwoBackPressesWithinTwoSeconds() throws Exception {
        MainActivity main = login("admin", "admin123");
        // The first back press only shows the press-again toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 2.1 s passes the 2 s window, so the next press again counts as a first press and the
        // home stays open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // 1.5 s is inside the window opened by the previous press, so this press finishes the
        // home.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
