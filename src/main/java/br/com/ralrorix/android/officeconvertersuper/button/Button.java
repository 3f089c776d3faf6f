package br.com.ralrorix.android.officeconvertersuper.button;

import android.content.Context;

/**
 * A converter's button: its image above its label, and the package of the app it starts.
 */
public class Button extends android.widget.Button {

	private String appPackage;

	public Button(Context context) {
		super(context);
	}

	public String getLabel() {
		return getText().toString();
	}

	public void setLabel(String label) {
		setText(label);
	}

	public String getAppPackage() {
		return appPackage;
	}

	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}

	public void setImageResource(int resId) {
		setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
	}

}
