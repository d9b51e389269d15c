/*
 * Drives the app's account screens end to end under Robolectric. Each test starts at HomeActivity
 * through AppDriver, reaches a screen the way a user would, then types and taps. It then checks
 * toasts, the next started activity, SharedPreferenceUtil values and the records in the
 * backendstub Store held by driver.server. The first group runs the successful jobs: login,
 * register, password reset and profile edits. The second group checks the validation messages and
 * failure paths those jobs rest on. Server answers arrive asynchronously, so they are polled with
 * driver.waitFor. Checks done on the main thread are asserted right after a tap, because the tap
 * helper idles the looper; myTab sets the shared fields home and my for the helpers built on it.
 */
package com.cyrano.taozhihui;

import static com.cyrano.taozhihui.testing.AppDriver.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrano.taozhihui.app.ui.activity.LoginActivity;
import com.cyrano.taozhihui.app.ui.activity.RegisterActivity;
import com.cyrano.taozhihui.app.ui.activity.ResetUserActivity;
import com.cyrano.taozhihui.app.ui.activity.SettingActivity;
import com.cyrano.taozhihui.app.ui.activity.UserCenterEditActivity;
import com.cyrano.taozhihui.app.ui.activity.UserInfoActivity;
import com.cyrano.taozhihui.app.ui.activity.WebViewActivity;
import com.cyrano.taozhihui.mvp.ui.activity.HomeActivity;
import com.cyrano.taozhihui.mvp.ui.widget.MyFragmentTabHost;
import com.cyrano.taozhihui.testing.AppDriver;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import backendstub.Store;

