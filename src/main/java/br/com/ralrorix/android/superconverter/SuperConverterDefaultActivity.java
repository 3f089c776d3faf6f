/*
 * Base activity for the converter screens. It builds the window background and title bar from
 * settings held in the SuperConvertApp object, and it loads an AdMob view that falls back to
 * BANNER size once. It shows a promo image only in the wordtopdf package and offers a Like button
 * and an Exit menu. Subclasses call setLayout, and may set the protected ad flags and drawables,
 * before super.onCreate, because onCreate passes the stored layout to the overridden
 * setContentView. clickApp opens another converter by intent action, or asks to open its store
 * page.
 */
package br.com.ralrorix.android.superconverter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.ralrorix.android.superconverterapp.SuperConvertApp;
import br.com.ralrorix.android.util.UtilScreen;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SuperConverterDefaultActivity extends Activity {

	protected static final String LOGCAT = "RalroRix";
	private static final int MENU_EXIT = Menu.FIRST + 0;
	private AdView adView;
	private SuperConvertApp app;
	private static String TAG = "RalroRix";
	/**
	 * Layout resource id given to setContentView in onCreate. It stays 0 unless setLayout is
	 * called first.
	 */
	private int layout;
	protected boolean advRectangle = false;
	/**
	 * Size for the next AdView created. It becomes BANNER after a failed load.
	 */
	private AdSize adSize = AdSize.SMART_BANNER;
	/**
	 * When true, the first load picks the ad size from screen size and rotation.
	 */
	protected boolean automaticSizeAd = false;
	/**
	 * Lets a screen wider than 400 that is not a tall portrait still get MEDIUM_RECTANGLE.
	 */
	protected boolean sizeAdRect = false;
	/**
	 * If set before onCreate, takes priority over every background the application object
	 * supplies.
	 */
	protected Drawable drawableBackground = null;
	/**
	 * If set before onCreate, takes priority over the title gradient and title drawable from the
	 * application object.
	 */
	protected Drawable drawableTitle = null;

	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Static count of screens created. Its parity later picks the promo image.
		SuperConvertApp.count++;
		// Must be assigned before setContentView, because the override reads app whenever
		// drawableBackground is null.
		app = (SuperConvertApp) getApplicationContext();
		setContentView(layout);
		
		ImageView ivLogoTitle = (ImageView) findViewById(R.id.ivLogoTitle);
		// A logo id of 0 means no logo, so the image view is removed from the layout.
		if (app.getLogoTitle()!=0) {
			ivLogoTitle.setImageResource(app.getLogoTitle());
		} else {
			ivLogoTitle.setVisibility(View.GONE);
		}
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(app.getTitle());
		TextView tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);
		tvSubtitle.setText(app.getSubtitle());

	
		// =========================================================================
		// ANÚNCIO
		// Load adv admob
		if (app.isShowAdv()) {
			doLoadAdvAdmob();
		} else {
			// With ads off, the container is hidden rather than left as empty space.
			LinearLayout layAd = (LinearLayout) findViewById(R.id.adMob);
			layAd.setVisibility(View.GONE);
		}
		
		ImageView ivAnuncio = (ImageView) findViewById(R.id.anuncio);
		// Not every layout has the promo view. findViewById then returns null and the block is
		// skipped.
		if (ivAnuncio!=null){
			if (app.isShowMyAdv()){
				// The promo appears only when the running package is the wordtopdf one. Elsewhere
				// it is hidden.
				if (getPackageName().equals("br.com.ralrorix.android.wordtopdf")){
					// Captured as final so the click listener can reuse it. For example, count 4
					// shows anuncio and count 5 shows anuncio_word_no_adv.
					final boolean even = (SuperConvertApp.count % 2)==0;
					if (even)
						ivAnuncio.setImageResource(R.drawable.anuncio);
					else
						ivAnuncio.setImageResource(R.drawable.anuncio_word_no_adv);
					
					Log.i(LOGCAT, getClass().getName());
					ivAnuncio.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// When isForamazon() is true, the click does nothing.
							if (!SuperConvertApp.isForamazon()){
								if (getPackageName().equals("br.com.ralrorix.android.wordtopdf")){
									Log.i(LOGCAT, getClass().getName());
									// The parity that picked the image picks its link. Even opens
									// the docxtodoc listing, odd the wordtopdfnoadds one.
									if (even){
										Intent intent = new Intent(Intent.ACTION_VIEW);  
										intent.setData(Uri.parse("market://details?id=br.com.ralrorix.android.docxtodoc"));  
										startActivity(intent);
									}else{
										Intent intent = new Intent(Intent.ACTION_VIEW);  
										intent.setData(Uri.parse("market://details?id=br.com.ralrorix.android.wordtopdfnoadds"));  
										startActivity(intent);
									}
								}
							}
						}
					});
				} else {
					ivAnuncio.setVisibility(View.GONE);
				}
			} else {
				ivAnuncio.setVisibility(View.GONE);
			}
		}
		// =========================================================================
		
		Button btnLike = (Button) findViewById(R.id.btnLike);
		// The Like button is optional per layout, so it gets the same null guard as the promo
		// view.
		if (btnLike!=null){
			btnLike.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent like = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.social.example/converterpage"));  
					startActivity(like);
				}
			});
		}
	}
	
	/**
	 * Inflates the layout, then sets the window background. The order of choice is
	 * drawableBackground, then a built-in three-color gradient when the application's background
	 * id is 0, then that resource.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Background
		if (drawableBackground!=null){
			getWindow().setBackgroundDrawable(drawableBackground);
		} else if (app.getDrawableBackgroundApp()== 0) {
			// GRADIENT
			GradientDrawable grad = new GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT,
					new int[] { Color.rgb(253, 240, 181),
							Color.rgb(158, 209, 253),
							Color.rgb(158, 252, 211) });
			getWindow().setBackgroundDrawable(grad);
		} else {
			getWindow().setBackgroundDrawable(
					getResources().getDrawable(app.getDrawableBackgroundApp()));
		}

		// Título
		View layTitle = findViewById(R.id.layTitle);
		// The title bar is optional. When present, it takes drawableTitle, else the application's
		// gradient colors, else its title drawable when that id is non-zero. Otherwise it keeps
		// the layout's own background.
		if (layTitle!=null){
			if (drawableTitle!=null){
				layTitle.setBackgroundDrawable(drawableTitle);
			} else if (app.getGradientColorTitle()!=null) {
				// GRADIENT
				GradientDrawable grad = new GradientDrawable( GradientDrawable.Orientation.TOP_BOTTOM, app.getGradientColorTitle());
				layTitle.setBackgroundDrawable(grad);
			} else if (app.getDrawableBackgroundTitle()!= 0){
				layTitle.setBackgroundDrawable(getResources().getDrawable(app.getDrawableBackgroundTitle()));
			}
		}	
	}

	@Override
	protected void onDestroy() {
		// adView stays null when ads are off, so destroy runs only if a view was created.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}
	
	public int getLayout() {
		return layout;
	}

	/**
	 * Only read in onCreate, so this must be called before super.onCreate.
	 */
	public void setLayout(int layout) {
		this.layout = layout;
	}
	
	public SuperConvertApp getApp() {
		return app;
	}
	
	/**
	 * Starts another converter through an intent whose action is appPackage and passes this
	 * package as the newApp extra. If no activity handles that action, a non-cancelable dialog
	 * asks to install nameApp, which replaces #APP_NAME#.
	 */
	public void clickApp(final String appPackage, final String nameApp){
		Intent intent = new Intent(appPackage);  
		intent.putExtra("newApp", getPackageName());
		try{
			startActivity(intent);
		}catch (ActivityNotFoundException e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.confirmInstallNewProgram).replace("#APP_NAME#", nameApp))
			.setCancelable(false)
			.setPositiveButton(getString(R.string.Yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent(Intent.ACTION_VIEW);   
					String app = appPackage;
					// Only the final suffix is removed. For example,
					// br.com.ralrorix.android.wordtopdf.INI becomes
					// br.com.ralrorix.android.wordtopdf.
					if (app.endsWith(".INI"))
						app = app.substring(0, app.lastIndexOf(".INI")); 
					intent.setData(Uri.parse("market://details?id=" + app));  
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No store app on the device: the offer just closes.
					}
				}
			})
			.setNegativeButton(getString(R.string.No_thanks), new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       }); 
			AlertDialog alert = builder.create();  
			alert.show();
			
		}
	}

	@SuppressLint("NewApi")
	private void doLoadAdvAdmob() {
		Log.v(TAG, "Load adv admob");
		// Container that receives the ad view
		LinearLayout layout = (LinearLayout) findViewById(R.id.adMob);

		// Only with automaticSizeAd does screen size choose the ad size; otherwise SMART_BANNER is
		// used. A reload after a failure (adView already set) keeps the BANNER fallback.
		if (automaticSizeAd && adView == null) {
			int screenWidth = 0;
			int screenHeight = 0;
			int orientation = Surface.ROTATION_0;
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display dlDisplay = wm.getDefaultDisplay();
			Point size = UtilScreen.getDisplaySize(dlDisplay);
			screenWidth = size.x;
			screenHeight = size.y;
			
			try {
				// If getRotation throws, orientation stays ROTATION_0, treated as portrait.
				orientation = dlDisplay.getRotation();
			}catch (Exception e) {
			}
			
			// Worked cases: 480x854 at ROTATION_0 gets MEDIUM_RECTANGLE. 854x480 at ROTATION_90
			// fails both inner tests unless sizeAdRect is true, so adSize keeps its current value.
			if ((orientation == Surface.ROTATION_0
					|| orientation == Surface.ROTATION_180) && screenHeight>600) {
				setAdSize(AdSize.MEDIUM_RECTANGLE);
			} else {
				if (screenWidth > 400 && screenHeight > 800) {
					setAdSize(AdSize.MEDIUM_RECTANGLE);
				} else if (screenWidth > 400 && sizeAdRect) {
					setAdSize(AdSize.MEDIUM_RECTANGLE);
				}
			}
		}else if (adView == null){
			// On the non-automatic first load, this replaces any size set earlier through
			// setAdSize.
			setAdSize(AdSize.SMART_BANNER);
		}
		// Create the adView
		adView = new AdView(this);
		adView.setAdSize(adSize);
		// Admob
		adView.setAdUnitId(app.getAdUnitId());
		Log.i(LOGCAT, app.getAdUnitId());

		// This is the local ad container, not the layout-id field of the same name.
		layout.addView(adView);

		// Set admobListener
		adView.setAdListener(admobListener);
		
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}

	/**
	 * On a failed load, replaces the failed view by one of BANNER size, once; a failed BANNER
	 * load ends there.
	 */
	final AdListener admobListener = new AdListener() {
		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			// Ends the retry chain, because the second failure arrives with adSize already BANNER.
			if (adSize == AdSize.BANNER)
				return;
			adView.destroy();
			((LinearLayout) findViewById(R.id.adMob)).removeView(adView);
			// Set before reloading. doLoadAdvAdmob skips size selection while adView is non-null,
			// so it builds the BANNER view.
			adSize = AdSize.BANNER;
			doLoadAdvAdmob();
			
		}
	};

	public AdSize getAdSize() {
		return adSize;
	}

	/**
	 * The value set here lasts only on the automatic path or after a failure. A non-automatic
	 * first load resets it to SMART_BANNER.
	 */
	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}	


	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {  
		super.onCreateOptionsMenu(menu);
		// Exit is the only item added. Returning true makes the menu show.
		menu.add(0, MENU_EXIT, 0, getString(R.string.exit)).setIcon(android.R.drawable.ic_menu_close_clear_cancel);  
		return true;  
	}  

	@Override  
	public boolean onOptionsItemSelected(MenuItem item) {
		// Exit brings up the home screen in a new task without calling finish(), then falls
		// through to the parent handler.
		if (item.getItemId() == MENU_EXIT){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);  
	}  
	
}
