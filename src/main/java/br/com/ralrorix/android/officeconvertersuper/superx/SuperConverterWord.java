/*
 * Puts three Word conversion buttons into the inherited button list, for PDF, TXT and RTF, each
 * with a label, target app package and icon. The parent onCreate then runs.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import android.os.Bundle;

import br.com.ralrorix.android.officeconvertersuper.button.Button;

public class SuperConverterWord extends SuperDefaultOfficeConverter {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Button b = new Button(this); 
		b.setLabel(getString(R.string.wordToPDF));
		b.setAppPackage("br.com.ralrorix.android.wordtopdf");
		b.setImageResource(R.drawable.wordtopdf);
		getButtons().add(b);

		b = new Button(this); 
		b.setLabel(getString(R.string.wordToTXT));
		b.setAppPackage("br.com.ralrorix.android.wordtotxt");
		b.setImageResource(R.drawable.wordtotxt);
		getButtons().add(b);
		
		b = new Button(this); 
		b.setLabel(getString(R.string.wordToRTF));
		b.setAppPackage("br.com.ralrorix.android.wordtortf");
		b.setImageResource(R.drawable.wordtortf);
		getButtons().add(b);
		
		// Kept after the three additions so the parent onCreate finds all of them in getButtons().
		super.onCreate(savedInstanceState);
	}
	
}
