/*
 * Fills in and submits the name and email form of SettingNameActivityDialog under Robolectric,
 * against the local CMS server. One test checks that a saved name and email reach
 * SharedPreferences, raise a toast and send an ACTION_ALL_REFRESH broadcast for the widgets. The
 * other checks that the form rejects a blank email and a malformed email, and handles the server's
 * answer for a name another member already holds.
 */
package com.velsanex.mv.shinee01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velsanex.mv.shinee01.activity.dialog.SettingNameActivityDialog;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.widget.MainWidget;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingNameTest {
	private Application app;
	private Activity form;

	@Before
	public void setUp() throws Exception {
		app = HomeScreen.start();
		// setup runs create, start and resume, so the form's views exist before each test fills
		// them in.
		form = Robolectric.buildActivity(SettingNameActivityDialog.class).setup().get();
	}

	private void submit(String name, String email) {
		((EditText) form.findViewById(R.id.fan_name)).setText(name);
		((EditText) form.findViewById(R.id.fan_email)).setText(email);
		// Both fields are set before the click, so the form reads them as a user would leave them.
		form.findViewById(R.id.ok_btn).performClick();
	}

	@Test
	public void savedNameRefreshesAllWidgets() throws Exception {
		HomeScreen.addGoogleAccount("name-saved@example.com");

		submit("Saved Name", "name-saved@example.com");
		// The progress shows while the request is under way, and the form finishes only once the
		// server has answered.
		assertEquals(View.VISIBLE, form.findViewById(R.id.loading_progress).getVisibility());
		HomeScreen.idleUntil(form::isFinishing);

		assertEquals("Saved Name", SharedPreferencesUtil.getFanName(app));
		assertEquals("name-saved@example.com", SharedPreferencesUtil.getFanEmail(app));
		assertEquals(app.getString(R.string.common_0005), ShadowToast.getTextOfLatestToast());
		boolean refreshed = false;
		// getBroadcastIntents holds every broadcast sent during this test, so any one with the
		// refresh action counts.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			refreshed |= MainWidget.ACTION_ALL_REFRESH.equals(intent.getAction());
		}
		assertTrue(refreshed);
	}

	@Test
	public void formRejectsMissingFieldsBadEmailAndTakenName() throws Exception {
		HomeScreen.addGoogleAccount("name-rules@example.com");

		submit("Name Rules", " ");
		assertEquals(app.getString(R.string.setting_0029), ShadowToast.getTextOfLatestToast());
		submit("Name Rules", "not-an-email");
		assertEquals(app.getString(R.string.setting_0030), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, form.findViewById(R.id.loading_progress).getVisibility());

		AtomicBoolean taken = new AtomicBoolean();
		// Another member first claims the name directly through the helper, so the form's update
		// meets a taken name, which the server reports with result code 2.
		MvAppwidgetNetworkHelper.updateMember("name-owner@example.com", "Taken Name", "owner@example.com", new HttpRespParseHandler(HttpResponseData.class) {
			@Override
			public void onSuccess(HttpResponseData model) {
				taken.set(true);
			}

			@Override
			public void onFailure(Exception e) {
			}
		});
		HomeScreen.idleUntil(taken::get);
		submit("Taken Name", "rules@example.com");
		HomeScreen.idleUntil(() -> form.findViewById(R.id.loading_progress).getVisibility() == View.GONE);

		assertEquals(app.getString(R.string.setting_0028), ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		// A taken name leaves the stored name at its empty default and keeps the form open.
		assertEquals("", SharedPreferencesUtil.getFanName(app));
	}
}