/** The "my" tab and the account, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * ZHANG and LI are registered accounts in the Store and start with the same password, which
     * later checks compare against each other; NEW is unregistered until a test registers it or
     * moves a number to it.
     */
    private static final String ZHANG = "13800138000", LI = "13900139000", NEW = "13700137000";
    /**
     * One driver per test, built in setUp and stopped in tearDown.
     */
    private AppDriver driver;
    /**
     * Set by myTab; the tab-host checks after login read it.
     */
    private HomeActivity home;
    private View my; // the my tab (the home tab has views with the same ids)

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when an assertion fails, so the driver's server and activities are
        // always shut down before the next test.
        driver.stop();
    }

    // ---- the jobs ----

    @Test
    public void myTabEntriesAskForLoginUntilLoggedIn() {
        // The test starts logged out, so the my tab shows the login placeholder and an empty
        // organisation name.
        myTab();
        assertEquals("登录/注册", text(my, R.id.tv_my_login_name));
        assertEquals("", text(my, R.id.tv_org_name));
        // Every entry that needs an account; each one must refuse with the log-in toast and start
        // LoginActivity with the extra from=120.
        int[] gated = {R.id.my_person_CIV, R.id.iv_message, R.id.rl_my_collect, R.id.rl_my_attestation,
                R.id.rl_my_order, R.id.ll_my_buy_order, R.id.ll_my_ask_order, R.id.rl_my_ask_buy};
        for (int id : gated) {
            // Clears the previous iteration's toast, so a tap that shows no toast fails the
            // assertion instead of passing on stale text.
            ShadowToast.reset();
            tap(my, id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent from Robolectric's queue, so each
            // iteration reads only the start caused by its own tap.
            Intent next = shadowOf(driver.app).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(120, next.getIntExtra("from", 0));
        }
        // Settings is the one entry that opens without an account.
        tap(my, R.id.rl_my_setting);
        assertTrue(driver.follow() instanceof SettingActivity);
    }

    @Test
    public void logInFromTheMyTabAndBackToTheSummary() {
        myTab();
        tap(my, R.id.my_person_CIV);
        LoginActivity login = driver.follow();
        type(login, R.id.et_phone, ZHANG);
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.text_login);
        // Login finishes its screen only after the server answers, so the test polls instead of
        // asserting at once.
        driver.waitFor("the login screen to close", login::isFinishing);
        // its result (120) is not acted on: the user is back on the my tab, which refreshes on resume
        assertSame(home, driver.current());
        // The tab host is still on index 3, the my tab.
        assertEquals(3, ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).getCurrentTab());
        // The organisation name appears only after the refreshed user data arrives, so this wait
        // also orders the checks that follow.
        driver.waitForText("北京云朵科技有限公司");
        assertEquals("张三", text(my, R.id.tv_my_login_name));
        driver.waitFor("the collect count", () -> text(my, R.id.tv_collect_count).equals("3"));
        driver.waitFor("the unread dot", () -> my.findViewById(R.id.view_red_dot).getVisibility() == View.VISIBLE);
        // Login keeps the typed password as-is under PUBLIC_PASSWORD and the Store's form (see
        // hash) under PASSWORD. It also keeps a masked phone, the address, the avatar URL and a
        // token.
        SharedPreferenceUtil p = SharedPreferenceUtil.getInstance();
        assertEquals("abc12345", p.getString("PUBLIC_PASSWORD", ""));
        assertEquals(store().userByPhone(ZHANG).password, p.getString("PASSWORD", ""));
        assertEquals("138****8000", p.getString("PRIVACY_NAME", ""));
        assertEquals("北京市海淀区中关村大街1号", p.getString("ADDRESS", ""));
        assertEquals(store().userByPhone(ZHANG).picture, p.getString("USER_HEARD_URL", ""));
        assertFalse(p.getString("TOKEN", "").isEmpty());
    }

    @Test
    public void registerWithTheCodeFromTheServer() throws Exception {
        RegisterActivity reg = register();
        // The agreement link opens WebViewActivity; only the end of the loaded URL is checked.
        tap(reg, R.id.register_expert_protocol_tv);
        WebViewActivity web = driver.follow();
        assertTrue(AppDriver.texts(web).contains("用户协议"));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/xy.jsp"));
        // Back returns to the same register form, so the fields typed next go to reg.
        driver.back();
        type(reg, R.id.et_phone, NEW);
        tap(reg, R.id.tv_register_code);
        // The code request goes through the server, so its toast is polled; the code itself is
        // then read straight from the Store, which keeps it per phone.
        waitForToast("验证码已发送");
        type(reg, R.id.et_code, store().verifyCode(NEW));
        type(reg, R.id.et_password, "pass1234");
        tap(reg, R.id.register_expert_protocol_cb);
        tap(reg, R.id.text_register);
        driver.waitFor("the register screen to close", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The Store holds the hashed form, not the plain password.
        assertEquals(hash("pass1234"), store().userByPhone(NEW).password);
    }

    @Test
    public void resetAForgottenPasswordInThreeSteps() throws Exception {
        ResetUserActivity reset = reset();
        type(reset, R.id.et_phone_1, LI);
        // After Next, step two is shown with the phone echoed, and the code is requested without
        // another tap, hence the code-sent toast.
        tap(reset, R.id.text_next_1);
        assertTrue(reset.findViewById(R.id.ll_layout_reset_2).isShown());
        assertEquals(LI, text(reset, R.id.tv_phone_2));
        waitForToast("验证码已发送");
        type(reset, R.id.et_code_2, store().verifyCode(LI));
        tap(reset, R.id.text_next_2);
        assertTrue(reset.findViewById(R.id.ll_layout_reset_3).isShown());
        type(reset, R.id.et_news_password_3, "new12345");
        tap(reset, R.id.text_next_3);
        driver.waitFor("the reset screen to close", reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // LI's stored password becomes the hash of the new one.
        assertEquals(hash("new12345"), store().userByPhone(LI).password);
    }

    @Test
    public void changeTheAvatar() throws Exception {
        UserInfoActivity info = userInfo(ZHANG);
        assertTrue(AppDriver.texts(info).containsAll(Arrays.asList("张三", "北京市海淀区中关村大街1号")));
        // PNG bytes kept as Base64, so the exact bytes written to the picked file can be compared
        // with what the server received.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        pickAvatar(info, png);
        // The upload replaces the Store's picture with a URL under /uploads/; until then the
        // original value is still there.
        driver.waitFor("the upload", () -> store().userByPhone(ZHANG).picture.contains("/uploads/"));
        String url = store().userByPhone(ZHANG).picture;
        assertArrayEquals(png, store().uploaded(url));
        // The preference changes only after the server answers, so it is polled; url is captured
        // once as an effectively final local for the lambda.
        driver.waitFor("the new avatar stored", () -> url.equals(SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL", "")));
    }

    @Test
    public void changeTheNickname() {
        UserInfoActivity info = userInfo(ZHANG);
        tap(info, R.id.rl_user_nick_name);
        UserCenterEditActivity edit = driver.follow();
        // The editor opens prefilled with the current nickname.
        assertEquals("张三", text(edit, R.id.et_nick_name));
        type(edit, R.id.et_nick_name, "王五");
        commit(edit);
        // Committing returns to the same UserInfoActivity instance, which shows the new name once
        // the server call completes.
        assertSame(info, driver.current());
        driver.waitFor("the new nickname", () -> text(info, R.id.tv_user_nick_name).equals("王五"));
        assertEquals("王五", store().userByPhone(ZHANG).nickname);
    }

    @Test
    public void changeThePassword() throws Exception {
        UserCenterEditActivity edit = editRow(ZHANG, R.id.rl_user_edit_password);
        type(edit, R.id.et_user_old_password, "abc12345");
        type(edit, R.id.et_user_new_password, "new12345");
        commit(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(hash("new12345"), store().userByPhone(ZHANG).password);
        // Both the server copy and the local PASSWORD preference hold hash("new12345").
        assertEquals(hash("new12345"), SharedPreferenceUtil.getInstance().getString("PASSWORD", ""));
    }

    @Test
    public void changeThePhoneNumber() {
        UserCenterEditActivity edit = editRow(ZHANG, R.id.rl_user_phone_num);
        type(edit, R.id.et_phone_num, NEW);
        // A code must first be requested for the new number; the server answers asynchronously.
        tap(edit, R.id.tv_register_code);
        waitForToast("验证码已发送");
        type(edit, R.id.et_code, store().verifyCode(NEW));
        commit(edit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The number moves rather than making a new account: ZHANG no longer resolves, and NEW
        // maps to the same user id 1001.
        assertNull(store().userByPhone(ZHANG));
        assertEquals("1001", store().userByPhone(NEW).id);
        driver.current();
        driver.waitFor("the new phone", () -> text(driver.current(), R.id.tv_user_phone_num).equals("137****7000"));
    }

    @Test
    public void addAndEditTheDeliveryAddress() {
        UserInfoActivity info = userInfo(LI);
        // The add link is used first; the edit link is used below once an address exists.
        tap(info, R.id.tv_add_address);
        UserCenterEditActivity edit = driver.follow();
        type(edit, R.id.et_user_name, "李四");
        type(edit, R.id.et_user_phone_num, "13900139001");
        type(edit, R.id.et_user_address, "上海市浦东新区世纪大道2号");
        commit(edit);
        driver.current();
        driver.waitForText("上海市浦东新区世纪大道2号");
        // The address record is looked up by the account phone LI, while its phoneNum is the
        // contact number typed into the form.
        assertEquals("13900139001", store().addressOf(LI).phoneNum);
        tap(info, R.id.tv_edit_address);
        // The second visit opens the editor prefilled from the saved address.
        edit = driver.follow();
        assertEquals("李四", text(edit, R.id.et_user_name));
        assertEquals("13900139001", text(edit, R.id.et_user_phone_num));
        type(edit, R.id.et_user_address, "上海市黄浦区南京东路3号");
        commit(edit);
        assertEquals("上海市黄浦区南京东路3号", store().addressOf(LI).address);
    }

    // ---- the checks and error paths they rest on ----

    @Test
    public void loginChecksThePhoneThePasswordAndTheServerAnswer() throws Exception {
        myTab();
        tap(my, R.id.tv_my_login_name);
        LoginActivity login = driver.follow();
        // With both boxes empty, the phone is checked first, so the toasts come in the order of
        // the checks.
        tap(login, R.id.text_login);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, ZHANG);
        tap(login, R.id.text_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong123");
        tap(login, R.id.text_login);
        // A wrong password is refused by the server, so this toast is polled.
        waitForToast("密码错误");
        // no server: the error is logged and told
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        type(login, R.id.et_password, "abc12345");
        tap(login, R.id.text_login);
        // The failure is detected through the activity's log under its class name, whose message
        // starts with onError.
        driver.waitFor("the failure", () -> ShadowLog.getLogsForTag("LoginActivity").stream().anyMatch(l -> l.msg.startsWith("onError")));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // After the failure the screen stays open and no token is saved.
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtil.getInstance().getString("TOKEN", ""));
    }

    @Test
    public void registerChecksTheAgreementTheCodeAndThePassword() {
        RegisterActivity reg = register();
        tap(reg, R.id.text_register);
        // The agreement is checked before anything else, even with every field empty.
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(reg, R.id.register_expert_protocol_cb);
        tap(reg, R.id.text_register);
        // With no code requested yet, registering reports the code as expired.
        assertEquals("验证码已失效，请重新获取", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, ZHANG);
        tap(reg, R.id.tv_register_code);
        // A registered phone is refused when it asks for a code.
        waitForToast("该手机号已注册");
        type(reg, R.id.et_phone, NEW);
        tap(reg, R.id.tv_register_code);
        waitForToast("验证码已发送");
        // Once a code is sent, the request button stays disabled while its countdown runs.
        assertFalse(reg.findViewById(R.id.tv_register_code).isEnabled());
        type(reg, R.id.et_phone, "13700137001");
        // With a different number and no code typed, the check reports an incorrect code.
        tap(reg, R.id.text_register);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_phone, NEW);
        // Eight letters with no digit break the letters-and-digits rule.
        type(reg, R.id.et_password, "abcdefgh");
        tap(reg, R.id.text_register);
        assertEquals("密码为6-16位字母和数字组合", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_password, "pass1234");
        // A five-character code is refused.
        type(reg, R.id.et_code, "12345");
        tap(reg, R.id.text_register);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_code, store().verifyCode(NEW));
        // idleFor advances the main looper's clock by 171 seconds and runs every task that falls
        // due. This lets the countdown end: the button offers a new code and the old one counts as
        // expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(171));
        assertEquals("重新获取验证码", text(reg, R.id.tv_register_code));
        tap(reg, R.id.text_register);
        assertEquals("验证码已失效，请重新获取", ShadowToast.getTextOfLatestToast());
        // None of the refusals created an account.
        assertNull(store().userByPhone(NEW));
    }

    @Test
    public void resetChecksThePhoneTheCodeAndThePassword() {
        ResetUserActivity reset = reset();
        // Ten digits keep the form on step one.
        type(reset, R.id.et_phone_1, "1390013900");
        tap(reset, R.id.text_next_1);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.findViewById(R.id.ll_layout_reset_1).isShown());
        type(reset, R.id.et_phone_1, NEW);
        tap(reset, R.id.text_next_1);
        // An unregistered number is refused by the server.
        waitForToast("该手机号未注册");
        // After back, the reset screen is still on step one.
        driver.back();
        assertTrue(reset.findViewById(R.id.ll_layout_reset_1).isShown());
        type(reset, R.id.et_phone_1, LI);
        tap(reset, R.id.text_next_1);
        waitForToast("验证码已发送");
        type(reset, R.id.et_code_2, "12345");
        tap(reset, R.id.text_next_2);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_code_2, store().verifyCode(LI));
        tap(reset, R.id.text_next_2);
        // Digits only fail the letters-and-digits rule.
        type(reset, R.id.et_news_password_3, "12345678");
        tap(reset, R.id.text_next_3);
        assertEquals("密码为6-16位字母和数字组合", ShadowToast.getTextOfLatestToast());
        // LI's password is unchanged, still equal to ZHANG's.
        assertEquals(store().userByPhone(ZHANG).password, store().userByPhone(LI).password);
    }

    @Test
    public void passwordChangeChecksTheOldPasswordLocallyAndTheNewOne() {
        UserCenterEditActivity edit = editRow(ZHANG, R.id.rl_user_edit_password);
        type(edit, R.id.et_user_old_password, "abc12345");
        tap(edit, R.id.toolbar_right);
        // With only the old password filled, the new one is asked for.
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // The wrong old password is reported right after the tap, with no polling.
        type(edit, R.id.et_user_old_password, "abc123456");
        type(edit, R.id.et_user_new_password, "new12345");
        tap(edit, R.id.toolbar_right);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_user_old_password, "abc12345");
        // Letters only fail the new-password rule.
        type(edit, R.id.et_user_new_password, "newpassword");
        tap(edit, R.id.toolbar_right);
        assertEquals("密码为6-16位字母和数字组合", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // ZHANG's password still matches LI's, so nothing was saved.
        assertEquals(store().userByPhone(LI).password, store().userByPhone(ZHANG).password);
    }

    @Test
    public void phoneChangeChecksTheNumberAndTheCode() {
        UserCenterEditActivity edit = editRow(ZHANG, R.id.rl_user_phone_num);
        // Requesting a code with the number box empty is refused as a bad number.
        tap(edit, R.id.tv_register_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_phone_num, NEW);
        // Saving with no code typed is refused.
        tap(edit, R.id.toolbar_right);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // LI is taken, so its code request is refused by the server.
        type(edit, R.id.et_phone_num, LI);
        tap(edit, R.id.tv_register_code);
        waitForToast("该手机号已注册");
        type(edit, R.id.et_phone_num, NEW);
        tap(edit, R.id.tv_register_code);
        waitForToast("验证码已发送");
        type(edit, R.id.et_code, "12345");
        tap(edit, R.id.toolbar_right);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_code, store().verifyCode(NEW));
        // The right code with a number one digit off is refused, so a code works only for the
        // number it was sent to.
        type(edit, R.id.et_phone_num, "13700137001");
        tap(edit, R.id.toolbar_right);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // ZHANG still owns id 1001.
        assertEquals("1001", store().userByPhone(ZHANG).id);
    }

    @Test
    public void nicknameAndAddressChecks() {
        UserInfoActivity info = userInfo(ZHANG);
        tap(info, R.id.rl_user_nick_name);
        UserCenterEditActivity edit = driver.follow();
        // An empty nickname is refused.
        type(edit, R.id.et_nick_name, "");
        tap(edit, R.id.toolbar_right);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Back to the profile, to open the address editor.
        driver.back();
        tap(info, R.id.tv_edit_address);
        edit = driver.follow();
        // A ten-digit contact phone is refused.
        type(edit, R.id.et_user_phone_num, "1380013800");
        tap(edit, R.id.toolbar_right);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // With all three fields blank, the editor closes without saving: the Store keeps the
        // nickname and the address phone.
        for (int id : new int[]{R.id.et_user_name, R.id.et_user_phone_num, R.id.et_user_address}) type(edit, id, "");
        tap(edit, R.id.toolbar_right);
        assertTrue(edit.isFinishing());
        assertEquals("张三", store().userByPhone(ZHANG).nickname);
        assertEquals(ZHANG, store().addressOf(ZHANG).phoneNum);
    }

    @Test
    public void aTokenTheServerRefusesLogsTheUserOut() {
        UserInfoActivity info = userInfo(ZHANG);
        // The avatar URL is remembered so the refused upload can be shown to leave it unchanged.
        String avatar = SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL", "");
        // The server does not know this token, so every request from here on is refused as not
        // logged in.
        SharedPreferenceUtil.getInstance().putString("TOKEN", "expired");
        pickAvatar(info, new byte[]{1, 2, 3});
        waitForToast("用户未登录");
        assertEquals(avatar, SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL", ""));
        // the profile refreshes on resume: the server refuses, the app opens the login screen
        tap(info, R.id.rl_user_nick_name);
        driver.follow();
        // Reset so the wait below sees the toast caused by coming back, not the one from the
        // upload.
        ShadowToast.reset();
        driver.back();
        waitForToast("用户未登录");
        // The refusal also starts LoginActivity.
        assertTrue(driver.follow() instanceof LoginActivity);
        ShadowToast.reset();
        driver.back();
        waitForToast("用户未登录"); // back on the profile, it asks again and is refused again
        // Drops the queued starts, so the next follow sees only what the row tap starts.
        driver.dropStarts();
        tap(info, R.id.rl_user_nick_name);
        // After the refusals, tapping a row no longer opens the editor: it shows the offline toast
        // and starts LoginActivity.
        assertEquals("账号已下线，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.follow() instanceof LoginActivity);
        driver.back();
        driver.dropStarts();
        // back on the my tab, its requests are refused too: the token is dropped
        driver.back();
        // The my tab's refused requests clear TOKEN, which is polled because they are
        // asynchronous.
        driver.waitFor("the token dropped", () -> SharedPreferenceUtil.getInstance().getString("TOKEN", "").isEmpty());
    }

    // ---- helpers ----

    private Store store() {
        return driver.server.store();
    }

    private void myTab() {
        // Each call opens home afresh and switches it to index 3. Starts queued while opening are
        // dropped, so a test's first follow sees its own tap.
        home = driver.openHome();
        ((MyFragmentTabHost) home.findViewById(R.id.main_tab)).setCurrentTab(3);
        driver.dropStarts();
        // The fragment is found by its tag; later lookups go through this view rather than through
        // home.
        my = home.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    private RegisterActivity register() {
        // Reaches registration as a user does: the login name opens LoginActivity, whose toolbar
        // action opens RegisterActivity.
        myTab();
        tap(my, R.id.tv_my_login_name);
        tap(driver.follow(), R.id.toolbar_right);
        return driver.follow();
    }

    private ResetUserActivity reset() {
        myTab();
        tap(my, R.id.tv_my_login_name);
        // The reset link on the login screen opens ResetUserActivity.
        tap(driver.follow(), R.id.tv_reset_password);
        return driver.follow();
    }

    private UserInfoActivity userInfo(String phone) {
        // Logs in through the driver before home opens, so the my tab shows the account.
        driver.loginAs(phone);
        myTab();
        tap(my, R.id.my_person_CIV);
        UserInfoActivity info = driver.follow();
        // Waits for the masked phone, which shows the profile has loaded: the first three digits,
        // four stars, then the digits from index 7 on. For example, 13800138000 becomes
        // 138****8000.
        driver.waitForText(phone.substring(0, 3) + "****" + phone.substring(7));
        return info;
    }

    private UserCenterEditActivity editRow(String phone, int row) {
        tap(userInfo(phone), row);
        return driver.follow();
    }

    /** Taps the avatar row and answers the system picker with a file:// Uri of these bytes. */
    private void pickAvatar(UserInfoActivity info, byte[] image) {
        tap(info, R.id.rl_user_info_header);
        // The tap starts the system picker for a result; the intent is read back so it can be
        // answered below.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(info.getCacheDir(), "me.png");
        try {
            Files.write(file.toPath(), image);
        } catch (java.io.IOException e) {
            // An I/O failure fails the test here, so callers need not declare IOException.
            throw new AssertionError(e);
        }
        // receiveResult delivers RESULT_OK with the Uri, as if the picker had returned, which
        // starts the upload.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void commit(UserCenterEditActivity edit) {
        tap(edit, R.id.toolbar_right);
        // Saving goes through the server, so the test waits until the editor finishes.
        driver.waitFor("the edit screen to close", edit::isFinishing);
    }

    private void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    /** Taps a view, then runs the looper (ButterKnife ignores a second tap until it has). */
    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        driver.idle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The view at id must be a TextView; its current text is returned.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void waitForToast(String text) {
        // Polls until the latest toast has exactly this text. An earlier equal toast satisfies it
        // at once, so callers reset ShadowToast when that matters.
        driver.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the form the Store keeps for a password: the MD5 digest as lowercase hex (32
     * characters), then Base64 of those characters' bytes (44 characters ending in one '=').
     */
    private static String hash(String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x keeps leading zeros, so byte 0x0a adds "0a" and the hex is always 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return Base64.getEncoder().encodeToString(hex.toString().getBytes("UTF-8"));
    }
}
