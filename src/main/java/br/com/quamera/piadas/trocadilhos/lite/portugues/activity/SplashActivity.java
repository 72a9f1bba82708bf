package br.com.quamera.piadas.trocadilhos.lite.portugues.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageButton;

import br.com.quamera.piadas.trocadilhos.lite.portugues.R;

/**
 * @class SplashActivity
 * @description Splash screen with social links
 */

public class SplashActivity extends Activity {

	/**
	 * The delay is given in seconds: 3 becomes a 3000 ms post below.
	 */
	private int delaySeconds = 3;
	boolean started = false;
	private ImageButton facebookButton;
	private ImageButton twitterButton;
	private ImageButton gplayButton;
	private Handler handler;
	
	private void initFacebookLink() {

		facebookButton = (ImageButton) findViewById(R.id.facebookLink);

		facebookButton.setOnClickListener(new SplashFacebookClickListener(this));
	}

	private void initTwitterLink() {

		twitterButton = (ImageButton) findViewById(R.id.twitterLink);

		twitterButton.setOnClickListener(new SplashTwitterClickListener(this));
	}

	private void initGplayLink() {

		gplayButton = (ImageButton) findViewById(R.id.gplayLink);

		gplayButton.setOnClickListener(new SplashPublisherClickListener(this));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}


	@Override
	public void onCreate(Bundle savedInstance) {

		super.onCreate(savedInstance);
		setContentView(R.layout.splash);		


		// Set before MainActivity can be created, so that activity's first onCreate starts the
		// ads.
		MainActivity.adPending = true;


		initFacebookLink();

		initTwitterLink();

		initGplayLink();

		// The handler uses this thread's looper. SplashToMainRunnable runs after delaySeconds *
		// 1000 ms, unless onDestroy removes it first.
		handler = new Handler();

		handler.postDelayed(new SplashToMainRunnable(this), delaySeconds * 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Back or a rotation destroys the splash: its pending post must not open MainActivity.
		handler.removeCallbacksAndMessages(null);
	}

}
