/*
 * Checks ShareNoticeActivityDialog using the very intent that a MainWidget's share button starts.
 * With a fan name and email saved, creating the dialog at once starts an ACTION_CHOOSER wrapping a
 * plain-text ACTION_SEND, then finishes. Without them, its OK button starts SettingMainActivity,
 * and creating that activity starts SettingNameActivityDialog. Both tests add a Google account
 * first.
 */
package com.velsanex.mv.shinee01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.activity.dialog.SettingNameActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.ShareNoticeActivityDialog;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.widget.MainWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareNoticeTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = HomeScreen.start();
	}

	/** Adds a widget, waits until it is shown and returns the intent its share button sends. */
	private Intent shareFromWidget() throws Exception {
		// createWidget places a MainWidget under a new id; settle runs before the click so the
		// share intent carries the loaded video's title and counts.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MainWidget.class, R.layout.mv_widget);
		HomeScreen.settle(id);
		HomeScreen.widget(id).findViewById(R.id.btn_share).performClick();
		// The share button starts the dialog rather than sharing itself; that started intent is
		// what the tests pass to buildActivity.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheVideoTextThroughAChooser() throws Exception {
		HomeScreen.addGoogleAccount("sharer@example.com");
		SharedPreferencesUtil.setFanName(app, "Minji");
		SharedPreferencesUtil.setFanEmail(app, "minji@example.com");

		// create() alone is enough: the chooser is expected as soon as the dialog is created,
		// before it is ever shown.
		Activity dialog = Robolectric.buildActivity(ShareNoticeActivityDialog.class, shareFromWidget()).create().get();

		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(app.getString(R.string.share_0001), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// share_0002 is filled in order with the title twice, the YouTube view count, the app
		// name, the string "0", the youtu.be link of the video id and a fixed short link.
		assertEquals(String.format(app.getString(R.string.share_0002), "Spring Letter", "Spring Letter", "1234567",
				app.getString(R.string.app_name), "0", "http://youtu.be/mvSpring001", "http://goo.gl/7qUcx"), send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void withoutFanInfoOkOpensTheNameForm() throws Exception {
		HomeScreen.addGoogleAccount("share-notice@example.com");

		// setup() here, unlike create() above, lays the dialog out so its OK button can be
		// clicked.
		Activity dialog = Robolectric.buildActivity(ShareNoticeActivityDialog.class, shareFromWidget()).setup().get();
		dialog.findViewById(R.id.ok_btn).performClick();

		Intent setting = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingMainActivity.class.getName(), setting.getComponent().getClassName());
		assertTrue(dialog.isFinishing());
		// Only creating SettingMainActivity from that intent starts the name dialog, which shows
		// the intent asks for the name form.
		Robolectric.buildActivity(SettingMainActivity.class, setting).create();
		assertEquals(SettingNameActivityDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
