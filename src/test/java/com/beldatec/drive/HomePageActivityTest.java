/*
 * Robolectric tests of the home grid built from page.xml. Each case starts HomePageActivity and
 * then waits through Loading until the grid has an adapter. The topics load off the main thread
 * and reach the grid through the main looper, so without that wait the adapter would still be
 * null.
 */
package com.beldatec.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
	HomePageActivity activity;
	GridView grid;

	@Before
	public void launch() throws InterruptedException {
		activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		grid = activity.findViewById(R.id.grid);
		Loading.await(() -> grid.getAdapter() != null);
	}

	@Test
	public void gridShowsEachTopicOfPageXmlWithLabelAndPicture() {
		// The labels are listed in page.xml order. The count check ties the grid to exactly these
		// four topics.
		String[] labels = { "交通法规", "汽车保养", "健康开车", "自驾游" };
		assertEquals(labels.length, grid.getAdapter().getCount());
		for (int i = 0; i < labels.length; i++) {
			// Passing a null convertView forces a freshly inflated cell for each position.
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(labels[i], ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
			assertNotNull(((ImageView) cell.findViewById(R.id.icon)).getDrawable());
		}
	}

	@Test
	public void tappingTopicOpensItsTitles() {
		// Position 1 is the second topic. Its extras carry the label as the title and the content
		// attribute as the file name.
		grid.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("汽车保养", started.getStringExtra("title"));
		assertEquals("qichebaoyang", started.getStringExtra("fileName"));
	}

	@Test
	public void topicWithoutContentOnlyShowsToast() {
		// Position 3, the last topic, is expected to have no content file. Tapping it only shows a
		// toast, and no activity is started.
		grid.performItemClick(null, 3, 3);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void anyKeyClosesTheApp() {
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(activity.isFinishing());
	}
}
