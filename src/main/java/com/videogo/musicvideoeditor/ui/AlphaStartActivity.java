/*
 * Home screen that loads a Facebook native ad and an AdMob interstitial, wires its buttons to
 * start, rate, more apps, share and help, and cycles an animated title. Start first checks storage
 * permission: it either calls requestPermissions with a callback or shows a custom allow/deny
 * dialog, and the listener classes receive this activity and the clicked view. A handler reposts
 * the title runnable every second until onDestroy clears it, and back must be pressed twice to
 * leave. FfmpegInstallTask copies the ffmpeg asset into the app's data folder once and marks it
 * executable.
 */
package com.videogo.musicvideoeditor.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PermissionGrantedCallback;
import com.StartNavigator;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.StartupFlagResetter;
import com.PermissionAllowListener;
import com.PermissionDenyListener;
import com.PermissionRequestActivity;
import com.AlphaAdListener;
import com.videogo.musicvideoeditor.CustomText.DDTextView;
import com.videogo.musicvideoeditor.R;
import com.AnimatedTextRunnable;
import com.AnimatedTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.core.content.ContextCompat;

public class AlphaStartActivity extends PermissionRequestActivity {

	/**
	 * Opens this app's store page through the market: scheme. If no app handles that scheme, a
	 * toast is shown; any other exception is swallowed without notice.
	 */
	public static void rateApp(AlphaStartActivity activity) {
		try {
			Uri marketUri = Uri.parse("market://details?id="
					+ activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "You don't have Google Play installed",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e1) {
		}
	}
	
	public static void shareApp(AlphaStartActivity activity) {
		activity.shareImage();
	}
	
	/**
	 * Returns false when there is no active network (a null NetworkInfo); a network that is still
	 * connecting counts as available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	/**
	 * Each call inserts love_banner into the MediaStore gallery as a new image and shares it with
	 * the store link as text. insertImage returns null on failure, Uri.parse then throws, the
	 * catch prints the error, and nothing is shared.
	 */
	public final void shareImage() {
		try {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			share.putExtra(Intent.EXTRA_TEXT, Uri.parse(
					"market://details?id=" + getPackageName()).toString());
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.love_banner);
			String bitmapPath = MediaStore.Images.Media.insertImage(
					getContentResolver(), bm, null, null);
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse(bitmapPath));
			startActivity(Intent.createChooser(share, "Share Image using"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set by the first back press; this class itself never clears it. The StartupFlagResetter
	 * posted 2000 ms later receives this activity.
	 */
	public boolean backPressedOnce = false;
	public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
		// A press while the flag is still true runs the default back handling and leaves the
		// screen.
		if (backPressedOnce) {
			super.onBackPressed();
		} else {
			backPressedOnce = true;
			Toast.makeText(this, "Please click BACK again to exit",
					Toast.LENGTH_SHORT).show();
			Handler resetHandler = new Handler();
			resetHandler.postDelayed(new StartupFlagResetter(this),
					2000);
		}
	}

	/**
	 * Read and write permissions are requested together as one array.
	 */
	public String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alphastart);
		getSupportActionBar().setElevation(0f);
		try {
			Drawable d = getResources().getDrawable(R.drawable.d_round_select);
			getSupportActionBar().setBackgroundDrawable(d);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

		nativeAd = new NativeAd(this, getString(R.string.fb_native));
		
		nativeAd.setAdListener(new AlphaAdListener(this));

		// Registers a test device with the Facebook ad SDK before the native ad loads.
		AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
		
        // Load the Native ad from Facebook
        nativeAd.loadAd();
		
        // load interstitial admob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
    	interstitialAd.loadAd(adRequest);
        
    	// The interstitial's listener is set after loadAd and receives this activity.
    	interstitialAd.setAdListener(new StartNavigator(this));
		findViewById(R.id.dStart).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// checking runtime permission
				if (ContextCompat.checkSelfPermission(AlphaStartActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					AlphaStartActivity.this
							.requestPermissions(
									AlphaStartActivity.this.storagePermissions,
									new PermissionGrantedCallback(
											AlphaStartActivity.this, v));
				} else {
					// Dialog
					final Dialog permissionDialog = new Dialog(
							AlphaStartActivity.this, R.style.AppTheme);
					permissionDialog.getWindow().setBackgroundDrawable(
							new ColorDrawable(android.graphics.Color.TRANSPARENT));
					permissionDialog.setContentView(R.layout.dialog_permission);
					final TextView allowButton = (TextView) permissionDialog
							.findViewById(R.id.ddDialogAllow);
					TextView denyButton = (TextView) permissionDialog
							.findViewById(R.id.ddDialogNo);
					permissionDialog.show();
					allowButton.setOnClickListener(new PermissionAllowListener(AlphaStartActivity.this, v, permissionDialog));
					denyButton.setOnClickListener(new PermissionDenyListener(AlphaStartActivity.this, permissionDialog));
				}
			}
		});
		findViewById(R.id.dRateApp).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						rateApp(AlphaStartActivity.this);
					}
				});
		findViewById(R.id.dMoreApp).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Opens the more-apps screen only when isNetworkAvailable reports a
						// network; otherwise a toast is shown.
						if (isNetworkAvailable(AlphaStartActivity.this)) {
							Intent intent = new Intent(AlphaStartActivity.this, MoreAppsActivity.class);
							startActivity(intent);
						} else
							Toast.makeText(AlphaStartActivity.this, "Check Internet Connection",
									Toast.LENGTH_SHORT).show();
					}
				});
		findViewById(R.id.dShareApp).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						shareApp(AlphaStartActivity.this);
					}
				});
		findViewById(R.id.dHelpApp).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(AlphaStartActivity.this, HelpActivity.class);
						startActivity(intent);
					}
				});
		
		
		final DDTextView titleText = (DDTextView) findViewById(R.id.textview);
		AnimatedTextView titleAnimator = titleText.animatedText;
		// "Video Editor" is shown at once; the cycle below starts one second later with
		// appTitles[0].
		titleAnimator.handler.post(new AnimatedTextRunnable(titleAnimator, "Video Editor"));
        final Runnable titleCycle = new Runnable() {
            @Override
            public void run() {
            	
            	// The runnable reposts itself before doing its work, so the cycle continues every
            	// second until onDestroy removes it from the handler.
            	handler.postDelayed(this, 1000);
            	// The index wraps before it is read, so it stays within 0 to 6: after the seventh
            	// title, index 7 resets to 0 and "Music Video Editor" returns.
            	if(titleIndex>=appTitles.length){
            		titleIndex=0;
            	}
            	String title = appTitles[titleIndex++];
            	AnimatedTextView animator = titleText.animatedText;
            	animator.handler.post(new AnimatedTextRunnable(animator, title));
            }
        };
        handler.postDelayed(titleCycle, 1000);
	}

	/**
	 * Serves both as the asset name and as the file name that FfmpegInstallTask writes.
	 */
	public String[] binaryNames = { "ffmpeg" };

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	 public NativeAd nativeAd;
	    public NativeAdLayout nativeAdLayout;
	    public LinearLayout adContainer;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.rate:
			// Does the same as rateApp, but without the outer catch.
			String strUrl = "market://details?id=" + getPackageName();
			Uri marketUri = Uri.parse(strUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this,
						"You don't have Google Play installed",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.share:
			try {
				shareImage();
			} catch (Exception e) {

			}
			break;
		}
		// Reports every item as handled, including ids this switch does not match.
		return true;
	}

	public class FfmpegInstallTask extends AsyncTask<String, String, String> {

		@Override
		public String doInBackground(String... params) {

			// The copy runs only when the file is missing; outFileName below is the same path,
			// since binaryNames[0] is "ffmpeg".
			File f = new File("/data/data/" + getPackageName() + "/ffmpeg");
			if (!f.exists()) {
				String outFileName = "/data/data/" + getPackageName()
						+ "/" + binaryNames[0];
				// Both streams are closed also when the copy fails.
				try (InputStream is = getAssets().open(binaryNames[0]);
						OutputStream os = new BufferedOutputStream(
								new FileOutputStream(new File(outFileName)))) {
					byte[] buf = new byte[1024];
					int len;
					// The loop copies 1024 bytes at a time; read returns -1 at end of stream,
					// which ends it.
					while ((len = is.read(buf)) >= 0) {
						os.write(buf, 0, len);
					}
					os.flush();

				} catch (IOException e1) {
					e1.printStackTrace();
					// A partial copy would pass the existence check above on every later run.
					new File(outFileName).delete();
				}
			}

			// chmod 755 runs on every execution, even when the file already existed. waitFor
			// blocks this background thread until chmod exits, and destroy runs even if the wait
			// was interrupted.
			try {
				ProcessBuilder pb = new ProcessBuilder("/system/bin/chmod",
						"755", "/data/data/" + getPackageName() + "/ffmpeg");
				final Process shell = pb.start();
				try {
					shell.waitFor();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				shell.destroy();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			return null;
		}
	}

	// Slider
	public int clickedViewId;
	public String[] appTitles = { "Music Video Editor",
			"Crop Video, Resize Video", "Video to Mp3, Video Cutter",
			"Add Audio to Video", "Slow-Fast Video Maker",
			"Video Editor with Music", "Write Text on Video" };
	/**
	 * Starts at 0, so the first repeated title is appTitles[0].
	 */
	public int titleIndex;
	/** Runs the title cycle; onDestroy clears it. */
	public final Handler handler = new Handler();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes every pending runnable and message on this handler, including the
		// title cycle, which would otherwise keep reposting itself.
		handler.removeCallbacksAndMessages(null);
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	
}
