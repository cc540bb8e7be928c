package com.beldatec.drive;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, not a test: runs the launcher activity under Robolectric, lets the loading
 * finish and prints each home grid cell's label. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() throws InterruptedException {
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.grid);
		Loading.await(() -> grid.getAdapter() != null);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView1);
			System.out.println(label.getText());
		}
	}
}
