/*
 * Menu screen with Word, Excel and PowerPoint buttons. Each button starts its matching converter
 * activity through an explicit intent. The layout and ad-size flag are set before the parent
 * onCreate, which builds the screen.
 */
package br.com.ralrorix.android.officeconvertersuper.superx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import br.com.ralrorix.android.superconverter.SuperConverterDefaultActivity;

public class SuperOfficeConverterActivity extends SuperConverterDefaultActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both must be set before super.onCreate. The parent passes the stored layout to
		// setContentView, and doLoadAdvAdmob reads automaticSizeAd during that call.
		setLayout(R.layout.office_converter);
		automaticSizeAd = false;
		super.onCreate(savedInstanceState);
		// findViewById only works here because super.onCreate has already set the content view.
		Button btn = (Button) findViewById(R.id.btnWord);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doWord();
			}
		});
		btn = (Button) findViewById(R.id.btnExcel);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doExcel();
			}
		});
		btn = (Button) findViewById(R.id.btnPowerPoint);
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doPowerPoint();
			}
		});
	}

	private void doWord() {
		Intent i = new Intent(this, SuperConverterWord.class);
		startActivity(i);
	}

	private void doExcel() {
		Intent i = new Intent(this, SuperConverterExcel.class);
		startActivity(i);
	}

	private void doPowerPoint() {
		Intent i = new Intent(this, SuperConverterPowerPoint.class);
		startActivity(i);
	}
	
}
