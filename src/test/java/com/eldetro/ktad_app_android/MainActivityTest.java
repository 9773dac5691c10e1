/*
 * Tests MainActivity after a login against the rule's servers. The helpers work together: choose
 * opens the ResideMenu on the left and clicks the item with the given title. page idles the looper
 * and returns the fragment in main_fragment, and menuItem and textIn find menu entries by their
 * text. The tests cover menu navigation, the home tiles, the service page's back button, the SMS
 * code that guards two sections, remembered login with exit, and VoIP sign-in with kick-off.
 */
package com.eldetro.ktad_app_android;

import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static com.eldetro.ktad_app_android.AppTestSupport.nextActivity;
import static com.eldetro.ktad_app_android.AppTestSupport.startApp;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eldetro.android.ytx.common.CCPAppManager;
import com.eldetro.android.ytx.ui.SDKCoreHelper;
import com.eldetro.ktad_app_android.content.Config;
import com.eldetro.ktad_app_android.content.HealthUser;
import com.eldetro.ktad_app_android.content.Home;
import com.eldetro.ktad_app_android.content.Info;
import com.eldetro.ktad_app_android.content.Security;
import com.eldetro.ktad_app_android.content.Service;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.yuntongxun.ecsdk.ECDevice;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void sideMenuPutsEachPageInMainFragment() {
		MainActivity main = login("demo", "demo123");
		assertTrue(page(main) instanceof Home);
		// Each row holds a button on the current page, the menu title to pick and the fragment
		// class expected. The six rows lead through every page and back to Home.
		Object[][] steps = { { R.id.home_imageView1, "安全", Security.class }, { R.id.security_imageView1, "健康", HealthUser.class },
				{ R.id.health_imageView1, "服务", Service.class }, { R.id.service_imageView1, "信息", Info.class },
				{ R.id.info_imageView1, "设置", Config.class }, { R.id.config_imageView1, "首页", Home.class } };
		for (Object[] step : steps) {
			page(main).getView().findViewById((Integer) step[0]).performClick();
			// The page button opened the menu, which shows the user name demo.
			assertNotNull("user title", textIn(main.getResideMenu(), "demo"));
			menuItem(main, (String) step[1]).performClick();
			assertEquals(step[2], page(main).getClass());
			// Choosing an item closes the menu, so no item is found afterwards.
			assertNull("menu closed", menuItem(main, "首页"));
		}
	}

	@Test
	public void homeTilesOpenTheSectionOfTheirPair() {
		MainActivity main = login("demo", "demo123");
		// Eight tiles in pairs, and both tiles of a pair open the same section; for example tiles
		// 4 and 5 both open Service.
		Class<?>[] opens = { Security.class, Security.class, HealthUser.class, HealthUser.class, Service.class, Service.class,
				Info.class, Info.class };
		for (int i = 0; i < opens.length; i++) {
			// Home is chosen again on each pass because the previous tile click replaced the page.
			ViewGroup grid = choose(main, "首页").getView().findViewById(R.id.home_gridlayout);
			grid.getChildAt(i).performClick();
			assertEquals("tile " + i, opens[i], page(main).getClass());
		}
	}

	@Test
	public void serviceLoadsServicePageAndBackGoesBackInHistory() {
		MainActivity main = login("demo", "demo123");
		View service = choose(main, "服务").getView();
		WebView web = service.findViewById(R.id.service_webView1);
		assertEquals(KtadApplication.SERVICE_URL, web.getUrl());
		// Two history entries are pushed, so one back step returns to SERVICE_URL.
		shadowOf(web).pushEntryToHistory(KtadApplication.SERVICE_URL);
		shadowOf(web).pushEntryToHistory(KtadApplication.SERVICE_URL + "/baojie");
		service.findViewById(R.id.service_html_back_button).performClick();
		assertEquals(KtadApplication.SERVICE_URL, web.getUrl());
		service.findViewById(R.id.service_html_back_button).performClick();
		// On the first page the button does not call goBack, so the count stays at 1.
		assertEquals("nothing before the first page", 1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void smsCodeGuardsSecurityAndSettings() {
		// The smsuser account must confirm a phone code before Security or Settings opens.
		MainActivity main = login("smsuser", "sms12345");
		choose(main, "安全");
		assertEquals("需要手机码验证", ShadowToast.getTextOfLatestToast());
		AlertDialog auth = ShadowAlertDialog.getLatestAlertDialog();
		press(auth, DialogInterface.BUTTON_NEGATIVE);

		// While the account is unconfirmed, Settings leaves Home in place and the same code dialog
		// shows again.
		assertEquals(Home.class, choose(main, "设置").getClass());
		assertTrue(auth.isShowing());
		press(auth, DialogInterface.BUTTON_POSITIVE);
		assertEquals("请输入手机验证码！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		choose(main, "设置");
		Button get = auth.findViewById(R.id.button3);
		get.performClick();
		// the countdown runs and the app's request for the code has come back
		waitUntil(() -> get.getText().toString().endsWith("秒") && !servers.cloud.users.get("smsuser").smsCode.isEmpty()
				&& Thread.getAllStackTraces().values().stream()
						.noneMatch(st -> Arrays.stream(st).anyMatch(f -> f.getMethodName().equals("send_sms_code"))));
		assertFalse(get.isEnabled());
		String code = servers.cloud.users.get("smsuser").smsCode;
		EditText text = auth.findViewById(R.id.editText3);
		// Picks a code that surely differs from the real one: 111111 when the real code is 000000,
		// otherwise 000000.
		text.setText(code.equals("000000") ? "111111" : "000000");
		press(auth, DialogInterface.BUTTON_POSITIVE);
		assertEquals("手机验证码输入错误！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Home.class, page(main).getClass());

		choose(main, "设置");
		text.setText(code);
		press(auth, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Config.class, page(main).getClass());
		// A correct code ends the countdown and enables the button again, and Security then opens
		// without asking.
		assertTrue(get.isEnabled());
		assertEquals(Security.class, choose(main, "安全").getClass());
	}

	@Test
	public void rememberedLoginStartsMainUntilExitClearsRecords() {
		WelcomeActivity welcome = startApp();
		((EditText) welcome.findViewById(R.id.login_user_txt)).setText("demo");
		((EditText) welcome.findViewById(R.id.login_password)).setText("demo123");
		((CheckBox) welcome.findViewById(R.id.login_denglu_remenber)).setChecked(true);
		welcome.findViewById(R.id.login_denglu).performClick();
		MainActivity main = (MainActivity) nextActivity(welcome, MainActivity.class);

		AlertDialog exit = exitDialog(main);
		press(exit, DialogInterface.BUTTON_POSITIVE);
		// Confirming exit kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		welcome = startApp();
		main = (MainActivity) nextActivity(welcome, MainActivity.class);
		// The relaunch goes straight to MainActivity, and the welcome screen shows no login
		// button.
		assertNull(welcome.findViewById(R.id.login_denglu));

		exit = exitDialog(main);
		// Checks the clear-records item first, so this exit removes the saved password and the
		// login form returns.
		shadowOf(exit).clickOnItem(0);
		press(exit, DialogInterface.BUTTON_POSITIVE);
		welcome = startApp();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.login_user_txt).getVisibility());
		assertFalse(welcome.getSharedPreferences("ktad_login_paramas", 0).contains("PASSWORD"));
	}

	@Test
	public void voipSignsInAfterLoginAndKickOffShowsToast() {
		MainActivity main = login("demo", "demo123");
		// The VoIP account comes from the login reply.
		assertEquals("8001000000000001", CCPAppManager.getClientUser().getUserId());
		assertEquals("vp123456", CCPAppManager.getClientUser().getPassword());
		// The extra defaults to -1, so only a connect broadcast that carries error 0 counts as a
		// success.
		waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> SDKCoreHelper.ACTION_SDK_CONNECT.equals(i.getAction()) && i.getIntExtra("error", -1) == 0));
		// Being signed in elsewhere shows a toast but leaves the activity open.
		ECDevice.kickOff();
		ShadowLooper.idleMainLooper();
		assertEquals("在其它地方登录了", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.recreate(); // rotation: the new screen's receiver replaces the old one's
		ShadowLooper.idleMainLooper();
		// After recreate exactly one InternalReceiver is registered, so the old screen's receiver
		// is gone.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(r -> r.broadcastReceiver.getClass().getName().endsWith("MainActivity$InternalReceiver")).count());
	}

	private static AlertDialog exitDialog(MainActivity main) {
		choose(main, "退出");
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(exit).getTitle().toString());
		// The first list item is the clear-records choice.
		assertEquals("清除记录吗?", exit.getListView().getAdapter().getItem(0).toString());
		return exit;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the handlers the click posted before the test checks the result.
		ShadowLooper.idleMainLooper();
	}

	private static Fragment page(MainActivity main) {
		// Lets pending fragment transactions commit so the lookup sees the current page.
		ShadowLooper.idleMainLooper();
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	/** Opens the side menu and picks the item with this title; returns the page then shown. */
	private static Fragment choose(MainActivity main, String title) {
		main.getResideMenu().openMenu(ResideMenu.DIRECTION_LEFT);
		menuItem(main, title).performClick();
		return page(main);
	}

	/** The menu item with this title, or null while the menu is closed. */
	private static View menuItem(MainActivity main, String title) {
		View text = textIn(main.getResideMenu(), title);
		// A matched text counts only when its parent is a ResideMenuItem, so text elsewhere in the
		// layout is not mistaken for an item.
		return text != null && text.getParent() instanceof ResideMenuItem ? (View) text.getParent() : null;
	}

	private static View textIn(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (v.getParent() instanceof ResideMenuItem)
				return v;
		// Prefers a match inside a menu item. Otherwise it returns the first match, or null when
		// nothing matches.
		return found.isEmpty() ? null : found.get(0);
	}
}
