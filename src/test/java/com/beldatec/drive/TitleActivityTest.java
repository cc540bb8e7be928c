/*
 * Robolectric tests of the paged title list for one topic. The launch step opens the jiaotongfagui
 * file and waits until the list has an adapter. That file holds 18 entries, shown as 15 rows on
 * page one and 3 on page two. The failure cases and the empty file each open their own activity
 * and wait on their own condition. They read progressdialog, titleAdapter and pagecount directly
 * from the activity.
 */
package com.beldatec.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldatec.drive.entity.Title;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest {
	TitleActivity activity;
	ListView listView;

	@Before
	public void launch() throws InterruptedException {
		activity = open("jiaotongfagui");
		listView = activity.findViewById(R.id.Title_listView);
		Loading.await(() -> listView.getAdapter() != null);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	TitleActivity open(String fileName) {
		Intent intent = new Intent().putExtra("title", "交通法规").putExtra("fileName", fileName);
		return Robolectric.buildActivity(TitleActivity.class, intent).setup().get();
	}

	String titleAt(int position) {
		return ((Title) listView.getAdapter().getItem(position)).getTitle();
	}

	@Test
	public void showsTopicFirstPageAndPageLabel() {
		// Once the list is loaded, the progress dialog must already be dismissed.
		assertFalse(activity.progressdialog.isShowing());
		assertEquals("交通法规", text(R.id.tv_title));
		assertEquals("1/2页", text(R.id.tv_page));
		assertEquals(15, listView.getAdapter().getCount());
		assertEquals("红灯停，绿灯行", titleAt(0));
		assertEquals("环岛通行", titleAt(14));
	}

	@Test
	public void nextAndPreviousMoveOnePageAndStopAtEnds() {
		// On the first page, previous only shows a toast and stays put.
		activity.findViewById(R.id.btn_lastPage).performClick();
		assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals("2/2页", text(R.id.tv_page));
		// Page two holds the remaining 3 of the 18 entries, starting with the sixteenth.
		assertEquals(3, listView.getAdapter().getCount());
		assertEquals("雾天行驶", titleAt(0));
		// Next on the last page shows a toast, and the page label stays at 2/2.
		activity.findViewById(R.id.btn_next).performClick();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		assertEquals("2/2页", text(R.id.tv_page));
		// Going back refills the same adapter with the first 15 entries.
		activity.findViewById(R.id.btn_lastPage).performClick();
		assertEquals("1/2页", text(R.id.tv_page));
		assertEquals(15, listView.getAdapter().getCount());
		assertEquals("红灯停，绿灯行", titleAt(0));
	}

	@Test
	public void tappingTitleOpensItsContent() {
		// Position 2 is the third entry of page one. Its title and text travel to ContentActivity
		// as extras.
		listView.performItemClick(null, 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContentActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("礼让行人", started.getStringExtra("title"));
		assertEquals("行经人行横道时应当减速，遇行人正在通过的，应当停车让行。", started.getStringExtra("content"));
	}

	@Test
	public void carriesAdBanner() {
		RelativeLayout layout = activity.findViewById(R.id.TitleList_Layout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
	}

	@Test
	public void backButtonCloses() {
		activity.findViewById(R.id.btn_TitleList_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anyKeyCloses() {
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unreadableFileEndsLoadingWithMessage() throws InterruptedException {
		// A missing file, then an entry without "content".
		for (String fileName : new String[] {"nosuch", "nokey"}) {
			// The toast record is cleared for each file, so the second file's message cannot be
			// confused with the first's.
			ShadowToast.reset();
			TitleActivity failed = open(fileName);
			// The wait is on the dialog closing, since loading ends that way on failure as well as
			// on success.
			Loading.await(() -> !failed.progressdialog.isShowing());
			assertEquals("读取数据失败!!!", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void nextStopsOnEmptyFile() throws InterruptedException {
		TitleActivity empty = open("empty");
		// An empty file still gets an adapter. Next must stop with the last-page toast even though
		// pagecount is 0, not 1.
		Loading.await(() -> empty.titleAdapter != null);
		empty.findViewById(R.id.btn_next).performClick();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		assertEquals(0, empty.pagecount);
	}
}
