/*
 * Stand-in for the legacy AdMob SDK's AdView, which no registry here serves. The ad service is
 * not rebuilt: this is a plain View that shows no ad, so that the screens can add it to their
 * layout, load a request and destroy it.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
