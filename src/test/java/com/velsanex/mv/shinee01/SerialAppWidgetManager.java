package com.velsanex.mv.shinee01;

import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Host stand-in: a home screen gets a copy of each widget update and applies it on its own UI
 * thread, while Robolectric's AppWidgetManager applies the caller's RemoteViews on the calling
 * thread, and MainWidget updates from its thumbnail threads. Here each update is copied when it
 * is sent and applied on the main looper.
 */
@Implements(AppWidgetManager.class)
public class SerialAppWidgetManager extends ShadowAppWidgetManager {
	@Implementation
	@Override
	protected void updateAppWidget(int appWidgetId, RemoteViews views) {
		RemoteViews copy = new RemoteViews(views);
		new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, copy));
	}
}
