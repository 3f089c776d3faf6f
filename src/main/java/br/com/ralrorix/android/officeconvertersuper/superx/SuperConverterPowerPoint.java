/*
 * Puts two PowerPoint conversion buttons into the inherited button list, each with a label, target
 * app package and icon, before the parent onCreate runs.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import android.os.Bundle;

import br.com.ralrorix.android.officeconvertersuper.button.Button;

public class SuperConverterPowerPoint extends SuperDefaultOfficeConverter {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Button b = new Button(this); 
		b.setLabel(getString(R.string.powerPointToPDF));
		b.setAppPackage("br.com.ralrorix.android.powerpointtopdf");
		b.setImageResource(R.drawable.powerpointtopdf);
		getButtons().add(b);

		b = new Button(this); 
		b.setLabel(getString(R.string.powerPointToHTML));
		b.setAppPackage("br.com.ralrorix.android.powerpointtohtml");
		b.setImageResource(R.drawable.powerpointtohtml);
		getButtons().add(b);

		// Called only after both buttons are added, so the parent sees the full list in
		// getButtons().
		super.onCreate(savedInstanceState);
	}
	
}
