// Stand-in for JPush's InstrumentedActivity: the Activity base class the app's screens extend.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
