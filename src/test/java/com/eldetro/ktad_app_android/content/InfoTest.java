/*
 * Opens the 信息 screen from the side menu and checks its two tabs: pushed messages listed newest
 * first with read and unread icons, and a contact list whose menu places a call. Messages are
 * saved through DoMyPushMessage before the screen opens, and both tests read the shown fragment's
 * view by the tag fragment.
 */
package com.eldetro.ktad_app_android.content;

import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldetro.android.ytx.ui.SDKCoreHelper;
import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;
import com.eldetro.ktad_app_android.push.DoMyPushMessage;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	private static View openInfo(MainActivity main) {
		HealthTest.menu(main, "信息");
		return main.getSupportFragmentManager().findFragmentByTag("fragment").getView();
	}

	private static int iconOf(View row, int id) {
		// Gives the resource id the ImageView's drawable was created from, so icons are compared
		// by resource id.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void messagesNewestFirstTapMarksReadTabsSwitchBackGoesHome() {
		MainActivity main = login("demo", "demo123");
		new DoMyPushMessage().SavePushInfo(main, "旧消息", "昨天的内容", "");
		// Advancing the clock one second gives the two messages distinct times, so their order in
		// the list is fixed.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		new DoMyPushMessage().SavePushInfo(main, "新消息", "今天的内容", "");
		View info = openInfo(main);

		ListView list = (ListView) info.findViewById(R.id.info_msg_list);
		assertEquals(2, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("新消息", ((TextView) row.findViewById(R.id.c_info_msg_list_item_title)).getText().toString());
		// The newest message comes first and starts with the unread icon.
		assertEquals(R.drawable.info_msg_ico_weidu, iconOf(row, R.id.c_info_msg_list_item_image));
		shadowOf(list).performItemClick(0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("新消息", shadowOf(dialog).getTitle().toString());
		assertEquals("今天的内容", shadowOf(dialog).getMessage().toString());
		// Pressing the positive button marks the message read; only row 0 switches to the read
		// icon.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.info_msg_ico_yidu, iconOf(list.getChildAt(0), R.id.c_info_msg_list_item_image));
		assertEquals(R.drawable.info_msg_ico_weidu, iconOf(list.getChildAt(1), R.id.c_info_msg_list_item_image));

		MyViewPager pager = (MyViewPager) info.findViewById(R.id.c_info_main_viewpage);
		// The contact tab moves the pager to page 1, and the header shows that tab's label.
		info.findViewById(R.id.id_tab_info_qqgh_img).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(((TextView) info.findViewById(R.id.id_tab_info_qqgh_txt)).getText(),
				((TextView) info.findViewById(R.id.info_title)).getText());
		info.findViewById(R.id.id_tab_info_msg_img).performClick();
		assertEquals(0, pager.getCurrentItem());

		// The back tab replaces the info fragment with Home under the same tag.
		info.findViewById(R.id.id_tab_info_back_img).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment") instanceof Home);
	}

	@Test
	public void contactTapOpensCallMenuAndCallsItsNumber() {
		MainActivity main = login("demo", "demo123");
		View info = openInfo(main);
		info.findViewById(R.id.id_tab_info_qqgh_img).performClick();
		ShadowLooper.idleMainLooper();

		ListView list = (ListView) info.findViewById(R.id.info_qqgh_list);
		// One contact row, whose name and id number match the first person in the health list.
		assertEquals(1, list.getCount());
		View row = list.getChildAt(0);
		assertEquals("张三", ((TextView) row.findViewById(R.id.c_info_qqgh_list_item_title)).getText().toString());
		assertEquals("110101195001011234", ((TextView) row.findViewById(R.id.c_info_qqgh_list_item_info)).getText().toString());

		shadowOf(list).performItemClick(0);
		AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("张三", shadowOf(menu).getTitle().toString());
		// Item 1 of the contact's menu places the call; the call dialog shows the number dialled.
		shadowOf(menu).clickOnItem(1);
		AlertDialog call = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("正在呼叫 8003000000000001", shadowOf(call).getMessage().toString());
		// isUIShowing is true while the call dialog is up and false once the negative button is
		// pressed and the looper idles.
		assertTrue(SDKCoreHelper.isUIShowing());
		call.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(SDKCoreHelper.isUIShowing());
	}
}
