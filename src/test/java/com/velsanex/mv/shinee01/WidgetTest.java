/*
 * Exercises MainWidget end to end. Widgets are placed through Robolectric's AppWidgetManager
 * shadow, and their refresh fetches from CmsServer. Tests steer the outcome by editing
 * HomeScreen.data() or saved preferences before a refresh, then wait with HomeScreen.settle,
 * idleUntil or idleFor. Assertions read back the drawn view, preferences, the thumbnail cache on
 * external storage, started activities, toasts and scheduled alarms. Cases cover the top video and
 * its buttons, YouTube info filling what the server lacks, thumbnails sharing a file name, a
 * failed refresh, notice links by kind, single and all refresh with the alarm, and cleanup when a
 * widget is deleted.
 */
package com.velsanex.mv.shinee01;

import static com.velsanex.mv.shinee01.HomeScreen.drawableName;
import static com.velsanex.mv.shinee01.HomeScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;

import com.google.gson.JsonObject;
import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.activity.dialog.PlayNoticeActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.ShareNoticeActivityDialog;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.widget.MainWidget;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import cmsserver.CmsServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private Application app;
	private ShadowAppWidgetManager widgets;

	@Before
	public void setUp() throws Exception {
		app = HomeScreen.start();
		// One shadow, fetched after start, through which every test places its widgets.
		widgets = shadowOf(AppWidgetManager.getInstance(app));
	}

	/** Whether the image at this path of the stand-in is in the widget's cache. */
	private boolean thumbnailCached(String path) throws Exception {
		// Cache files are named by the Uri-encoded full image URL, so the server's base is
		// prefixed. startOnce returns its single instance, so this is the same base the app was
		// pointed at.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache/widget_video_preview_thumb/" + Uri.encode(CmsServer.startOnce().base + path)).isFile();
	}

	private JsonObject youTube(String videoId) throws Exception {
		// The refresh tests edit this object to change the view count that the next /youtube/
		// request reports.
		return HomeScreen.data().getAsJsonObject("youtube").getAsJsonObject(videoId);
	}

	@Test
	public void addedWidgetShowsTheTopVideoWithItsButtonsWired() throws Exception {
		HomeScreen.addGoogleAccount("widget-shown@example.com");
		SharedPreferencesUtil.setFanName(app, "Minji");
		SharedPreferencesUtil.setFanEmail(app, "minji@example.com");

		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		HomeScreen.settle(id);

		View view = HomeScreen.widget(id);
		// The server's title, owner and thumbnail win over YouTube's.
		assertEquals("Spring Letter", text(view, R.id.title));
		assertEquals("by Velsanex Music", text(view, R.id.owner));
		// Only the server's image is found in the cache; YouTube's is not fetched at all when the
		// server supplies one.
		assertTrue(thumbnailCached("/files/public/server_mvSpring001.png"));
		assertFalse(thumbnailCached("/files/youtube/mvSpring001/hqdefault.png"));
		assertEquals(View.VISIBLE, view.findViewById(R.id.video_preview).getVisibility());
		// Seven digits light comma_1 and comma_2; the places above stay dim.
		assertEquals("1,234,567", HomeScreen.viewCount(view));
		assertEquals("comma_dim", drawableName(view, R.id.comma_3));
		assertEquals("num_dim_0", drawableName(view, R.id.count_8));
		assertEquals("num_dim_0", drawableName(view, R.id.count_10));
		// Name and email are saved, so the play count is asked for; CmsServer answers 0 for a
		// member with no count for this video.
		assertEquals("My plays 0", text(view, R.id.my_view_count));
		assertEquals("New music video out now", text(view, R.id.notice_textview));
		assertEquals("mvSpring001", SharedPreferencesUtil.getYouTubeVideoId(app, id));

		view.findViewById(R.id.video_view).performClick();
		Intent play = shadowOf(app).getNextStartedActivity();
		assertEquals(PlayNoticeActivityDialog.class.getName(), play.getComponent().getClassName());
		// The play time reaches the dialog as a string extra, not a number.
		assertEquals("245", play.getStringExtra(PlayNoticeActivityDialog.VIDEO_PLAY_TIME));

		view.findViewById(R.id.btn_share).performClick();
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(ShareNoticeActivityDialog.class.getName(), share.getComponent().getClassName());
		assertEquals("Spring Letter", share.getStringExtra(ShareNoticeActivityDialog.VIDEO_TITLE));
		assertEquals("1234567", share.getStringExtra(ShareNoticeActivityDialog.YOUTUBE_VIEW_COUNT));

		view.findViewById(R.id.btn_setting).performClick();
		Intent setting = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingMainActivity.class.getName(), setting.getComponent().getClassName());
		assertEquals(id, setting.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

		view.findViewById(R.id.notice_textview).performClick();
		// The notice's link from the data is started as an intent whose data is exactly that Uri.
		assertEquals(Uri.parse("http://localhost/notice/1"), shadowOf(app).getNextStartedActivity().getData());
	}

	@Test
	public void youTubeInfoFillsWhatTheServerLacks() throws Exception {
		JsonObject night = HomeScreen.data().getAsJsonArray("videos").get(1).getAsJsonObject();
		// Removing server_title_en from the second video makes the title fall back to YouTube's,
		// and widget 1 is pointed at that video before it is placed.
		night.remove("server_title_en");
		SharedPreferencesUtil.setYouTubeVideoId(app, "mvNight0002", 1);

		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		// The preference was saved under id 1, so the test relies on the first placed widget
		// getting id 1.
		assertEquals(1, id);
		HomeScreen.settle(id);

		View view = HomeScreen.widget(id);
		assertEquals("Night Drive (Official MV)", text(view, R.id.title));
		assertEquals("by velsanexofficial", text(view, R.id.owner));
		assertTrue(thumbnailCached("/files/youtube/mvNight0002/hqdefault.png"));
		assertEquals(View.VISIBLE, view.findViewById(R.id.video_preview).getVisibility());
		assertEquals("98,765", HomeScreen.viewCount(view));
		// Five digits need one separator, so only comma_1 is lit and comma_2 stays dim.
		assertEquals("comma_dim", drawableName(view, R.id.comma_2));
		// No fan name and email: the play count is not asked for.
		assertEquals("My plays -", text(view, R.id.my_view_count));
		assertEquals("Night Drive (Official MV)", SharedPreferencesUtil.getYouTubeVideoTitle(app, id));
	}

	@Test
	public void thumbnailsEndingInTheSameFileNameAreKeptApart() throws Exception {
		SharedPreferencesUtil.setYouTubeVideoId(app, "mvNight0002", 1);
		SharedPreferencesUtil.setYouTubeVideoId(app, "mvOcean0003", 2);
		int[] ids = widgets.createWidgets(MainWidget.class, R.layout.mv_widget, 2);
		HomeScreen.settle(ids);

		// Both YouTube images are hqdefault.png in different folders; since the cache name is the
		// whole encoded URL, both files exist side by side.
		assertTrue(thumbnailCached("/files/youtube/mvNight0002/hqdefault.png"));
		assertTrue(thumbnailCached("/files/youtube/mvOcean0003/hqdefault.png"));
	}

	@Test
	public void failedRefreshShowsErrorAndKeepsButtonsWired() throws Exception {
		// unknownVideo is missing from the youtube data, so CmsServer answers 404, HttpUtil turns
		// that into an IOException and the handler's onFailure runs.
		SharedPreferencesUtil.setYouTubeVideoId(app, "unknownVideo", 1);

		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		assertEquals(1, id);
		// Two refreshes run: onUpdate's and the ALL_REFRESH it sends; each fails once.
		HomeScreen.idleUntil(() -> ShadowToast.shownToastCount() == 2);

		assertEquals(app.getString(R.string.error_0001), ShadowToast.getTextOfLatestToast());
		View view = HomeScreen.widget(id);
		// The loading indicator is hidden again after the failure.
		assertEquals(View.GONE, view.findViewById(R.id.loading_progress).getVisibility());
		view.findViewById(R.id.btn_setting).performClick();
		assertEquals(SettingMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// performClick returns true only when a click listener ran, so this proves the refresh
		// button is still wired.
		assertTrue(view.findViewById(R.id.btn_refresh).performClick());
	}

	@Test
	public void noticeLinkOpensByItsKind() throws Exception {
		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		HomeScreen.settle(id);
		JsonObject notice = HomeScreen.data().getAsJsonArray("notices").get(0).getAsJsonObject();

		// One link of each kind: market and https links open as ACTION_VIEW, "setting" opens the
		// settings screen for this widget, and mailto starts nothing.
		String[] links = { "market://details?id=x", "https://example.org/n", "setting", "mailto:fan@example.com" };
		for (String link : links) {
			notice.addProperty("link", link);
			// The edited link only reaches the widget after this widget's ACTION_REFRESH is
			// handled and settled, before the notice is clicked.
			app.sendBroadcast(new Intent(MainWidget.ACTION_REFRESH).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
			HomeScreen.settle(id);
			HomeScreen.widget(id).findViewById(R.id.notice_textview).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			if (link.equals("setting")) {
				assertEquals(SettingMainActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
			} else if (link.startsWith("mailto")) {
				// getNextStartedActivity gives null when nothing was started.
				assertNull(started);
			} else {
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals(Uri.parse(link), started.getData());
			}
		}
	}

	@Test
	public void refreshButtonFetchesTheVideoAgain() throws Exception {
		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		HomeScreen.settle(id);
		// 2000000000 has ten digits, three separators, so after the refresh comma_3 turns from
		// comma_dim to comma_nor.
		youTube("mvSpring001").addProperty("viewCount", "2000000000");

		HomeScreen.widget(id).findViewById(R.id.btn_refresh).performClick();
		HomeScreen.idleUntil(() -> HomeScreen.viewCount(HomeScreen.widget(id)).equals("2,000,000,000"));
		// idleUntil only waits for the new count; settle lets the rest of the refresh finish
		// before the drawable is read.
		HomeScreen.settle(id);
		assertEquals("comma_nor", drawableName(HomeScreen.widget(id), R.id.comma_3));
	}

	@Test
	public void allRefreshUpdatesEveryWidgetAndArmsOneAlarm() throws Exception {
		// A 1800000 ms (30 minute) period, so the alarm's trigger time can be checked.
		SharedPreferencesUtil.setRefreshTimeMillis(app, 1800000L);
		int[] ids = widgets.createWidgets(MainWidget.class, R.layout.mv_widget, 2);
		HomeScreen.settle(ids);
		youTube("mvSpring001").addProperty("viewCount", "42");

		app.sendBroadcast(new Intent(MainWidget.ACTION_ALL_REFRESH));
		HomeScreen.idleUntil(() -> HomeScreen.viewCount(HomeScreen.widget(ids[0])).equals("42") && HomeScreen.viewCount(HomeScreen.widget(ids[1])).equals("42"));
		HomeScreen.settle(ids);

		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		// Two widgets refreshed by one ALL_REFRESH still leave just one alarm.
		assertEquals(1, alarms.size());
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.get(0).getType());
		// The alarm is due one refresh period after the current elapsed-realtime clock.
		assertEquals(SystemClock.elapsedRealtime() + 1800000L, alarms.get(0).getTriggerAtMs());
		// The alarm's PendingIntent sends ALL_REFRESH again, which keeps the refresh repeating.
		assertEquals(MainWidget.ACTION_ALL_REFRESH, shadowOf(alarms.get(0).operation).getSavedIntent().getAction());
	}

	@Test
	public void allRefreshWithoutWidgetsArmsNoAlarm() throws Exception {
		// With no widget placed, ALL_REFRESH must arm nothing; idleFor gives the broadcast time to
		// be handled.
		app.sendBroadcast(new Intent(MainWidget.ACTION_ALL_REFRESH));
		HomeScreen.idleFor(200);

		assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
	}

	@Test
	public void removedWidgetForgetsItsVideo() throws Exception {
		int id = widgets.createWidget(MainWidget.class, R.layout.mv_widget);
		HomeScreen.settle(id);
		assertEquals("Spring Letter", SharedPreferencesUtil.getYouTubeVideoTitle(app, id));

		// The delete broadcast is aimed at MainWidget by component and carries the widget id, as
		// onDeleted needs.
		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.setComponent(new ComponentName(app, MainWidget.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		HomeScreen.idleFor(100);

		// Once removed, both preferences read back as empty strings.
		assertEquals("", SharedPreferencesUtil.getYouTubeVideoId(app, id));
		assertEquals("", SharedPreferencesUtil.getYouTubeVideoTitle(app, id));
	}
}
