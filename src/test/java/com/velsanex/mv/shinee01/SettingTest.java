/*
 * Runs the settings screens under Robolectric against the local CMS server. It covers the main
 * screen with its stored values, the installed and server versions, and the screen each row opens.
 * It also covers the new-version mark going away once the server's version code matches, the
 * Google account dialog, the choice of refresh interval, and the version screen with and without a
 * usable server answer. The server data starts at 1.1 against an installed 1.0, which is why the
 * new-version mark shows by default.
 */
package com.velsanex.mv.shinee01;

import static com.velsanex.mv.shinee01.HomeScreen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonPrimitive;
import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.activity.SettingVersionActivity;
import com.velsanex.mv.shinee01.activity.SettingVideoActivity;
import com.velsanex.mv.shinee01.activity.dialog.SettingGoogleIdActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.SettingRefreshActivityDialog;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	/**
	 * Store address that both the market row and the update button must open.
	 */
	private static final Uri MARKET = Uri.parse("market://details?id=com.velsanex.mv.shinee01");

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = HomeScreen.start();
	}

	/** Opens the settings screen as the widget's settings button does, and waits for the CMS version. */
	private Activity settingMain() throws Exception {
		// Widget id 5 matches the id the video title is stored under, and it is passed on to the
		// video screen.
		Activity main = Robolectric.buildActivity(SettingMainActivity.class,
				new Intent(app, SettingMainActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)).setup().get();
		// The progress hides once the CMS version request has finished.
		HomeScreen.idleUntil(() -> main.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
		return main;
	}

	private String startedClass() {
		// getNextStartedActivity takes the oldest started intent not yet read, so each click is
		// checked against the intent it started.
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingScreenShowsTheSettingsAndOpensItsForms() throws Exception {
		SharedPreferencesUtil.setFanName(app, "Minji");
		// 7200000 ms is two hours, which the screen shows as the setting_0016 text.
		SharedPreferencesUtil.setRefreshTimeMillis(app, 7200000L);
		SharedPreferencesUtil.setYouTubeVideoTitle(app, "Night Drive", 5);

		Activity main = settingMain();

		assertEquals("Minji", text(main.getWindow().getDecorView(), R.id.setting_name));
		assertEquals(app.getString(R.string.setting_0016), text(main.getWindow().getDecorView(), R.id.setting_refresh));
		assertEquals("Night Drive", text(main.getWindow().getDecorView(), R.id.setting_video));
		assertEquals("1.0", text(main.getWindow().getDecorView(), R.id.setting_version));
		assertEquals("1.1", text(main.getWindow().getDecorView(), R.id.server_version_name));
		// Installed 1.0 against 1.1 on the server, so the new-version mark shows.
		assertEquals(View.VISIBLE, main.findViewById(R.id.new_icon).getVisibility());

		main.findViewById(R.id.setting_name_layout).performClick();
		assertEquals(SettingGoogleIdActivityDialog.class.getName(), startedClass());
		main.findViewById(R.id.setting_refresh_layout).performClick();
		assertEquals(SettingRefreshActivityDialog.class.getName(), startedClass());
		main.findViewById(R.id.setting_video_layout).performClick();
		Intent video = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingVideoActivity.class.getName(), video.getComponent().getClassName());
		// The video screen is told which widget it is choosing a video for.
		assertEquals(5, video.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		main.findViewById(R.id.setting_version_layout).performClick();
		assertEquals(SettingVersionActivity.class.getName(), startedClass());
		main.findViewById(R.id.setting_market_layout).performClick();
		assertEquals(MARKET, shadowOf(app).getNextStartedActivity().getData());
	}

	@Test
	public void equalCmsVersionHidesTheNewIconOnReturn() throws Exception {
		// The version check runs even when the screen is opened without a widget id.
		ActivityController<SettingMainActivity> controller = Robolectric.buildActivity(SettingMainActivity.class).setup();
		Activity main = controller.get();
		HomeScreen.idleUntil(() -> main.findViewById(R.id.new_icon).getVisibility() == View.VISIBLE);

		// Setting the server's versionCode to 1 makes it equal to the installed code, so the next
		// check hides the mark.
		HomeScreen.data().getAsJsonObject("version").addProperty("versionCode", 1);
		// Pausing and resuming makes the screen ask the server again, and only a new request sees
		// the edited data.
		controller.pause().resume();
		HomeScreen.idleUntil(() -> main.findViewById(R.id.new_icon).getVisibility() == View.GONE);
	}

	@Test
	public void googleIdFormTakesTheUserToAddAnAccount() throws Exception {
		Activity dialog = Robolectric.buildActivity(SettingGoogleIdActivityDialog.class).setup().get();

		dialog.findViewById(R.id.ok_btn).performClick();

		Intent add = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, add.getAction());
		// The array of account types must match exactly, including its order and length.
		assertArrayEquals(new String[] { "com.google" }, add.getStringArrayExtra(Settings.EXTRA_ACCOUNT_TYPES));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void refreshFormKeepsOneChoiceAndSavesIt() throws Exception {
		Activity dialog = Robolectric.buildActivity(SettingRefreshActivityDialog.class).setup().get();
		RadioButton radio60 = dialog.findViewById(R.id.refresh_time_millis_60);
		RadioButton radio180 = dialog.findViewById(R.id.refresh_time_millis_180);
		// 60 minutes is the choice already checked when the screen opens.
		assertTrue(radio60.isChecked());

		radio180.performClick();

		// The four radio buttons act as one group, so checking 180 clears the other three.
		assertTrue(radio180.isChecked());
		assertFalse(radio60.isChecked());
		assertFalse(((RadioButton) dialog.findViewById(R.id.refresh_time_millis_30)).isChecked());
		assertFalse(((RadioButton) dialog.findViewById(R.id.refresh_time_millis_120)).isChecked());
		dialog.findViewById(R.id.ok_btn).performClick();
		// 180 minutes is saved as 180 × 60 × 1000 = 10800000 ms.
		assertEquals(10800000L, SharedPreferencesUtil.getRefreshTimeMillis(app));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void versionScreenComparesWithTheCmsAndOpensTheStore() throws Exception {
		Activity version = Robolectric.buildActivity(SettingVersionActivity.class).setup().get();
		HomeScreen.idleUntil(() -> version.findViewById(R.id.loading_progress).getVisibility() == View.GONE);

		assertEquals("1.0", text(version.getWindow().getDecorView(), R.id.current_version_name));
		assertEquals("1.1", text(version.getWindow().getDecorView(), R.id.server_version_name));
		assertEquals(View.VISIBLE, version.findViewById(R.id.new_icon).getVisibility());
		version.findViewById(R.id.update_btn).performClick();
		assertEquals(MARKET, shadowOf(app).getNextStartedActivity().getData());
	}

	@Test
	public void failedVersionRequestShowsTheInstalledVersion() throws Exception {
		// Replacing the version object with a plain string gives the screen an answer it cannot
		// read as a version.
		HomeScreen.data().add("version", new JsonPrimitive("not a version"));

		Activity version = Robolectric.buildActivity(SettingVersionActivity.class).setup().get();
		HomeScreen.idleUntil(() -> version.findViewById(R.id.loading_progress).getVisibility() == View.GONE);

		// When the request fails, the server version field shows the installed name, and with
		// equal versions no new mark appears.
		assertEquals("1.0", text(version.getWindow().getDecorView(), R.id.server_version_name));
		assertEquals(View.GONE, version.findViewById(R.id.new_icon).getVisibility());
	}
}
