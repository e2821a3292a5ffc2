/*
 * Drives SettingVideoActivity under Robolectric for widget 3 and checks four things. The video
 * list loads three rows, with thumbnails on the first two only. Tapping a row saves that video's
 * id and title for the widget, broadcasts MainWidget.ACTION_REFRESH and finishes the screen. The
 * fan info button opens SettingMainActivity's name form. A video list that cannot be read closes
 * the screen with an error toast. setUp gets a new Application from HomeScreen.start for each
 * test, and open() builds the screen with widget id 3, which the assertions read back from
 * preferences and intents.
 */
package com.velsanex.mv.shinee01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.activity.SettingVideoActivity;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.widget.MainWidget;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingVideoTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = HomeScreen.start();
	}

	/** Opens the video screen as the settings screen's video row does for widget 3. */
	private Activity open() {
		// setup() runs create, start and resume, so the list request goes out. The widget id
		// travels as the EXTRA_APPWIDGET_ID extra.
		return Robolectric.buildActivity(SettingVideoActivity.class,
				new Intent(app, SettingVideoActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3)).setup().get();
	}

	/** The row the list shows at that position, laid out as the screen draws it. */
	private static View row(ListView list, int position) {
		// Robolectric does no layout pass on the ListView, so populateItems has the adapter make
		// its row views before getChildAt is asked for one.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	private static boolean thumbnailShown(ListView list, int position) {
		// A row counts as showing a thumbnail once its ImageView holds a drawable; images arrive
		// after the list, so callers poll this.
		return ((ImageView) row(list, position).findViewById(R.id.video_thumbnail)).getDrawable() != null;
	}

	@Test
	public void tappedVideoBecomesTheWidgetsVideo() throws Exception {
		Activity screen = open();
		ListView list = screen.findViewById(R.id.video_listview);
		// Only rows 0 and 1 are waited on for images; row 2 is expected to keep none, so waiting
		// on it would never end.
		HomeScreen.idleUntil(() -> list.getAdapter() != null && thumbnailShown(list, 0) && thumbnailShown(list, 1));

		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Spring Letter", ((TextView) row(list, 0).findViewById(R.id.video_title)).getText().toString());
		assertEquals("Ocean Blue", ((TextView) row(list, 2).findViewById(R.id.video_title)).getText().toString());
		assertFalse(thumbnailShown(list, 2));
		// After loading, the spinner is gone and the fan info banner is visible; the second test
		// clicks that banner's button.
		assertEquals(View.GONE, screen.findViewById(R.id.loading_progress).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.fan_info_layout).getVisibility());

		// Position 1 is the second video, whose id and title the next assertions expect under
		// widget 3.
		shadowOf(list).performItemClick(1);

		assertEquals("mvNight0002", SharedPreferencesUtil.getYouTubeVideoId(app, 3));
		assertEquals("Night Drive", SharedPreferencesUtil.getYouTubeVideoTitle(app, 3));
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// The newest broadcast is taken as the refresh the tap sent.
		Intent refresh = broadcasts.get(broadcasts.size() - 1);
		assertEquals(MainWidget.ACTION_REFRESH, refresh.getAction());
		assertEquals(3, refresh.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fanInfoBannerOpensTheNameForm() throws Exception {
		Activity screen = open();
		screen.findViewById(R.id.name_input_btn).performClick();

		Intent setting = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingMainActivity.class.getName(), setting.getComponent().getClassName());
		assertEquals(SettingMainActivity.ACTION_NAME, setting.getIntExtra(SettingMainActivity.ACTION, -1));
		assertEquals(3, setting.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		// Waiting for the adapter lets the list request started by the screen finish before the
		// test ends.
		HomeScreen.idleUntil(() -> ((ListView) screen.findViewById(R.id.video_listview)).getAdapter() != null);
	}

	@Test
	public void failedVideoListClosesTheScreen() throws Exception {
		JsonArray broken = new JsonArray();
		broken.add("not a video");
		// The videos entry is replaced by one bare string, which can't be read as a video field
		// set, so the parse fails and the screen's failure path runs.
		HomeScreen.data().add("videos", broken);

		Activity screen = open();
		HomeScreen.idleUntil(screen::isFinishing);

		assertEquals(app.getString(R.string.error_0001), ShadowToast.getTextOfLatestToast());
	}
}
