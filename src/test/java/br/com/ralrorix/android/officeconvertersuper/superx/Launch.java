/*
 * Starts the app the way a phone would and replays taps on it. installPhone registers outside
 * handlers, and start opens the launch intent. Then each comma-separated entry of the tap property
 * goes to tap, which clicks the matching visible text in the showing dialog or activity, falling
 * back to the options menu. tap then follows started intents: ones inside the app replace the
 * shared activity field through open, and others are printed. After each step, show prints the
 * screen's texts and renders a PNG of it.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The app's host: starts it as a phone would and taps the visible texts given in -Dtap, separated
 * by commas, printing the screen's texts and writing target/screen-N.png after each step.
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dtap="Word,Word to PDF,Yes"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/**
	 * The screen being driven; open overwrites it, so later taps, menu lookups and renders act on
	 * the newest screen.
	 */
	private Activity activity;

	/** Only this app is installed, beside a store, a browser and a home screen. */
	static void installPhone() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		// Each row is a name, an action and a data scheme; a null scheme makes that entry a home
		// screen with CATEGORY_HOME instead.
		String[][] others = { { "store", Intent.ACTION_VIEW, "market" }, { "browser", Intent.ACTION_VIEW, "http" },
				{ "home", Intent.ACTION_MAIN, null } };
		for (String[] other : others) {
			ComponentName c = new ComponentName("phone." + other[0], "phone." + other[0] + ".Main");
			IntentFilter filter = new IntentFilter(other[1]);
			// startActivity adds CATEGORY_DEFAULT to implicit intents, so without it these filters
			// would never match.
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			if (other[2] != null)
				filter.addDataScheme(other[2]);
			else
				filter.addCategory(Intent.CATEGORY_HOME);
			pm.addActivityIfNotPresent(c);
			pm.addIntentFilterForActivity(c, filter);
		}
		// From here on, starting an intent that no installed activity resolves throws instead of
		// being recorded, so the app's store, browser and home intents succeed only through the
		// filters above.
		shadowOf(app).checkActivities(true);
	}

	@Test
	public void start() throws Exception {
		installPhone();
		Application app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		show(0);
		int n = 0;
		// An absent property splits to one empty string, which is skipped; n counts only real
		// taps, so -Dtap="Word,,Yes" writes screen-1 and screen-2.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.trim().isEmpty())
				continue;
			tap(tap.trim());
			show(++n);
		}
	}

	private void open(Intent intent) throws Exception {
		// Works only for explicit intents naming a class on the test classpath; setup runs create
		// through resume, so the layout exists before the next tap.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		activity = Robolectric.buildActivity(screen, intent).setup().get();
	}

	private Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog counts as none, so root falls back to the activity window.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private View root() {
		return dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
	}

	private void texts(View view, List<TextView> found) {
		// Hidden views prune their whole subtree; the walk is depth-first in child order.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			found.add((TextView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), found);
	}

	private void tap(String text) throws Exception {
		System.out.println("> tap " + text);
		List<TextView> found = new ArrayList<TextView>();
		texts(root(), found);
		TextView view = null;
		// The last match wins, so of two visible views with equal text the later one in the walk
		// is clicked.
		for (TextView t : found)
			if (t.getText().toString().equals(text))
				view = t;
		if (view != null) {
			view.performClick();
		} else {
			// A fresh menu is built on each fallback.
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			MenuItem item = null;
			for (int i = 0; i < menu.size(); i++)
				if (menu.getItem(i).getTitle().toString().equals(text))
					item = menu.getItem(i);
			if (item == null)
				throw new AssertionError("Nothing on the screen or in the menu reads " + text);
			activity.onOptionsItemSelected(item);
		}
		// Runs work posted by the click, such as dialog handlers, before the started intents are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName()))
				open(intent);
			else
				System.out.println("Intent leaves the app: action " + intent.getAction() + ", data "
						+ intent.getDataString() + ", extras " + intent.getExtras());
		}
	}

	private void show(int n) throws Exception {
		List<TextView> found = new ArrayList<TextView>();
		texts(root(), found);
		System.out.println("Screen " + n + " (" + activity.getClass().getSimpleName() + (dialog() != null ? ", dialog" : "") + "):");
		for (TextView t : found)
			System.out.println("  " + t.getText());
		View screen = activity.getWindow().getDecorView();
		// The dialog lives in its own window, outside the activity's decor view, so it is drawn
		// centred on top: a 480x800 screen with a 400x200 box translates by (40, 300).
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (dialog() != null) {
			View box = root();
			canvas.translate((screen.getWidth() - box.getWidth()) / 2, (screen.getHeight() - box.getHeight()) / 2);
			box.draw(canvas);
		}
		// Fails if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

}
