/*
 * Logs in, opens the settings screen from the side menu and checks its actions: password change,
 * phone numbers kept on the fake cloud, the SMS phone choice, a security-only mode, LAN setup and
 * tablet sharing. openConfig sets main and config, which the helpers read, so most tests call it
 * first; a test that must set an application flag beforehand assigns both fields itself. Actions
 * that reach the server are confirmed in a dialog and then awaited by their reply toast, while
 * input rejected on the device shows its toast at once.
 */
package com.eldetro.ktad_app_android.content;

import static com.eldetro.ktad_app_android.AppTestSupport.confirm;
import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static com.eldetro.ktad_app_android.AppTestSupport.nextActivity;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.ConfigActivity;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;

import cloud.CloudServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	/**
	 * Set by openConfig or directly by a test; phoneRows, type and clickConfirmAndWait read
	 * config, so it must be set before they run.
	 */
	private MainActivity main;
	private View config;

	private void openConfig(String user, String password) {
		main = login(user, password);
		HealthTest.menu(main, "设置");
		// The shown content fragment is registered under the tag fragment; its root view holds the
		// settings controls.
		config = main.getSupportFragmentManager().findFragmentByTag("fragment").getView();
	}

	private void type(int id, String text) {
		((EditText) config.findViewById(id)).setText(text);
	}

	/** Clicks the button, confirms the dialog it opens, and waits for the toast the reply gives. */
	private void clickConfirmAndWait(int id, String toast) {
		config.findViewById(id).performClick();
		confirm();
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	private String phoneRows() {
		ListView list = (ListView) config.findViewById(R.id.config_phone_list);
		// Idles first so a list change caused by a reply is applied before the rows are read.
		ShadowLooper.idleMainLooper();
		StringBuilder sb = new StringBuilder();
		// Each row becomes its name plus * when its checkbox is ticked, joined by spaces: 关闭
		// 13812345678 13912345678* means three rows with only the last one ticked.
		for (int i = 0; i < list.getChildCount(); i++)
			sb.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_zxing_sectionname)).getText())
					.append(((CheckBox) list.getChildAt(i).findViewById(R.id.item_cb_section)).isChecked() ? "*" : "").append(' ');
		return sb.toString().trim();
	}

	@Test
	public void changePasswordChecksInputThenServerSavesIt() {
		openConfig("demo", "demo123");
		type(R.id.config_password_editText1, "wrong99");
		type(R.id.config_password_editText2, "newpass1");
		type(R.id.config_password_editText3, "newpass1");
		config.findViewById(R.id.config_password_save_button).performClick();
		// The old password is checked on the device, so this toast and the mismatch toast below
		// appear without waiting.
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		type(R.id.config_password_editText1, "demo123");
		type(R.id.config_password_editText3, "newpass2");
		config.findViewById(R.id.config_password_save_button).performClick();
		assertEquals("二次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

		type(R.id.config_password_editText3, "newpass1");
		clickConfirmAndWait(R.id.config_password_save_button, "密码修改成功");
		// Only after confirming does the server store the new password, as its md5 hash.
		assertEquals(CloudServer.md5("newpass1"), servers.cloud.users.get("demo").password);
	}

	@Test
	public void phonesSaveAndDeleteOnServerAndChosenSmsPhoneIsSaved() {
		CloudServer.User demo = servers.cloud.users.get("demo");
		// With both stored numbers cleared only the off row is listed, and it is ticked.
		demo.phone1 = demo.phone2 = "";
		openConfig("demo", "demo123");
		assertEquals("关闭*", phoneRows());

		type(R.id.config_mobile_editText1, "13812345678");
		clickConfirmAndWait(R.id.config_mobile_save_button1, "手机号1保存成功");
		type(R.id.config_mobile_editText2, "13912345678");
		clickConfirmAndWait(R.id.config_mobile_save_button2, "手机号2保存成功");
		assertEquals("13912345678", demo.phone2);
		// After both saves the ticked row is 13912345678, the second number saved.
		assertEquals("关闭 13812345678 13912345678*", phoneRows());

		clickConfirmAndWait(R.id.config_mobile_del_button1, "手机号1删除成功");
		// Deleting number 1 empties phone1 on the server and drops its row, keeping the tick on
		// number 2.
		assertEquals("", demo.phone1);
		assertEquals("关闭 13912345678*", phoneRows());
		HealthTest.menu(main, "设置"); // the settings open again with the numbers kept
		config = main.getSupportFragmentManager().findFragmentByTag("fragment").getView();
		assertEquals("关闭 13912345678*", phoneRows());

		// Tapping row 0, the off row, disables SMS in the phone settings read back through
		// get_Snt, while phone2 stays stored.
		shadowOf((ListView) config.findViewById(R.id.config_phone_list)).performItemClick(0);
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		assertFalse(main.getECApplication().get_Snt().ReadUserPhone().isPhone_sms_enable());
		assertEquals("13912345678", main.getECApplication().get_Snt().ReadUserPhone().getPhone2());
	}

	@Test
	public void securityOnlySettingsOpenBeforeTheSmsCheck() {
		main = login("smsuser", "sms12345");
		// security_only is set before the settings open so the screen is built in that mode.
		main.getECApplication().security_only = true;
		HealthTest.menu(main, "设置");
		config = main.getSupportFragmentManager().findFragmentByTag("fragment").getView();
		// The mobile section is hidden and no phone rows are created.
		assertEquals(View.GONE, config.findViewById(R.id.config_mobile_phone).getVisibility());
		assertEquals("", phoneRows());
	}

	@Test
	public void lanSetupOpensConfigActivityForTheUser() {
		openConfig("demo", "demo123");
		config.findViewById(R.id.config_lan_button).performClick();
		confirm();
		// Confirming the LAN dialog starts ConfigActivity, whose device user field is filled with
		// the logged-in account.
		ConfigActivity setup = (ConfigActivity) nextActivity(main, ConfigActivity.class);
		assertEquals("demo", ((EditText) setup.findViewById(R.id.device_user)).getText().toString());
	}

	@Test
	public void tabletShareChecksAccountAndPostsIt() {
		openConfig("demo", "demo123");
		config.findViewById(R.id.config_share_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("pad");
		confirm();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("账号名输入不合规则！"));

		config.findViewById(R.id.config_share_button).performClick();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("pad_demo1");
		confirm();
		waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(servers.cloud.users.get("demo").pads.contains("pad_demo1"));
	}
}
