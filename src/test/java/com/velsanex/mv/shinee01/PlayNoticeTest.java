/*
 * Drives PlayNoticeActivityDialog under Robolectric against the local CMS server that HomeScreen
 * starts. One test checks that tapping the widget's video preview opens the YouTube app and raises
 * the play count shown on the widget. Another checks that a replay soon after the last play waits
 * for the user's answer. A third checks that a browser gets a short link when no YouTube app can
 * take the intent, and the last that the dialog closes at once when it gets no widget id.
 */
package com.velsanex.mv.shinee01;

import static com.velsanex.mv.shinee01.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.velsanex.mv.shinee01.activity.dialog.PlayNoticeActivityDialog;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.widget.MainWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayNoticeTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		// The server data is reset before every test, so plays counted in an earlier test do not
		// carry over.
		app = HomeScreen.start();
	}

	/** The intent the widget's video preview sends for a 245 second video. */
	private Intent playIntent(int appWidgetId) {
		return new Intent(app, PlayNoticeActivityDialog.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
				.putExtra(PlayNoticeActivityDialog.VIDEO_PLAY_TIME, "245");
	}

	@Test
	public void playOpensYouTubeAndCountsThePlay() throws Exception {
		HomeScreen.addGoogleAccount("player@example.com");
		SharedPreferencesUtil.setFanName(app, "Player");
		SharedPreferencesUtil.setFanEmail(app, "player@example.com");
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MainWidget.class, R.layout.mv_widget);
		// settle waits until the widget's refresh has ended and its title is shown, so the
		// starting count is read from a finished layout.
		HomeScreen.settle(id);
		assertEquals("My plays 0", text(HomeScreen.widget(id), R.id.my_view_count));
		HomeScreen.widget(id).findViewById(R.id.video_view).performClick();

		// The widget click only records the dialog's intent; building the activity from that
		// intent runs onCreate, which here starts the YouTube intent without asking first.
		Activity dialog = Robolectric.buildActivity(PlayNoticeActivityDialog.class, shadowOf(app).getNextStartedActivity()).create().get();

		Intent youTube = shadowOf(app).getNextStartedActivity();
		assertEquals(Uri.parse("http://www.youtube.com/watch?v=mvSpring001"), youTube.getData());
		assertEquals("com.google.android.youtube", youTube.getPackage());
		assertTrue(dialog.isFinishing());
		// The play time is stored so that a quick replay can be detected, which the next test
		// relies on.
		assertTrue(SharedPreferencesUtil.getYouTubeVideoPlayTime(app, "mvSpring001") > 0);
		// The play is counted on the CMS, then every widget is refreshed.
		HomeScreen.idleUntil(() -> text(HomeScreen.widget(id), R.id.my_view_count).equals("My plays 1"));
		HomeScreen.settle(id);
	}

	@Test
	public void replayWithinAFifthOfTheLengthAsksFirst() throws Exception {
		// With a play stored just now and a 245-second video, the replay falls inside a fifth of
		// the length (49 seconds), so the dialog must ask before it plays.
		SharedPreferencesUtil.setYouTubeVideoId(app, "mvSpring001", 7);
		SharedPreferencesUtil.setYouTubeVideoPlayTime(app, "mvSpring001");

		Activity dialog = Robolectric.buildActivity(PlayNoticeActivityDialog.class, playIntent(7)).setup().get();
		assertNull(shadowOf(app).getNextStartedActivity());
		dialog.findViewById(R.id.cancle_btn).performClick();
		assertTrue(dialog.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		dialog = Robolectric.buildActivity(PlayNoticeActivityDialog.class, playIntent(7)).setup().get();
		dialog.findViewById(R.id.ok_btn).performClick();
		assertEquals(Uri.parse("http://www.youtube.com/watch?v=mvSpring001"), shadowOf(app).getNextStartedActivity().getData());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void withoutTheYouTubeAppTheBrowserPlays() throws Exception {
		SharedPreferencesUtil.setYouTubeVideoId(app, "mvSpring001", 7);
		// checkActivities makes startActivity fail for any intent that no installed activity
		// resolves, as when no YouTube app is present; the http filter added next gives the
		// fallback somewhere to go.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

		Robolectric.buildActivity(PlayNoticeActivityDialog.class, playIntent(7)).create();

		Intent started = shadowOf(app).getNextStartedActivity();
		assertNotNull(started);
		// The fallback uses the short link form, not the watch address that the app is given.
		assertEquals(Uri.parse("http://youtu.be/mvSpring001"), started.getData());
	}

	@Test
	public void withoutWidgetIdItCloses() throws Exception {
		Activity dialog = Robolectric.buildActivity(PlayNoticeActivityDialog.class,
				new Intent(app, PlayNoticeActivityDialog.class).putExtra(PlayNoticeActivityDialog.VIDEO_PLAY_TIME, "245")).create().get();

		// Without EXTRA_APPWIDGET_ID the dialog finishes during create and starts nothing.
		assertTrue(dialog.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
