/*
 * Robolectric checks of the converter screens: the main screen's title, banner and buttons,
 * navigation to each converter, a converter button starting its app, the store offer for a missing
 * app, the banner reload after a failed load, the like button and Exit. The helpers start a screen
 * fully, read a TextView's text, and tap a view. tap then reports the next started intent, with
 * null meaning nothing was started.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class SuperOfficeConverterTest {

	/**
	 * The ad unit both the first banner and its reload must carry.
	 */
	private static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";

	private <T extends Activity> T start(Class<T> screen) {
		// setup drives the activity through resume, so views added in onCreate are present.
		return Robolectric.buildActivity(screen).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Intent tap(Activity activity, View view) {
		view.performClick();
		// Lets posted click work run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsTitleBannerAndConverters() {
		SuperOfficeConverterActivity main = start(SuperOfficeConverterActivity.class);
		assertEquals("Converters", text(main, R.id.tvTitle));
		assertEquals(main.getString(R.string.subtitle), text(main, R.id.tvSubtitle));
		assertNotNull(((ImageView) main.findViewById(R.id.ivLogoTitle)).getDrawable());
		GradientDrawable title = (GradientDrawable) main.findViewById(R.id.layTitle).getBackground();
		// The title gradient's colours, compared in the order the drawable holds them.
		assertArrayEquals(new int[] { Color.rgb(50, 130, 201), Color.rgb(253, 241, 201), Color.rgb(178, 236, 102) },
				title.getColors());
		AdView ad = (AdView) ((LinearLayout) main.findViewById(R.id.adMob)).getChildAt(0);
		assertEquals(AD_UNIT, ad.getAdUnitId());
		assertSame(AdSize.SMART_BANNER, ad.getAdSize());
		assertEquals(View.GONE, main.findViewById(R.id.anuncio).getVisibility());
		assertEquals("Word Excel PowerPoint",
				text(main, R.id.btnWord) + " " + text(main, R.id.btnExcel) + " " + text(main, R.id.btnPowerPoint));
	}

	@Test
	public void mainButtonsOpenTheirConverters() {
		SuperOfficeConverterActivity main = start(SuperOfficeConverterActivity.class);
		// The labels are checked in order, and their count must equal the number of buttons
		// exactly.
		assertConverter(main, R.id.btnWord, SuperConverterWord.class, "Word to PDF", "Word to TXT", "Word to RTF");
		assertConverter(main, R.id.btnExcel, SuperConverterExcel.class, "Excel to PDF", "Excel to HTML");
		assertConverter(main, R.id.btnPowerPoint, SuperConverterPowerPoint.class, "PowerPoint to PDF", "PowerPoint to HTML");
	}

	private void assertConverter(Activity main, int button, Class<? extends Activity> screen, String... labels) {
		Intent intent = tap(main, main.findViewById(button));
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The converter is built from the very intent the tap started, so whatever it carries
		// reaches the new screen.
		LinearLayout buttons = (LinearLayout) Robolectric.buildActivity(screen, intent).setup().get()
				.findViewById(R.id.layButtons);
		assertEquals(labels.length, buttons.getChildCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], ((TextView) buttons.getChildAt(i)).getText().toString());
	}

	@Test
	public void converterButtonStartsItsApp() {
		SuperConverterWord word = start(SuperConverterWord.class);
		// Child 2 is the third button, which reads "Word to RTF" in the order asserted above; the
		// started intent's action is that app's package, and newApp carries the caller's package.
		Intent intent = tap(word, ((LinearLayout) word.findViewById(R.id.layButtons)).getChildAt(2));
		assertEquals("br.com.ralrorix.android.wordtortf", intent.getAction());
		assertEquals(word.getPackageName(), intent.getStringExtra("newApp"));
	}

	@Test
	public void missingAppIsOfferedFromTheStore() {
		SuperConverterPowerPoint powerPoint = start(SuperConverterPowerPoint.class);
		// No store is installed yet, so the positive button starts nothing and the dialog still
		// closes.
		shadowOf(powerPoint.getApplication()).checkActivities(true);
		powerPoint.clickApp("br.com.ralrorix.android.wordtotxt", "Word to TXT");
		AlertDialog noStore = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNull(tap(powerPoint, noStore.getButton(DialogInterface.BUTTON_POSITIVE)));
		assertFalse(noStore.isShowing());

		// With the store installed, the first button's missing app is offered through a market
		// intent built from its package.
		Launch.installPhone();
		((LinearLayout) powerPoint.findViewById(R.id.layButtons)).getChildAt(0).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("PowerPoint to PDF is not installed. Install it from the store?",
				shadowOf(dialog).getMessage().toString());
		Intent store = tap(powerPoint, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=br.com.ralrorix.android.powerpointtopdf", store.getDataString());

		// A package ending in .INI is offered in the store without that last segment.
		powerPoint.clickApp("br.com.ralrorix.android.exceltopdf.INI", "Excel to PDF");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		store = tap(powerPoint, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("market://details?id=br.com.ralrorix.android.exceltopdf", store.getDataString());

		powerPoint.clickApp("br.com.ralrorix.android.wordtotxt", "Word to TXT");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button only dismisses the dialog.
		assertNull(tap(powerPoint, dialog.getButton(DialogInterface.BUTTON_NEGATIVE)));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void failedAdLoadReloadsTheBanner() {
		SuperOfficeConverterActivity main = start(SuperOfficeConverterActivity.class);
		LinearLayout adMob = (LinearLayout) main.findViewById(R.id.adMob);
		AdView first = (AdView) adMob.getChildAt(0);
		// The first failure swaps in a new banner with the same unit; the second keeps that reload
		// as the only child, so a banner is reloaded just once.
		first.getAdListener().onAdFailedToLoad(3);
		AdView reload = (AdView) adMob.getChildAt(0);
		assertNotSame(first, reload);
		assertEquals(AD_UNIT, reload.getAdUnitId());
		reload.getAdListener().onAdFailedToLoad(3);
		assertEquals(1, adMob.getChildCount());
		assertSame(reload, adMob.getChildAt(0));
	}

	@Test
	public void likeOpensTheSocialPage() {
		SuperOfficeConverterActivity main = start(SuperOfficeConverterActivity.class);
		// Like starts an ACTION_VIEW intent for the social page.
		Intent like = tap(main, main.findViewById(R.id.btnLike));
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals("http://www.social.example/converterpage", like.getDataString());
	}

	@Test
	public void exitGoesHome() {
		SuperConverterExcel excel = start(SuperConverterExcel.class);
		RoboMenu menu = new RoboMenu(excel);
		// The menu's first item reads Exit, and selecting it starts the home screen.
		excel.onCreateOptionsMenu(menu);
		assertEquals("Exit", menu.getItem(0).getTitle().toString());
		excel.onOptionsItemSelected(menu.getItem(0));
		Intent home = shadowOf(excel).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

}
