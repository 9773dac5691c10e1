/*
 * Robolectric tests that drive the Security tab of MainActivity against the cloud and device test
 * servers that AppTestSupport provides. Each test logs in, opens the tab from the first Home tile,
 * then clicks list rows, dialog items and buttons, and waits for toasts, for server-side state or
 * for pixels that the video views draw. The helpers share `main` and `root`, so openSecurity or
 * openSecurityTile must run before view(), deviceList() or openLive(), and root is read again each
 * time the tile opens. The dialog helpers always act on the latest AlertDialog, so their calls
 * must follow the order in which dialogs appear.
 */
package com.eldetro.ktad_app_android.content;

import static com.eldetro.ktad_app_android.AppTestSupport.confirm;
import static com.eldetro.ktad_app_android.AppTestSupport.login;
import static com.eldetro.ktad_app_android.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldetro.ktad_app_android.AppTestSupport;
import com.eldetro.ktad_app_android.MainActivity;
import com.eldetro.ktad_app_android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import cloud.CloudServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes View.draw paint real pixels into a Bitmap, which pixel() and shows()
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityTest {

	/**
	 * Tests edit the rule's cloud and device models before login to shape what the app sees, and
	 * afterwards read the commands and records those models collected.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	/**
	 * Set by login, so it is replaced by each openSecurity call.
	 */
	private MainActivity main;
	/**
	 * The view of the fragment tagged "fragment", read again by every openSecurityTile, so a
	 * second visit to the page gets a fresh root.
	 */
	private View root;

	/** Logs in as demo and opens the Security tab from its Home tile. */
	private void openSecurity() {
		main = login("demo", "demo123");
		openSecurityTile();
	}

	private void openSecurityTile() {
		// Lets pending main-looper work from login finish, so the Home grid exists before its
		// first child is clicked.
		ShadowLooper.idleMainLooper();
		((android.view.ViewGroup) main.findViewById(R.id.home_gridlayout)).getChildAt(0).performClick();
		// Runs the fragment transaction started by the click, so findFragmentByTag can see the new
		// page.
		ShadowLooper.idleMainLooper();
		root = main.getSupportFragmentManager().findFragmentByTag("fragment").getView();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment") instanceof Security);
	}

	/**
	 * Searches only the current fragment's view; views outside it, such as the side menu, must be
	 * looked up through main.
	 */
	private View view(int id) {
		return root.findViewById(id);
	}

	private ListView deviceList() {
		return (ListView) view(R.id.security_main_video_list);
	}

	/**
	 * Clicks by child index, so position must be a row that is currently laid out; the row's id is
	 * passed as the position.
	 */
	private void clickRow(ListView list, int position) {
		ShadowLooper.idleMainLooper();
		// The idle calls before and after make sure the list has laid out its rows and that work
		// posted by the click handler has run.
		list.performItemClick(list.getChildAt(position), position, position);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Always the most recently shown dialog, so after a menu item opens a follow-up dialog this
	 * returns the follow-up.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void chooseItem(int index) {
		shadowOf(dialog()).clickOnItem(index);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Exact match on the latest toast only; it is false when no toast has been shown, because
	 * equals(null) is false.
	 */
	private static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** The colour the view draws at (x, y), as fractions of its size. */
	private static int pixel(View v, float x, float y) {
		// Renders the whole view into a fresh bitmap of its size; the size must be non-zero, which
		// shows() checks first.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// Fractions map onto 0..size-1, so for a width of 641 an x of 0.5 picks column 320 and 1.0
		// picks the last column, 640.
		return b.getPixel((int) (x * (v.getWidth() - 1)), (int) (y * (v.getHeight() - 1)));
	}

	/** True when v draws the stand-in device's frame for label (a solid colour made from the label). */
	private static boolean shows(View v, String label, float x, float y) {
		// An unlaid-out or missing view counts as not showing, which also keeps pixel() away from
		// a zero-sized bitmap.
		if (v == null || v.getWidth() == 0)
			return false;
		// The expected colour has a hue taken from the low 8 bits of the label's hashCode divided
		// by 255, with saturation and brightness both 0.6.
		int want = java.awt.Color.getHSBColor((label.hashCode() & 0xff) / 255f, 0.6f, 0.6f).getRGB(), got = pixel(v, x, y);
		// Shifts 0, 8 and 16 compare the blue, green and red bytes; alpha is ignored, and each
		// channel may differ by up to 16 to allow for scaling and filtering.
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((want >> shift & 0xff) - (got >> shift & 0xff)) > 16)
				return false;
		return true;
	}

	/**
	 * Samples the centre of the view against the colour of the "CH 1" label.
	 */
	private boolean showsLive(int id) {
		return shows(root.findViewById(id), "CH 1", 0.5f, 0.5f);
	}

	/** Opens the live video of a device row (_HI3518A asks live or record first). */
	private View openLive(int row, boolean askLiveOrRecord) {
		// Row 0 asks whether to show live video or records, and item 0 of that menu is live;
		// callers pass askLiveOrRecord to match the row.
		clickRow(deviceList(), row);
		if (askLiveOrRecord)
			chooseItem(0);
		// Assumes the demo user's default order of two devices, with row 0 first and row 1 second.
		String name = row == 0 ? "客厅主机" : "卧室主机";
		// Waits for both the frame colour and the title, so a frame that arrives under another
		// device's name does not pass.
		waitUntil(() -> showsLive(R.id.surfaceView1) && name.equals(((TextView) view(R.id.tvVideoName1)).getText().toString()));
		return view(R.id.surfaceView1);
	}

	@Test
	public void deviceListFromLoginRenameAndDeleteThroughServer() {
		// With this field set on dev002, the test expects the second row to show the offline icon
		// and a tap on it to give the broken-link toast.
		servers.cloud.users.get("demo").devices.get("dev002").fields.put("device_net_state", "1");
		openSecurity();
		ListView list = deviceList();
		ShadowLooper.idleMainLooper();
		// The idle lets the adapter bind the rows returned at login before they are counted.
		assertEquals(2, list.getChildCount());
		int[] icons = { R.drawable.security_ico_zhuji, R.drawable.security_ico_lixian };
		String[] names = { "客厅主机", "卧室主机" };
		for (int i = 0; i < 2; i++) {
			View row = list.getChildAt(i);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.c_security_main_video_list_item_name)).getText().toString());
			// The drawable is compared by the resource id Robolectric recorded when it was
			// created, because drawable objects cannot be compared directly.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.c_security_main_video_list_item_image)).getDrawable()).getCreatedFromResId());
		}
		clickRow(list, 1);
		assertTrue(toast("通讯中断，无法连接！\r\n请及时检查！"));

		// The long-click listener is invoked directly; in its menu, item 0 is rename and item 1 is
		// delete.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		chooseItem(0);
		AlertDialog rename = dialog();
		EditText name = (EditText) rename.findViewById(R.id.device_name);
		// A name with a space must be refused in the app with a toast, before any request is sent
		// to the server.
		name.setText("书房 主机");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(toast("主机名称输入有误！"));
		// The same dialog instance is used for the second try, so a refused name must leave the
		// dialog open and its buttons working.
		name.setText("书房主机");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> toast("主机改名成功"));
		// Checks both the server record and the visible row, so the row is expected to update
		// without the list being reloaded.
		assertEquals("书房主机", servers.cloud.users.get("demo").devices.get("dev001").name);
		assertEquals("书房主机", ((TextView) list.getChildAt(0).findViewById(R.id.c_security_main_video_list_item_name)).getText().toString());

		// Delete is item 1 of the menu, and confirm() answers the confirmation dialog that follows
		// it.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		chooseItem(1);
		confirm();
		waitUntil(() -> toast("主机删除成功"));
		assertFalse(servers.cloud.users.get("demo").devices.containsKey("dev002"));
		ShadowLooper.idleMainLooper();
		// After the delete succeeds, the row disappears once the looper runs the adapter refresh.
		assertEquals(1, list.getChildCount());
	}

	@Test
	public void afterDeleteAndRenameEachRowOpensItsOwnDevice() {
		// Without a device password no second-password prompt appears, so a row tap can go
		// straight to live video.
		servers.device.password = null;
		openSecurity();
		ListView list = deviceList();
		// Deleting row 0 moves dev002 up to index 0; the rename and the tap that follow then check
		// that rows are bound to their own device, not to their old position.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		chooseItem(1);
		confirm();
		waitUntil(() -> toast("主机删除成功"));
		ShadowLooper.idleMainLooper();
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		chooseItem(0);
		((EditText) dialog().findViewById(R.id.device_name)).setText("书房主机");
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> toast("主机改名成功"));
		// dev002 does not ask whether to show live video or records, so no menu item is chosen
		// after this tap.
		clickRow(list, 0); // the row that moved up: 卧室主机 (dev002), now 书房主机
		waitUntil(() -> showsLive(R.id.surfaceView1) && "书房主机".equals(((TextView) view(R.id.tvVideoName1)).getText().toString()));
	}

	@Test
	public void liveVideoOfOneDeviceThenFourUpFromMultiSelect() {
		// The three extra devices copy dev002's fields, so they behave like it; that gives five
		// rows in all.
		for (String id : new String[] { "dev004", "dev005", "dev006" }) {
			CloudServer.Device d = new CloudServer.Device();
			d.name = id;
			d.fields.putAll(servers.cloud.users.get("demo").devices.get("dev002").fields);
			servers.cloud.users.get("demo").devices.put(id, d);
		}
		// No password for the first part of the test; it is set again before the 4-up view opens.
		servers.device.password = null;
		openSecurity();
		View one = openLive(0, true);
		view(R.id.security_title_back_button).performClick();
		confirm();
		// `one` is the view that was held before going back, so it must stop drawing the frame
		// once the live page is left.
		assertFalse(shows(one, "CH 1", 0.5f, 0.5f)); // the list is back: the video has stopped

		// The title button switches the list into multi-select; pressed again after the rows are
		// chosen, it opens the chosen devices together.
		view(R.id.security_title_button).performClick();
		// Rows 0 to 4 are chosen in turn; with room for only four, the fifth choice removes the
		// first.
		for (int row = 0; row < 5; row++)
			clickRow(deviceList(), row); // a fifth choice drops the first
		assertFalse(((CheckBox) deviceList().getChildAt(0).findViewById(R.id.c_security_main_video_device_list_section)).isChecked());
		servers.device.password = AppTestSupport.DEVICE_PASSWORD; // the four chosen devices ask for it
		view(R.id.security_title_button).performClick();
		int[] videos = { R.id.surfaceView1, R.id.surfaceView2, R.id.surfaceView3, R.id.surfaceView4 };
		int[] plays = { R.id.video_play_ImageView1, R.id.video_play_ImageView2, R.id.video_play_ImageView3, R.id.video_play_ImageView4 };
		// With a password set, each tile waits locked and shows a play icon until its password is
		// entered.
		waitUntil(() -> Arrays.stream(plays).allMatch(id -> view(id) != null && view(id).isShown()));
		int[] titles = { R.id.tvVideoName1, R.id.tvVideoName2, R.id.tvVideoName3, R.id.tvVideoName4 };
		// The tiles follow the order of choosing, and row 0 was dropped, so the titles start with
		// the second default device.
		assertEquals(Arrays.asList("卧室主机", "dev004", "dev005", "dev006"),
				Arrays.stream(titles).mapToObj(id -> ((TextView) view(id)).getText().toString()).collect(Collectors.toList()));
		// Unlocks only tile 2 by entering the password in the dialog its play icon opens.
		view(R.id.video_play_ImageView2).performClick();
		((EditText) dialog().findViewById(R.id.txt_password)).setText(AppTestSupport.DEVICE_PASSWORD);
		confirm();
		waitUntil(() -> showsLive(R.id.surfaceView2) && !view(R.id.video_play_ImageView2).isShown());

		// A tap on a tile's title toggles between that tile alone and the 4-up view.
		view(R.id.tvVideoName2).performClick();
		ShadowLooper.idleMainLooper();
		// In the single view only the second video stays shown.
		assertEquals(Arrays.asList(false, true, false, false), Arrays.stream(videos).mapToObj(id -> view(id).isShown()).collect(Collectors.toList()));
		view(R.id.tvVideoName2).performClick(); // back to 4-up: the unlocked tile keeps its video and icons
		ShadowLooper.idleMainLooper();
		waitUntil(() -> view(R.id.surfaceView2).isShown() && showsLive(R.id.surfaceView2));
		// Only the unlocked tile loses its play icon and gains the config icon; the other three
		// stay locked.
		assertEquals(Arrays.asList(true, false, true, true), Arrays.stream(plays).mapToObj(id -> view(id).isShown()).collect(Collectors.toList()));
		assertTrue(view(R.id.ibVideoConfig2).isShown());
	}

	@Test
	public void secondPasswordDialogWrongThenRightAndRemembered() {
		openSecurity();
		// Row 1 is dev002, which goes straight to video, so the password prompt comes from the
		// device's own password.
		clickRow(deviceList(), 1);
		waitUntil(() -> view(R.id.video_play_ImageView1) != null && view(R.id.video_play_ImageView1).isShown());
		assertTrue(toast("需要二级密码认证"));
		view(R.id.video_play_ImageView1).performClick();
		((EditText) dialog().findViewById(R.id.txt_password)).setText("123456");
		// The app checks the entered password against the device, so a wrong one gives the failure
		// toast without showing video.
		confirm();
		waitUntil(() -> toast("二级密码认证失败"));

		// A new dialog opens on each click, and the checked box asks the app to keep the password.
		view(R.id.video_play_ImageView1).performClick();
		((EditText) dialog().findViewById(R.id.txt_password)).setText(AppTestSupport.DEVICE_PASSWORD);
		((CheckBox) dialog().findViewById(R.id.checkBox1)).setChecked(true);
		confirm();
		waitUntil(() -> toast("二级密码认证成功") && showsLive(R.id.surfaceView1));

		// Logging in again gives a new session; the device still asks for its password, but the
		// dialog is filled from the kept value.
		openSecurity(); // the next session asks again, with the password kept
		clickRow(deviceList(), 1);
		waitUntil(() -> view(R.id.video_play_ImageView1) != null && view(R.id.video_play_ImageView1).isShown());
		view(R.id.video_play_ImageView1).performClick();
		assertEquals(AppTestSupport.DEVICE_PASSWORD, ((EditText) dialog().findViewById(R.id.txt_password)).getText().toString());
		assertTrue(((CheckBox) dialog().findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void recordedFilesOfDeviceUnlockedThroughLiveVideo() {
		openSecurity();
		clickRow(deviceList(), 0);
		chooseItem(0);
		waitUntil(() -> view(R.id.video_play_ImageView1) != null && view(R.id.video_play_ImageView1).isShown());
		// Unlocking goes through the live video's play icon; the record list below is expected to
		// load only once that unlock has happened.
		view(R.id.video_play_ImageView1).performClick();
		((EditText) dialog().findViewById(R.id.txt_password)).setText(AppTestSupport.DEVICE_PASSWORD);
		confirm();
		waitUntil(() -> toast("二级密码认证成功") && showsLive(R.id.surfaceView1));
		// Going back asks for confirmation before leaving live video.
		view(R.id.security_title_back_button).performClick();
		confirm();
		clickRow(deviceList(), 0);
		// Item 1 of the live-or-records menu opens the record file list.
		chooseItem(1);
		ListView files = (ListView) view(R.id.record_play_file_list);
		waitUntil(() -> files.getAdapter().getCount() == 2);

		// This button opens the side menu; its Home entry is found by text, and the entry's parent
		// is clicked because the parent handles the tap.
		view(R.id.security_imageView1).performClick(); // Home through the side menu, then a new Security page
		ArrayList<View> home = new ArrayList<>();
		main.getResideMenu().findViewsWithText(home, "首页", View.FIND_VIEWS_WITH_TEXT);
		((View) home.get(0).getParent()).performClick();
		// Opens Security again as a new fragment, so the unlock must outlast the page that made
		// it.
		openSecurityTile();
		clickRow(deviceList(), 0);
		chooseItem(1);
		ListView again = (ListView) view(R.id.record_play_file_list);
		waitUntil(() -> again.getAdapter().getCount() == 2);
	}

	@Test
	public void videoSettingsReachViewAndDevice() {
		// No password, so live video starts at once and the settings tab can act on it.
		servers.device.password = null;
		openSecurity();
		View video = openLive(1, false);
		// The settings tab and the spinners it holds are part of the fragment root.
		view(R.id.id_tab_security_video_img).performClick();
		ShadowLooper.idleMainLooper();
		((Spinner) view(R.id.Spinner_Video_Type)).setSelection(2);
		((Spinner) view(R.id.Spinner_Video_Speed)).setSelection(7);
		((Spinner) view(R.id.Spinner_Video_Show)).setSelection(0);
		ShadowLooper.idleMainLooper();
		// The test expects spinner position 2 of the type spinner to send the HD_720 type and
		// position 7 of the speed spinner to send fps 1/2.
		waitUntil(() -> servers.device.commands.contains("video_type?type=HD_720") && servers.device.commands.contains("video_speed?fps=1/2"));
		// Points near the top centre and the left middle both showing the frame means the picture
		// fills the view in both directions.
		assertTrue(shows(video, "CH 1", 0.5f, 0.01f) && shows(video, "CH 1", 0.01f, 0.5f)); // stretched over the whole view
		((Spinner) view(R.id.Spinner_Video_Show)).setSelection(2);
		ShadowLooper.idleMainLooper();
		// With display mode 2 the frame keeps its 4:3 aspect ratio, so at least one of the two
		// edge points falls on a bar.
		assertFalse(shows(video, "CH 1", 0.5f, 0.01f) && shows(video, "CH 1", 0.01f, 0.5f)); // kept at 4:3, bars beside
	}

	/**
	 * Opens the config menu of tile 1, picks an item and confirms; alarm actions are sent only
	 * after this confirmation.
	 */
	private void operate(int item) {
		view(R.id.ibVideoConfig1).performClick();
		chooseItem(item);
		confirm();
	}

	@Test
	public void alarmControlReachesDeviceAndStateShowsOnVideo() {
		servers.device.password = null;
		openSecurity();
		openLive(1, false);
		// Items 0 to 2 of the config menu are the three alarm modes, each answered with a toast
		// that starts with the device's room.
		operate(0);
		waitUntil(() -> toast("卧室 外出布防"));
		operate(1);
		waitUntil(() -> toast("卧室 留守布防"));
		operate(2);
		waitUntil(() -> toast("卧室 撤防"));
		// Items 3 and 4 open doors 1 and 2 and give no toast to wait on, so the test waits for the
		// second command instead.
		operate(3);
		operate(4);
		waitUntil(() -> servers.device.commands.contains("door_open?no=2"));
		// The exact list proves the commands arrive in menu order, with nothing else sent to this
		// device.
		assertEquals(Arrays.asList("away_arm", "stay_arm", "disarm", "door_open?no=1", "door_open?no=2"), servers.device.commands);

		// Leaving the video needs a confirmation before dev001 can be opened.
		view(R.id.security_title_back_button).performClick();
		confirm();
		openLive(0, true);
		view(R.id.ibVideoConfig1).performClick();
		chooseItem(2);
		((EditText) dialog().findViewById(R.id.txt_password)).setText("12345");
		confirm();
		// A 5-character password is refused in the app by the length check, so no command is sent.
		assertTrue(toast("密码长度至少是6"));
		view(R.id.ibVideoConfig1).performClick();
		chooseItem(2);
		((EditText) dialog().findViewById(R.id.txt_password)).setText("135790");
		// One confirm accepts the password and a second answers the prompt that follows; after
		// that the latest dialog is a progress dialog.
		confirm();
		confirm();
		// Kept as a reference because a later dialog would replace what dialog() returns.
		AlertDialog progress = dialog();
		// Passes only once the elock_open command carrying the typed password has arrived and the
		// progress dialog has closed.
		waitUntil(() -> servers.device.commands.contains("elock_open?pwd=135790") && !progress.isShowing());
	}

	@Test
	public void environmentReadingsShowInDialog() {
		servers.device.password = null;
		openSecurity();
		openLive(0, true);
		// The environment icon loads the readings from the device, then fills a list dialog with
		// them.
		view(R.id.ibVideoEnv1).performClick();
		// Waits for three rows, because the dialog may exist before its data arrives.
		waitUntil(() -> dialog().getListView() != null && dialog().getListView().getCount() == 3);
		AlertDialog env = dialog();
		// The title joins the device name and the reading time with three spaces.
		assertEquals("客厅主机   2024-05-01 08:00:00", shadowOf(env).getTitle().toString());
		String[] rows = { "浓度 35 μg/m³", "温度 23.5 ℃", "湿度 45 %" };
		// Each adapter item is a map, and the shown text is under its "title" key.
		for (int i = 0; i < 3; i++)
			assertEquals(rows[i], ((java.util.Map<?, ?>) env.getListView().getAdapter().getItem(i)).get("title"));
	}

	@Test
	public void alarmListLoadsAlarmPageOfUser() {
		openSecurity();
		// The alarm tab shows a web page instead of native views.
		view(R.id.id_tab_security_alarm_img).performClick();
		// Only the start and end of the URL are checked; the value after s= is not.
		String url = shadowOf((WebView) view(R.id.security_alarm_webView1)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://sv1.homeapp.example:80/app_mclient.jsp?u=demo@cak&s=") && url.endsWith("&type=alarm"));
	}

	@Test
	public void recordedFilesListPlayAndSeek() {
		servers.device.password = null;
		openSecurity();
		// Row 0 asks whether to show live video or records, and item 1 chooses records.
		clickRow(deviceList(), 0);
		chooseItem(1);
		ListView files = (ListView) view(R.id.record_play_file_list);
		waitUntil(() -> files.getAdapter().getCount() == 2);
		// Tapping a file first shows a dialog with its start time; the file plays only after that
		// dialog is confirmed.
		clickRow(files, 0);
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("开始时间：2024-05-01 08:30:00"));
		confirm();
		// The expected colour is derived from the file name, so this checks that the frame comes
		// from the played file and not from live video.
		waitUntil(() -> shows(view(R.id.surfaceView1), "2024_05_01__08_30_00.avi", 0.5f, 0.5f));
		assertTrue(servers.device.commands.contains("play_file?name=/mnt/sd/video/2024_05_01__08_30_00.avi"));
		((SeekBar) view(R.id.record_play_seekBar1)).setProgress(40);
		// The test expects the seek bar's progress of 40 to be passed to the device as position
		// 40.
		waitUntil(() -> servers.device.commands.contains("play_seek?pos=40"));
	}
}
