package com.velsanex.mv.shinee01;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;

import com.velsanex.mv.shinee01.widget.MainWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -B test -Dtest=WidgetHost): Robolectric is the Android host, and this class does
 * the home screen's part and no more. It starts the CMS and YouTube stand-in, gives the device a
 * Google account, adds two widgets for MainWidget, lets their refresh run and prints what each
 * widget shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetHost {
	@Test
	public void run() throws Exception {
		Context context = HomeScreen.start();
		HomeScreen.addGoogleAccount("fan@example.com");

		int[] appWidgetIds = shadowOf(AppWidgetManager.getInstance(context)).createWidgets(MainWidget.class, R.layout.mv_widget, 2);
		HomeScreen.settle(appWidgetIds);

		for (int appWidgetId : appWidgetIds) {
			View view = HomeScreen.widget(appWidgetId);
			System.out.println("widget " + appWidgetId);
			System.out.println("  title:      " + HomeScreen.text(view, R.id.title));
			System.out.println("  owner:      " + HomeScreen.text(view, R.id.owner));
			System.out.println("  views:      " + HomeScreen.viewCount(view));
			System.out.println("  my plays:   " + HomeScreen.text(view, R.id.my_view_count));
			System.out.println("  notice:     " + HomeScreen.text(view, R.id.notice_textview));
			System.out.println("  thumbnail:  " + (view.findViewById(R.id.video_preview).getVisibility() == View.VISIBLE ? "shown" : "none"));
		}
	}
}
