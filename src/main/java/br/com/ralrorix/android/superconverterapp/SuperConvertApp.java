package br.com.ralrorix.android.superconverterapp;

import android.app.Application;

/**
 * Application base of the converters: holds what the screens show in their title and ad banner.
 * Background ids of 0 leave the built-in gradient of SuperConverterDefaultActivity.
 */
public class SuperConvertApp extends Application {

	/** Counts the screens created; its parity picks the house ad. */
	public static int count = 0;
	private static boolean foramazon = false;
	private String title;
	private String subtitle;
	private int logoTitle;
	private int[] gradientColorTitle;
	private String adUnitId;
	private boolean showAdv = true;
	private boolean showMyAdv = true;
	private int drawableBackgroundApp;
	private int drawableBackgroundTitle;

	public static boolean isForamazon() {
		return foramazon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getLogoTitle() {
		return logoTitle;
	}

	public void setLogoTitle(int logoTitle) {
		this.logoTitle = logoTitle;
	}

	public int[] getGradientColorTitle() {
		return gradientColorTitle;
	}

	public void setGradientColorTitle(int[] gradientColorTitle) {
		this.gradientColorTitle = gradientColorTitle;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public boolean isShowAdv() {
		return showAdv;
	}

	public boolean isShowMyAdv() {
		return showMyAdv;
	}

	public int getDrawableBackgroundApp() {
		return drawableBackgroundApp;
	}

	public int getDrawableBackgroundTitle() {
		return drawableBackgroundTitle;
	}

}
