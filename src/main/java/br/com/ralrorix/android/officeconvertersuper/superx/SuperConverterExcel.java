/*
 * Puts two Excel conversion buttons into the inherited button list, each with a label, target app
 * package and icon, then runs the parent onCreate.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import android.os.Bundle;

import br.com.ralrorix.android.officeconvertersuper.button.Button;

public class SuperConverterExcel extends SuperDefaultOfficeConverter {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Button b = new Button(this); 
		b.setLabel(getString(R.string.excelToPDF));
		b.setAppPackage("br.com.ralrorix.android.exceltopdf");
		b.setImageResource(R.drawable.exceltopdf);
		getButtons().add(b);

		b = new Button(this); 
		b.setLabel(getString(R.string.excelToHTML));
		b.setAppPackage("br.com.ralrorix.android.exceltohtml");
		b.setImageResource(R.drawable.exceltohtml);
		getButtons().add(b);

		// Called last, so the parent onCreate runs with both buttons already in getButtons().
		super.onCreate(savedInstanceState);
	}
	
}
