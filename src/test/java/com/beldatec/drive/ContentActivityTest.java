/*
 * Robolectric tests of the screen that shows one title and its text. Each case starts
 * ContentActivity through open, which passes the title and a fixed body as intent extras, then
 * reads the views back or acts on the screen.
 */
package com.beldatec.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

	ContentActivity open(String title) {
		Intent intent = new Intent().putExtra("title", title).putExtra("content", "正文内容");
		return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
	}

	String text(ContentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTitleCutAfterEightCharactersAndBody() {
		// A nine-character title shows its first seven characters plus three dots, while an
		// eight-character one shows whole, so eight is the longest title shown uncut. The body
		// gains a leading tab.
		ContentActivity activity = open("一二三四五六七八九");
		assertEquals("一二三四五六七...", text(activity, R.id.tv_Title_title));
		assertEquals("\t正文内容", text(activity, R.id.tv_matter));
		assertEquals("一二三四五六七八", text(open("一二三四五六七八"), R.id.tv_Title_title));
	}

	@Test
	public void carriesAdBanner() {
		RelativeLayout layout = open("标题").findViewById(R.id.NR_Layout);
		// The banner is expected as the last child of the screen's layout.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void backButtonAndAnyKeyClose() {
		ContentActivity activity = open("标题");
		activity.findViewById(R.id.btn_Content_back).performClick();
		assertTrue(activity.isFinishing());
		activity = open("标题");
		// Menu has no special role here. Any key-down is expected to finish the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(activity.isFinishing());
	}
}
