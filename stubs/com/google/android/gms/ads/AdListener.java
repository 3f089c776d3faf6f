// Stand-in for the ad SDK's listener of banner events, so that the app's code runs.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

}
