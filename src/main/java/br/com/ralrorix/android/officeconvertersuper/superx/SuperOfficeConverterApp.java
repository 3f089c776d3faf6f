/*
 * Configures the application object before the parent onCreate runs. It points Config.URL_PUB to a
 * JSON file under Config.URL_SERVER and sets a three-color title gradient, the title and subtitle
 * texts, the logo and the ad unit id.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import android.graphics.Color;

import br.com.ralrorix.android.superconverterapp.SuperConvertApp;

import com.smafundev.android.games.pub.Config;

public class SuperOfficeConverterApp extends SuperConvertApp {

	@Override
	public void onCreate() {
		Config.URL_PUB = Config.URL_SERVER+"pubofficeconverter.json";
		setGradientColorTitle(new int[]{Color.rgb(50, 130, 201),Color.rgb(253, 241, 201),Color.rgb(178, 236, 102)});
		setTitle(getString(R.string.title));
		setSubtitle(getString(R.string.subtitle));
		setLogoTitle(R.drawable.icon_app_s);
		setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Runs last, so the parent starts with every value above already set.
		super.onCreate();
	}
	
}
