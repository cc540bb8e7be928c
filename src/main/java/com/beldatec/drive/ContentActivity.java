/*
 * Shows one entry's title and text, passed in by the calling activity through the "title" and
 * "content" extras, above a banner ad. The screen closes on the back button or on any key press.
 * onCreate reads the extras before setupView, which uses them. The ad view created in onCreate is
 * released in onDestroy.
 */
package com.beldatec.drive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ContentActivity extends Activity {

	Button btn_back;
	TextView tv_Title;
	TextView tv_Content;
	String Title;
	String Content;
	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Title = intent.getStringExtra("title");
		Content = intent.getStringExtra("content");
		setContentView(R.layout.content);
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.NR_Layout);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		// Must run before the listener below, because it is what assigns btn_back.
		setupView();
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * Finishes on every key code, not only the back key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		finish();
		return super.onKeyDown(keyCode, event);

	}

	private void setupView() {
		btn_back = (Button) findViewById(R.id.btn_Content_back);
		tv_Title = (TextView) findViewById(R.id.tv_Title_title);
		tv_Content = (TextView) findViewById(R.id.tv_matter);
		// Title must be non-null here. A title longer than 8 characters keeps its first 7 plus
		// "...", so a 10-character title still shows 10 characters, while an 8-character title is
		// shown whole.
		if(Title.length() > 8){
			Title = Title.substring(0, 7) + "...";
		}
		tv_Title.setText(Title);
		// The leading whitespace literal indents the first line of the content.
		tv_Content.setText("	" + Content);
	}
}
