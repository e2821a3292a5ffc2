package com.velsanex.mv.shinee01;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.appwidget.AppWidgetManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsanex.mv.shinee01.widget.MainWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import cmsserver.CmsServer;

/**
 * Test helper: the home screen's side of the widget under Robolectric, with the CMS and YouTube
 * stand-in started on this machine.
 */
public class HomeScreen {
	/** Widget views from left to right, as the layout places them. */
	private static final int[] COUNT_ROW = { R.id.count_10, R.id.comma_3, R.id.count_9, R.id.count_8, R.id.count_7, R.id.comma_2,
			R.id.count_6, R.id.count_5, R.id.count_4, R.id.comma_1, R.id.count_3, R.id.count_2, R.id.count_1 };

	private static JsonObject pristineData = null;

	/** Starts the stand-in, or gives it back its data as data.json has it. */
	public static Application start() throws Exception {
		CmsServer server = CmsServer.startOnce();
		if (pristineData == null) {
			pristineData = server.data.deepCopy();
		}
		server.data = pristineData.deepCopy();
		return RuntimeEnvironment.getApplication();
	}

	/** The stand-in's data, for a test to edit. */
	public static JsonObject data() throws Exception {
		return CmsServer.startOnce().data;
	}

	public static void addGoogleAccount(String name) {
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
	}

	/** Runs the main looper, with short sleeps for the network threads, until the condition holds. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	/** Runs the main looper for a while, so that requests still under way end. */
	public static void idleFor(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		idleUntil(() -> System.currentTimeMillis() > end);
	}

	public static View widget(int appWidgetId) {
		return shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(appWidgetId);
	}

	/**
	 * Runs until every refresh under way has ended: no MainWidget, the one the manifest registers
	 * or one a widget was created with, holds data of a refresh, and each widget is shown.
	 */
	public static void settle(int... appWidgetIds) throws InterruptedException {
		List<BroadcastReceiver> widgets = new ArrayList<>();
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			widgets.add(wrapper.getBroadcastReceiver());
		}
		for (int appWidgetId : appWidgetIds) {
			widgets.add(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getAppWidgetProviderFor(appWidgetId));
		}
		idleUntil(() -> {
			for (BroadcastReceiver widget : widgets) {
				if (widget instanceof MainWidget && !((Map<?, ?>) ReflectionHelpers.getField(widget, "dataModelHt")).isEmpty()) {
					return false;
				}
			}
			for (int appWidgetId : appWidgetIds) {
				if (!shown(appWidgetId)) {
					return false;
				}
			}
			return true;
		});
	}

	/** A widget is done once its progress is hidden again and its title is set. */
	public static boolean shown(int appWidgetId) {
		View view = widget(appWidgetId);
		return view != null && view.findViewById(R.id.loading_progress).getVisibility() == View.GONE && !text(view, R.id.title).isEmpty();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The name of the drawable resource an ImageView was last given. */
	public static String drawableName(View root, int id) {
		int resId = ReflectionHelpers.getField(root.findViewById(id), "mResource");
		return root.getResources().getResourceEntryName(resId);
	}

	/** The view count as the digit images spell it, e.g. "1,234,567"; dim places read as nothing. */
	public static String viewCount(View root) {
		StringBuilder count = new StringBuilder();
		for (int id : COUNT_ROW) {
			String name = drawableName(root, id);
			if (name.equals("comma_nor")) {
				count.append(',');
			} else if (name.startsWith("num_") && !name.equals("num_dim_0")) {
				count.append(name.substring("num_".length()));
			}
		}
		return count.toString();
	}
}
