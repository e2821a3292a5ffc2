/*
 * Handles a widget's request to share its current video. It reads the widget id and video extras,
 * then looks up that widget's stored video id and the stored fan name and email. It then takes one
 * of three paths: it closes at once when the widget id or video id is missing, shows a notice with
 * cancel and OK buttons when the name or email is blank, or fills in a share message and opens the
 * system chooser for a plain-text send.
 */
package com.velsanex.mv.shinee01.activity.dialog;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.common.Constants;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.common.util.StringUtil;

/**
 * 공유 이메일 입력 및 공유 액티비티
 * 
 */
public class ShareNoticeActivityDialog extends Activity {
	/**
	 * Extra keys the caller sets on the launching intent; the view counts arrive as a long and as
	 * a string.
	 */
	public static final String VIDEO_TITLE = "videoTitle";
	public static final String MY_VIEW_COUNT = "myViewCount";
	public static final String YOUTUBE_VIEW_COUNT = "youtubeViewCount";
	private int appWidgetId = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing widget id stays -1, which sends control to the early finish below.
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		String videoTitle = getIntent().getStringExtra(VIDEO_TITLE);
		// An absent count reads as 0 and is shown as 0 in the message.
		long myViewCount = getIntent().getLongExtra(MY_VIEW_COUNT, 0);
		String youtubeViewCount = getIntent().getStringExtra(YOUTUBE_VIEW_COUNT);

		String currentYouTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(this, appWidgetId);
		String fanName = SharedPreferencesUtil.getFanName(this);
		String fanEmail = SharedPreferencesUtil.getFanEmail(this);

		// isNullSpace treats null, empty and blank strings alike, so an unset preference counts as
		// missing.
		if (appWidgetId < 0 || StringUtil.isNullSpace(currentYouTubeVideoId)) {
			finish();
		} else if (StringUtil.isNullSpace(fanName) || StringUtil.isNullSpace(fanEmail)) {
			setContentView(R.layout.activity_dialog_share_notice);

			View cancleBtn = findViewById(R.id.cancle_btn);
			cancleBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			View okBtn = findViewById(R.id.ok_btn);
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// OK hands over to the settings screen and then closes this dialog.
					Intent it = new Intent(ShareNoticeActivityDialog.this, SettingMainActivity.class);
					// The name action and the widget id are passed through to
					// SettingMainActivity, which decides what they mean.
					it.putExtra(SettingMainActivity.ACTION, SettingMainActivity.ACTION_NAME);
					it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					startActivity(it);
					finish();
				}
			});
		} else {
			String appName = getString(R.string.app_name);
			String shareTitle = getString(R.string.share_0001);
			String shareText = getString(R.string.share_0002);
			String marketLink = Constants.GP_MARKET_LINK;
			// Arguments go in this order: title, title again, the YouTube count string, app name,
			// own count as text, the video link built from YOU_TUBE_URL plus the stored id, and
			// the market link; placeholders in share_0002 pick them by position.
			shareText = String.format(shareText, videoTitle, videoTitle, youtubeViewCount, appName,
					String.valueOf(myViewCount), Constants.YOU_TUBE_URL + currentYouTubeVideoId, marketLink);

			Intent it = new Intent(Intent.ACTION_SEND);
			it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			it.setType("text/plain");
			it.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(it, shareTitle));
			// Finishing right after starting the chooser leaves no empty activity behind it.
			finish();
		}
	}
}
