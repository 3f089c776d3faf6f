// Stand-in for the ad SDK's ad request, so that the app's code runs.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}

	}

}
