package br.com.ralrorix.android.officeconvertersuper.superx;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import br.com.ralrorix.android.officeconvertersuper.button.Button;
import br.com.ralrorix.android.superconverter.SuperConverterDefaultActivity;

/**
 * Base of the converter screens. Subclasses add their buttons to getButtons() before
 * super.onCreate; each button then starts its app through clickApp.
 */
public class SuperDefaultOfficeConverter extends SuperConverterDefaultActivity {

	private List<Button> buttons = new ArrayList<Button>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLayout(R.layout.office_converter_default);
		super.onCreate(savedInstanceState);
		LinearLayout layButtons = (LinearLayout) findViewById(R.id.layButtons);
		for (final Button b : buttons) {
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					clickApp(b.getAppPackage(), b.getLabel());
				}
			});
			layButtons.addView(b);
		}
	}

	public List<Button> getButtons() {
		return buttons;
	}

}
