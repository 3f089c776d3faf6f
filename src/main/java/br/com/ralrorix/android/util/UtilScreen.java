package br.com.ralrorix.android.util;

import android.graphics.Point;
import android.view.Display;

public class UtilScreen {

	/** Returns the display's size in pixels. */
	public static Point getDisplaySize(Display display) {
		Point size = new Point();
		display.getSize(size);
		return size;
	}

}
