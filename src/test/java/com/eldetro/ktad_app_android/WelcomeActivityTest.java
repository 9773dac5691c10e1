/*
 * Runs the login screen under Robolectric against fake servers held by the servers rule, whose
 * cloud field the tests seed before launch and inspect afterwards (users, outbox, news, version,
 * apk). Tests tap views by id, wait on background replies with AppTestSupport.waitUntil, and
 * assert on toasts, dialogs, started intents or the fake's stored data. Login, registration and
 * password reset share the same user and password fields, which type fills. serveUpdate is called
 * before startApp so the version check run at launch already sees the newer version and the
 * signature setup.
 */
package com.eldetro.ktad_app_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldetro.android.ytx.ECApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/**
	 * JUnit builds a new test instance, and with it a new rule, for each test method; tests reach
	 * the fake cloud through its cloud field.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void launcherShowsVersionOnSplashThenLoginForm_sameServerVersionOffersNothing() {
		// Snapshot of the live threads before launch, so the threads the login screen starts can
		// be told apart later.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() runs create, start and resume, so the splash layout with its version label is
		// already inflated when the label is read.
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.versionNumber)).getText().toString());

		// Advancing the paused main looper's clock by three seconds runs the delayed messages
		// queued so far, which brings up the login form whose views are checked below.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		for (int id : new int[] { R.id.login_user_txt, R.id.login_password, R.id.login_denglu_remenber,
				R.id.login_denglu, R.id.login_register_choice_button, R.id.login_config }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// once the login screen's own threads (news load, update check) are done, nothing is shown
		Set<Thread> started = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		// Keeps only threads that did not exist before launch.
		started.removeAll(before);
		// The name filter keeps only threads carrying Thread's default Thread-N names, leaving
		// framework and library threads out of the wait.
		started.removeIf(t -> !t.getName().startsWith("Thread-"));
		// The lambda may read started because the set is never reassigned; once these threads end,
		// their replies have been handled off the main thread.
		AppTestSupport.waitUntil(() -> started.stream().noneMatch(Thread::isAlive));
		// Their results reach the main thread as posted messages, so the looper is drained before
		// checking that neither a dialog nor a toast appeared; with matching versions nothing is
		// offered.
		ShadowLooper.idleMainLooper();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginLoadsDeviceListAndOpensMain_wrongPasswordOrEmptyFieldStays() {
		WelcomeActivity welcome = AppTestSupport.startApp();
		// An empty account is rejected on the click itself, so the toast is asserted without
		// waiting.
		type(welcome, R.id.login_user_txt, "");
		welcome.findViewById(R.id.login_denglu).performClick();
		assertEquals("请输入账号！", ShadowToast.getTextOfLatestToast());
		// The password field is still empty here, so the second local check fires.
		type(welcome, R.id.login_user_txt, "demo");
		welcome.findViewById(R.id.login_denglu).performClick();
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

		// A wrong password does reach the server; its rejection toast arrives from a background
		// reply, hence waitUntil, and no activity may have been started.
		type(welcome, R.id.login_password, "wrong1");
		welcome.findViewById(R.id.login_denglu).performClick();
		AppTestSupport.waitUntil(() -> "非法用户".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		assertFalse(welcome.isFinishing());

		type(welcome, R.id.login_password, "demo123");
		welcome.findViewById(R.id.login_denglu).performClick();
		// Only after MainActivity is reached are the values the login stored in ECApplication
		// read.
		AppTestSupport.nextActivity(welcome, MainActivity.class);
		ECApplication app = (ECApplication) welcome.getApplication();
		// do_getDeviceParams_count must read 2 after this login, and the first device loaded
		// carries the title asserted next.
		assertEquals(2, app.get_Snt().do_getDeviceParams_count());
		assertEquals("客厅主机", app.getAnfang_Devices().get(0).title);
		assertEquals("demo", app.getLogin_username());
		assertFalse("not asked to remember", app.getSharedPreferences("ktad_login_paramas", 0).contains("PASSWORD"));
	}

	@Test
	public void registerStoresAccountAndFillsUserName_existingNameRefused() {
		WelcomeActivity welcome = AppTestSupport.startApp();
		// The register choice button switches the form so the mailbox field and register button
		// are in use; register then fills all three fields.
		welcome.findViewById(R.id.login_register_choice_button).performClick();
		register(welcome, "newuser1", "secret77", "new@example.com");
		// On success the form returns to login with the new name already in the user field.
		AppTestSupport.waitUntil(() -> "账号注册成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("newuser1", text(welcome, R.id.login_user_txt));
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.login_denglu).getVisibility());
		CloudServer.User stored = servers.cloud.users.get("newuser1");
		// The fake stores CloudServer.md5 of the password, so the hash of secret77 is compared,
		// not the plain text.
		assertEquals(CloudServer.md5("secret77"), stored.password);
		assertEquals("new@example.com", stored.mail);

		// smsuser is already an account in the fake with password sms12345, the same one
		// ConfigTest logs in with; the refused registration must leave that stored hash unchanged.
		welcome.findViewById(R.id.login_register_choice_button).performClick();
		register(welcome, "smsuser", "secret77", "x@example.com");
		AppTestSupport.waitUntil(() -> "账号已存在!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(CloudServer.md5("sms12345"), servers.cloud.users.get("smsuser").password);
	}

	@Test
	public void forgotPasswordAsksServerWithAccountAndMail() {
		WelcomeActivity welcome = AppTestSupport.startApp();
		// The reset request takes the account from the user field and the address from the dialog.
		type(welcome, R.id.login_user_txt, "demo");
		forgot(welcome, "other@example.com"); // before any sign-in
		AppTestSupport.waitUntil(() -> "邮箱地址与原注册地址不一致!".equals(ShadowToast.getTextOfLatestToast()));
		// A mismatched address must not send any mail.
		assertTrue(servers.cloud.outbox.isEmpty());
		// A rejected sign-in with another password sits between the two reset requests; the later
		// request still succeeds.
		type(welcome, R.id.login_password, "forgot1");
		welcome.findViewById(R.id.login_denglu).performClick();
		AppTestSupport.waitUntil(() -> "非法用户".equals(ShadowToast.getTextOfLatestToast()));

		forgot(welcome, "demo@example.com");
		AppTestSupport.waitUntil(() -> "账号初始化完成，请查看邮箱!".equals(ShadowToast.getTextOfLatestToast()));
		// Each outbox entry is split on a space: element 0 is the recipient and element 1 the new
		// password, whose md5 the fake now stores for demo.
		String[] mail = servers.cloud.outbox.get(0).split(" ");
		assertEquals("demo@example.com", mail[0]);
		assertEquals(CloudServer.md5(mail[1]), servers.cloud.users.get("demo").password);
	}

	@Test
	public void newsTextShowsWhatNewsAddressServes() {
		// The news is seeded before launch because the login screen loads it while starting.
		servers.cloud.news.put("content", "今日停水通知");
		WelcomeActivity welcome = AppTestSupport.startApp();
		AppTestSupport.waitUntil(() -> text(welcome, R.id.news_item_content_text_view).length() > 0);
		// The view holds the served body as raw JSON text, so the test looks for the quoted key
		// and value pair rather than the bare message.
		assertTrue(text(welcome, R.id.news_item_content_text_view).contains("\"content\":\"今日停水通知\""));
	}

	@Test
	public void newerServerVersionOffersDownloadThatGoesToInstaller() throws Exception {
		// The archive signer passed here equals the signature serveUpdate gives the installed
		// package, so the download passes the signature comparison.
		File apk = serveUpdate(new Signature("30820102"));
		WelcomeActivity welcome = AppTestSupport.startApp();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本(1.1)，请及时更新！", shadowOf(offer).getMessage().toString());
		// Confirming the offer starts the download with a progress dialog, picked up as the latest
		// dialog right after.
		AppTestSupport.confirm();

		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		AppTestSupport.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
		// Max and progress both equal the 5000-byte length of the served APK once the download is
		// done and the installer intent started.
		assertEquals(5000, progress.getMax());
		assertEquals(5000, progress.getProgress());
		Intent install = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent points at the downloaded file, and its bytes match the served array,
		// including the 7 at index 4999.
		assertEquals(Uri.fromFile(apk), install.getData());
		assertArrayEquals(servers.cloud.apk, Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void updateSignedByAnotherKeyIsNotInstalled() {
		// A signer different from the installed one: only the failure toast appears, no installer
		// is started and the downloaded file is removed.
		File apk = serveUpdate(new Signature("30820199"));
		WelcomeActivity welcome = AppTestSupport.startApp();
		AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AppTestSupport.confirm();
		AppTestSupport.waitUntil(() -> "下载新版本失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(welcome).getNextStartedActivity());
		assertFalse(apk.exists());
	}

	@Test
	public void unansweredVersionCheckShowsToast() {
		// With the cloud fake stopped the version request gets no answer, which yields a toast
		// instead of an offer dialog.
		servers.cloud.stop();
		AppTestSupport.startApp();
		AppTestSupport.waitUntil(() -> "获取服务器更新信息失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backOnLoginScreenAsksBeforeExit() {
		WelcomeActivity welcome = AppTestSupport.startApp();
		// Only a key-down event is sent, and that is enough to open the exit confirmation.
		welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(exit).getMessage().toString());
		AppTestSupport.confirm();
		// Confirming exit kills the app's own process, which ShadowProcess records.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	/**
	 * Replaces the whole text of the EditText with this id; passing an empty string clears a
	 * field.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Expects the register form to be showing already, so callers tap login_register_choice_button
	 * first.
	 */
	private static void register(WelcomeActivity welcome, String user, String pass, String mail) {
		type(welcome, R.id.login_user_txt, user);
		type(welcome, R.id.login_password, pass);
		type(welcome, R.id.login_mailbox, mail);
		welcome.findViewById(R.id.login_register_button).performClick();
	}

	/**
	 * The forgot dialog's custom view is the EditText itself, so the address is set on it directly
	 * before confirming.
	 */
	private static void forgot(WelcomeActivity welcome, String mail) {
		welcome.findViewById(R.id.login_password_forgot).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ask).getView()).setText(mail);
		AppTestSupport.confirm();
	}

	// Server version 1.1 with a 5000-byte APK; the installed app is signed with 30820102, the
	// archive (Robolectric can't read a signature from the bytes) with the given signer.
	private File serveUpdate(Signature archiveSigner) {
		// 1.1 is newer than the 1.0 shown on the splash, so the launch check offers the update.
		servers.cloud.version = "1.1";
		servers.cloud.apk = new byte[5000];
		// Only the last byte is nonzero, so a zero-filled file of the right length would still
		// fail the byte comparison.
		servers.cloud.apk[4999] = 7;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The installed package's signature is fixed here so the app has a value to compare the
		// archive's signature with.
		shadowOf(pm).getInternalMutablePackageInfo(pkg).signatures = new Signature[] { new Signature("30820102") };
		File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "updata.apk");
		PackageInfo archive = new PackageInfo();
		archive.packageName = pkg;
		archive.signatures = new Signature[] { archiveSigner };
		// The archive info is registered for the exact updata.apk path in the files directory, so
		// PackageManager answers for the downloaded file; the same File is returned for the tests'
		// checks.
		shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
		return apk;
	}
}
