/*
 * Runs the app the way a user starts it and records a PNG at each stage. The test builds
 * WelcomeActivity from the package's launch intent and advances the main looper past the splash.
 * It then waits for the login screen's news text, types the account from the user and password
 * system properties (demo/demo123 when unset), and takes the MainActivity that the login opens.
 * The save helper renders each activity's decor view into a bitmap and writes it to disk.
 */
package com.eldetro.ktad_app_android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app through its manifest's Application and launcher
 * with the stand-in servers, lets the splash pass, logs in as the seeded user and saves a PNG of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * The rule starts the cloud, device and health servers before the test and stops them
	 * afterwards, so the login has something to answer it.
	 */
	@Rule
	public final AppTestSupport servers = new AppTestSupport();

	@Test
	public void start() throws IOException {
		android.content.Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.eldetro.ktad_app_android");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		save(welcome, "1-splash");
		// Advances three seconds of looper time so the splash hands over to the login screen.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		// The news text is filled in by background work, so the test polls for it for up to 20 s
		// before it captures the login screen.
		AppTestSupport.waitUntil(() -> ((android.widget.TextView) welcome.findViewById(R.id.news_item_content_text_view)).length() > 0);
		save(welcome, "2-login");
		((android.widget.EditText) welcome.findViewById(R.id.login_user_txt)).setText(System.getProperty("user", "demo"));
		((android.widget.EditText) welcome.findViewById(R.id.login_password)).setText(System.getProperty("password", "demo123"));
		welcome.findViewById(R.id.login_denglu).performClick();
		// Fails unless the login button starts exactly MainActivity; the new activity is then
		// built and set up from that intent.
		MainActivity main = (MainActivity) AppTestSupport.nextActivity(welcome, MainActivity.class);
		save(main, "3-main");
	}

	static void save(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// Lets any posted layout or drawing work run first, so the capture shows the current
		// state.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		// Math.max keeps the size at least 1x1, because createBitmap throws on a zero width or
		// height, for example before the first layout.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			// The quality argument has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
	}
}
