/*
 * Runs a home-screen widget that shows a notice, one video's view count as digit images, its title
 * and owner, a thumbnail and the user's own view count. For each widget id, startWidget puts a
 * fresh DataModel in dataModelHt and starts a chain of asynchronous requests: notice, video id,
 * video details, server overrides, then the user's count. Each step fills the shared model and
 * calls the next one, and most failures end in showErrorToast. setThumbnail then loads the image
 * on a worker thread, and update takes the model out and renders it. ACTION_ALL_REFRESH refreshes
 * every widget and re-arms a one-shot alarm, which onDisabled cancels.
 */
package com.velsanex.mv.shinee01.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.activity.SettingMainActivity;
import com.velsanex.mv.shinee01.activity.dialog.PlayNoticeActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.ShareNoticeActivityDialog;
import com.velsanex.mv.shinee01.common.DiskCache;
import com.velsanex.mv.shinee01.common.Logger;
import com.velsanex.mv.shinee01.common.util.CommonUtil;
import com.velsanex.mv.shinee01.common.util.LocaleConvertUtil;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.common.util.StringUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.model.DataModel;
import com.velsanex.mv.shinee01.model.MyViewCountModel;
import com.velsanex.mv.shinee01.model.YouTubeVideoModel;
import com.velsanex.mv.shinee01.model.cms.contents.CmsNoticeModel;
import com.velsanex.mv.shinee01.model.cms.contents.CmsYouTubeVideoModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsNoticeListInfoModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsYouTubeVideoListInfoModel;
import com.prompt.cms.server.network.HttpUtil;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;

/**
 * <p>
 * <b>MainWidget</b>
 * </p>
 *  홈스크린에서 실행할 Widget
 */
public class MainWidget extends AppWidgetProvider {
	/**
	 * 새로고침 Action String
	 */
	public static final String ACTION_REFRESH = "com.velsanex.mv.shinee01.REFRESH";
	/**
	 * 정기 새로고침 Action String
	 */
	public static final String ACTION_ALL_REFRESH = "com.velsanex.mv.shinee01.ALL_REFRESH";

	/**
	 * 저장 key 는 appWidgetId
	 */
	private Hashtable<Integer, DataModel> dataModelHt = new Hashtable<Integer, DataModel>();

	/**
	 * The widget ids are started twice: once directly in the loop below, and once through the
	 * ACTION_ALL_REFRESH broadcast, which also re-arms the refresh alarm.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		Logger.d(new Date(System.currentTimeMillis()) + " = Widget onUpdate");
		
		// The broadcast carries no widget id, so its handler in onReceive asks AppWidgetManager
		// for every id of this provider.
		Intent alarmStartIntent = new Intent(MainWidget.ACTION_ALL_REFRESH);
		context.sendBroadcast(alarmStartIntent);

		for (int i = 0; i < appWidgetIds.length; i++) {
			startWidget(context, appWidgetIds[i]);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive already sends the standard widget actions on to onUpdate, onDeleted,
		// onEnabled and onDisabled, so the APPWIDGET_UPDATE branch below only logs.
		super.onReceive(context, intent);

		String action = intent.getAction();
		if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
			Logger.d(new Date(System.currentTimeMillis()) + " = Widget APPWIDGET_UPDATE");
		} else if (ACTION_REFRESH.equals(action)) {
			// Uses -1 as the default, so a refresh intent without a widget id extra matches no
			// widget and is ignored by the check below.
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			if (appWidgetId >= 0) {
				startWidget(context, appWidgetId);
			}
		} else if (ACTION_ALL_REFRESH.equals(action)) {
			Logger.d(new Date(System.currentTimeMillis()) + " = Widget Loading");
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
	
			for (int appWidgetId : appWidgetIds) {
				startWidget(context, appWidgetId);
			}

			removeAlarm();
			// The alarm is armed only while at least one widget exists, so the cycle stops once
			// the last widget is removed.
			if( appWidgetIds.length > 0 ) {
				long refreshTimeMillis = SharedPreferencesUtil.getRefreshTimeMillis(context);
				alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
				// The received intent is reused as the alarm payload with request code 0. Each
				// firing therefore delivers ACTION_ALL_REFRESH again, and onDisabled can find it
				// by the same action and request code.
				pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				// The alarm is one-shot, so it repeats only because each delivery re-arms it. For
				// example, a stored interval of 3600000 ms fires one hour of elapsed time later
				// and wakes the device.
				alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + refreshTimeMillis, pendingIntent);
			}
		}
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		// Each broadcast reaches a new receiver, so the alarm set by an earlier one is looked up
		// again: same request code and intent, not created when none is pending.
		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_ALL_REFRESH), PendingIntent.FLAG_NO_CREATE);
		// Does nothing when no matching PendingIntent exists, because the lookup above then
		// returns null.
		removeAlarm();

		super.onDisabled(context);
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// Clearing the stored video id means a widget later given the same id fetches a new top
		// video instead of reusing the old one.
		for (int appWidgetId : appWidgetIds) {
			SharedPreferencesUtil.removeYouTubeVideoId(context, appWidgetId);
			SharedPreferencesUtil.removeYouTubeVideoTitle(context, appWidgetId);
		}
		
		super.onDeleted(context, appWidgetIds);
	}

	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	/**
	 * Cancels both the PendingIntent and the alarm holding it, then nulls both fields so a second
	 * call does nothing.
	 */
	private void removeAlarm() {
		if(alarmManager != null && pendingIntent != null){
			pendingIntent.cancel();
			alarmManager.cancel(pendingIntent);
			pendingIntent = null;
			alarmManager = null;
		}
	}
	
	/**
	 * One RemoteViews object is created for each run and passed through every step, so all later
	 * binding changes build on this same object.
	 */
	private void startWidget(Context context, int appWidgetId) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mv_widget);
		
		showProgress(context, appWidgetId, views);

		// dataModelHt 에 넣고, 데이터 가져오는 entry point
		dataModelHt.put(appWidgetId, new DataModel());

		// This is the first of the chained requests, and each success callback starts the next
		// one.
		getCmsNoticeInfo(context, appWidgetId, views);
	}
	
	private void showProgress(Context context, int appWidgetId, RemoteViews views) {
		if (views != null) {
			views.setViewVisibility(R.id.loading_progress, View.VISIBLE);

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

	private void hideProgress(Context context, int appWidgetId, RemoteViews views) {
		if (views != null) {
			views.setViewVisibility(R.id.loading_progress, View.GONE);

			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}
	
	/**
	 * ##Widget##
	 * <p>
	 * 공지사항 가져오기
	 * </p>
	 */
	private void getCmsNoticeInfo(final Context context, final int appWidgetId, final RemoteViews views) {
		try {
			// Only the first notice in the response is used, and an empty or missing list stops
			// the chain with an error.
			MvAppwidgetNetworkHelper.getCmsNoticeInfo(new HttpRespParseHandler(CmsNoticeListInfoModel.class) {
				@Override
				public void onSuccess(HttpResponseData model) {
					CmsNoticeListInfoModel cmsNoticeListInfoModel = (CmsNoticeListInfoModel)model;

					List<CmsNoticeModel> cmsNoticeModelList = cmsNoticeListInfoModel.getContents();

					if(cmsNoticeModelList != null && cmsNoticeModelList.size() > 0) {
						// 1개만 리턴
						CmsNoticeModel cmsNoticeModel = cmsNoticeModelList.get(0);

						CmsNoticeModel.Contents contents = cmsNoticeModel.getContentsFieldSet();

						DataModel dataModel = dataModelHt.get(appWidgetId);
						// The title is read by getter name through LocaleConvertUtil, while the
						// link comes straight from its getter.
						dataModel.setNoticeTitle((String) LocaleConvertUtil.callGetterMethod(contents, "getTitle"));
						dataModel.setNoticeLink(contents.getLink());

						getCmsTopVideoInfo(context, appWidgetId, views);
					} else {
						showErrorToast(context, appWidgetId, views, new Exception());
					}
				}

				@Override
				public void onFailure(Exception e) {
					showErrorToast(context, appWidgetId, views, e);
				}
			});
		} catch (JSONException e) {
			showErrorToast(context, appWidgetId, views, e);
		} catch (UnsupportedEncodingException e) {
			showErrorToast(context, appWidgetId, views, e);
		}
	}
	
	/**
	 * ##Widget##
	 * <p>
	 * 전송받은 영상 가져오기
	 * </p>
	 */
	private void getCmsTopVideoInfo(final Context context, final int appWidgetId, final RemoteViews views) {
		// The top video is requested only when this widget has no stored video id. Otherwise the
		// stored id is reused, so the widget keeps its video across refreshes until onDeleted
		// removes the id.
		String currentYouTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(context, appWidgetId);
		if(StringUtil.isNullSpace(currentYouTubeVideoId)) {
			try {
				MvAppwidgetNetworkHelper.getCmsTopVideoInfo(new HttpRespParseHandler(CmsYouTubeVideoListInfoModel.class) {
					@Override
					public void onSuccess(HttpResponseData model) {
						CmsYouTubeVideoListInfoModel cmsYouTubeVideoListInfoModel = (CmsYouTubeVideoListInfoModel)model;
						
						List<CmsYouTubeVideoModel> cmsYouTubeVideoModelList = cmsYouTubeVideoListInfoModel.getContents();
						
						if(cmsYouTubeVideoModelList != null && cmsYouTubeVideoModelList.size() > 0) {
							// 1개만 리턴
							CmsYouTubeVideoModel cmsYouTubeVideoModel = cmsYouTubeVideoModelList.get(0);
							
							CmsYouTubeVideoModel.Contents contents = cmsYouTubeVideoModel.getContentsFieldSet();

							String youTubeVideoId = contents.getYoutube_video_id();// 유투브 비디오 아이디

							// 유투브 비디오 아이디 저장
							SharedPreferencesUtil.setYouTubeVideoId(context, youTubeVideoId, appWidgetId);

							getYouTubeVideoInfo(context, appWidgetId, views);
						} else {
							showErrorToast(context, appWidgetId, views, new Exception());
						}
					}

					@Override
					public void onFailure(Exception e) {
						showErrorToast(context, appWidgetId, views, e);
					}
				});
			} catch (JSONException e) {
				showErrorToast(context, appWidgetId, views, e);
			} catch (UnsupportedEncodingException e) {
				showErrorToast(context, appWidgetId, views, e);
			}
		} else {
			getYouTubeVideoInfo(context, appWidgetId, views);
		}
	}
	
	/**
	 * ##Widget##
	 * <p>
	 * You Tube 동영상 정보 가져오기
	 * </p>
	 */
	private void getYouTubeVideoInfo(final Context context, final int appWidgetId, final RemoteViews views) {
		String currentYouTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(context, appWidgetId);
		// A blank stored id ends the chain with an error, since there is no video to ask about.
		if(StringUtil.isNullSpace(currentYouTubeVideoId)) {
			showErrorToast(context, appWidgetId, views, new Exception());
		} else {
			try {
				MvAppwidgetNetworkHelper.getYouTubeVideoInfo(currentYouTubeVideoId, new HttpRespParseHandler(YouTubeVideoModel.class) {
					@Override
					public void onSuccess(HttpResponseData model) {
						YouTubeVideoModel youTubeVideoModel = (YouTubeVideoModel)model;

						// A null model stops the chain. Otherwise author, length, thumbnail, title
						// and view count are copied so update can fall back to them.
						if(youTubeVideoModel != null) {
							DataModel dataModel = dataModelHt.get(appWidgetId);
							dataModel.setYouTubeOwner(youTubeVideoModel.getAuthor());
							dataModel.setYouTubeSeconds(youTubeVideoModel.getSeconds());
							dataModel.setYouTubeThumbnail(youTubeVideoModel.getThumbnail());
							dataModel.setYouTubeTitle(youTubeVideoModel.getTitle());
							dataModel.setYouTubeViewCount(youTubeVideoModel.getViewCount());

							getCmsYouTubeVideoInfo(context, appWidgetId, views);
						} else {
							showErrorToast(context, appWidgetId, views, new Exception());
						}
					}

					@Override
					public void onFailure(Exception e) {
						showErrorToast(context, appWidgetId, views, e);
					}
				});

			} catch (JSONException e) {
				showErrorToast(context, appWidgetId, views, e);
			} catch (UnsupportedEncodingException e) {
				showErrorToast(context, appWidgetId, views, e);
			}
		}
	}

	/**
	 * ##Widget##
	 * <p>
	 * 영상의 서버 정보(제목, 소유자, 썸네일) 가져오기
	 * </p>
	 */
	private void getCmsYouTubeVideoInfo(final Context context, final int appWidgetId, final RemoteViews views) {
		// Unlike earlier steps, a failure here does not stop the chain: the error is shown and
		// getMyData still runs. The widget then renders with the video-service fields only.
		String currentYouTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(context, appWidgetId);
		if(StringUtil.isNullSpace(currentYouTubeVideoId)) {
			showErrorToast(context, appWidgetId, views, new Exception());
		} else {
			try {
				MvAppwidgetNetworkHelper.getCmsYouTubeVideoInfo(currentYouTubeVideoId, new HttpRespParseHandler(CmsYouTubeVideoListInfoModel.class) {
					@Override
					public void onSuccess(HttpResponseData model) {
						CmsYouTubeVideoListInfoModel cmsYouTubeVideoListInfoModel = (CmsYouTubeVideoListInfoModel)model;

						List<CmsYouTubeVideoModel> youTubeVideoModelList = cmsYouTubeVideoListInfoModel.getContents();

						// An empty list leaves the server fields unset, so update and setThumbnail
						// use the video-service title, owner and thumbnail instead.
						if(youTubeVideoModelList != null && youTubeVideoModelList.size() > 0) {
							// 1개만 리턴
							CmsYouTubeVideoModel youTubeVideoModel = youTubeVideoModelList.get(0);

							CmsYouTubeVideoModel.Contents contents = youTubeVideoModel.getContentsFieldSet();

							String serverThumbnail = null;
							if(contents.getThumbnail_image() != null) {
								// The thumbnail URL is the domain plus the file path, joined with
								// no separator. The private domain is used when isAuth is true,
								// and the public one otherwise.
								serverThumbnail = (contents.getThumbnail_image().isAuth() ? cmsYouTubeVideoListInfoModel.getPrivateContentsDomain() : cmsYouTubeVideoListInfoModel.getPublicContentsDomain()) + contents.getThumbnail_image().getFilePath();
							}

							DataModel dataModel = dataModelHt.get(appWidgetId);
							dataModel.setServerTitle((String) LocaleConvertUtil.callGetterMethod(contents, "getServer_title"));
							dataModel.setServerOwner((String) LocaleConvertUtil.callGetterMethod(contents, "getServer_owner"));
							dataModel.setServerThumbnail(serverThumbnail);
						}

						getMyData(context, appWidgetId, views);
					}

					@Override
					public void onFailure(Exception e) {
						showErrorToast(context, appWidgetId, views, e);

						getMyData(context, appWidgetId, views);
					}
				});
			} catch (JSONException e) {
				showErrorToast(context, appWidgetId, views, e);

				getMyData(context, appWidgetId, views);
			} catch (UnsupportedEncodingException e) {
				showErrorToast(context, appWidgetId, views, e);

				getMyData(context, appWidgetId, views);
			}
		}
	}

	/**
	 * ##Widget##
	 * <p>
	 * My View Count 정보 가져오기
	 * </p>
	 */

	private void getMyData(final Context context, final int appWidgetId, final RemoteViews views) {
		// Without a Google id the count request is skipped, and rendering goes straight to
		// setThumbnail. myViewCount then keeps whatever value the model already had.
		String googleId = CommonUtil.getGoogleId(context);
		if( StringUtil.isNullSpace(googleId)) {
			setThumbnail(context, appWidgetId, views);
		} else {
			String currentYouTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(context, appWidgetId);
			if(StringUtil.isNullSpace(currentYouTubeVideoId)) {
				showErrorToast(context, appWidgetId, views, new Exception());
			} else {
				String fanName = SharedPreferencesUtil.getFanName(context);
				String fanEmail = SharedPreferencesUtil.getFanEmail(context);
				// A missing fan name or email also skips the count request, but a blank video id
				// stops the chain with an error.
				if( StringUtil.isNullSpace(fanName) || StringUtil.isNullSpace(fanEmail) ) {
					setThumbnail(context, appWidgetId, views);
				} else {
					try {
						// My View Count 정보 가져오기
						MvAppwidgetNetworkHelper.getMyViewCount(googleId, currentYouTubeVideoId, new HttpRespParseHandler(MyViewCountModel.class) {
							@Override
							public void onSuccess(HttpResponseData model) {
								MyViewCountModel myViewCountModel = (MyViewCountModel)model;

								DataModel dataModel = dataModelHt.get(appWidgetId);
								dataModel.setMyViewCount(myViewCountModel.getCnt());

								setThumbnail(context, appWidgetId, views);
							}

							@Override
							public void onFailure(Exception e) {
								showErrorToast(context, appWidgetId, views, e);
							}
						});
					} catch (JSONException e) {
						showErrorToast(context, appWidgetId, views, e);
					} catch (UnsupportedEncodingException e) {
						showErrorToast(context, appWidgetId, views, e);
					}
				}
			}
		}
	}

	/**
	 * Thumbnail 세팅 후 Widget Update
	 */
	private void setThumbnail(final Context context, final int appWidgetId, final RemoteViews views) {
		// Runs on a new thread because the image may be downloaded. update is called from this
		// thread whether or not a bitmap was obtained.
		new Thread(new Runnable() {
			@Override
			public void run() {
				DataModel dataModel = dataModelHt.get(appWidgetId);

				String thumbnailStr = null;

				String serverThumbnail = dataModel.getServerThumbnail();
				String youTubeThumbnail = dataModel.getYouTubeThumbnail();

				// The server thumbnail wins when it is not blank. Otherwise the video-service
				// thumbnail is used, and null skips loading so update hides the preview.
				thumbnailStr = StringUtil.isNullSpace(serverThumbnail) ? youTubeThumbnail : serverThumbnail;

				if (thumbnailStr != null) {
					DiskCache diskCache = new DiskCache(context, "widget_video_preview_thumb");
					// The cache key is the whole URL, encoded as one file name, so URLs ending in
					// the same file name are cached apart.
					String cacheFileName = Uri.encode(thumbnailStr);

					// 캐시 파일이 있는지 확인
					InputStream is = diskCache.getCacheFileInputStream(cacheFileName);
					// The cache is checked first. On a miss the image is downloaded and written to
					// the cache, and the stream returned by saveFile is the one decoded.
					try {
						if (is == null) {
							is = HttpUtil.getInputStreamFromURL(thumbnailStr);
							is = diskCache.saveFile(is, cacheFileName);
						}

						Bitmap bm = BitmapFactory.decodeStream(is);
						dataModel.setThumbnailBitmap(bm);
					} catch (Exception e) {
						// Decode or download errors are only logged, so update still runs and
						// simply finds no bitmap.
						Logger.e("", e);
					} finally {
						if (is != null) {
							// Closes the stream quietly, so a close error cannot stop the update
							// call below.
							try { is.close(); } catch (Exception e) {}
						}
					}
				}

				update(context, appWidgetId, views);
			}
		}).start();
	}

	/**
	 * Hides the progress indicator, shows a toast and rebinds the refresh and settings buttons so
	 * the user can retry. It then pushes the views again so those bindings take effect.
	 */
	private void showErrorToast(Context context, int appWidgetId, RemoteViews views, Exception e) {
		Logger.e("", e);

		hideProgress(context, appWidgetId, views);

		Toast.makeText(context, context.getString(R.string.error_0001), Toast.LENGTH_SHORT).show();

		setRefreshBtn(context, appWidgetId, views);
		setSettingBtn(context, appWidgetId, views);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	private void update(Context context, int appWidgetId, RemoteViews views) {
		showProgress(context, appWidgetId, views);

		// DataModel 가져오고, 지우기
		DataModel dataModel = dataModelHt.remove(appWidgetId);
		if (views == null || dataModel == null) {
			showErrorToast(context, appWidgetId, views, new Exception());
		} else {
			String noticeTitle = dataModel.getNoticeTitle();
			String noticeLink = dataModel.getNoticeLink();

			String youTubeViewCount = dataModel.getYouTubeViewCount();

			String videoTitle = null;
			// A non-blank server title overrides the video-service title, and the owner below
			// follows the same rule.
			if(StringUtil.isNullSpace(dataModel.getServerTitle())) {
				videoTitle = dataModel.getYouTubeTitle();
			} else {
				videoTitle = dataModel.getServerTitle();
			}
			
			String owner = null;
			if(StringUtil.isNullSpace(dataModel.getServerOwner())) {
				owner = dataModel.getYouTubeOwner();
			} else {
				owner = dataModel.getServerOwner();
			}

			long myViewCount = dataModel.getMyViewCount();
			
			Bitmap thumbnailBitmap = dataModel.getResizeThumbnailBitmap();

			// Every digit and comma image is reset first, so a shorter count never leaves digits
			// from an earlier render. count_1 shows a plain 0, and count_2 to count_10 show dim
			// zeros.
			views.setImageViewResource(R.id.count_1, R.drawable.num_0);
			views.setImageViewResource(R.id.comma_1, R.drawable.comma_dim);
			views.setImageViewResource(R.id.comma_2, R.drawable.comma_dim);
			views.setImageViewResource(R.id.comma_3, R.drawable.comma_dim);
			
			// Count 초기값 0으로 세팅
			int countImageViewId;
			for (int i = 1; i < 10; i++) {
				countImageViewId = CommonUtil.getRid(context, "count_" + (i + 1), "id");
				views.setImageViewResource(countImageViewId, R.drawable.num_dim_0);
			}

			if (!StringUtil.isNullSpace(youTubeViewCount)) {
				// You Tube View Count Image Set
				int youTubeViewCountLength = youTubeViewCount.length();
				// Digits are placed right to left, with count_1 holding the last character. For
				// "12345", count_1 gets num_5, count_5 gets num_1, and the length of 5 lights
				// comma_1 only.
				for (int i = 0; i < youTubeViewCountLength; i++) {
					countImageViewId = CommonUtil.getRid(context, "count_" + (i+1), "id");
					views.setImageViewResource(countImageViewId, CommonUtil.getRid(context, "num_" + youTubeViewCount.charAt(youTubeViewCountLength - 1 - i), "drawable"));
				}
				
				if (youTubeViewCountLength > 3) {
					views.setImageViewResource(R.id.comma_1, R.drawable.comma_nor);
				}
				
				if (youTubeViewCountLength > 6) {
					views.setImageViewResource(R.id.comma_2, R.drawable.comma_nor);
				}
				
				if (youTubeViewCountLength > 9) {
					views.setImageViewResource(R.id.comma_3, R.drawable.comma_nor);
				}
			}

			// 타이틀 SharedPreferences에 저장
			SharedPreferencesUtil.setYouTubeVideoTitle(context, videoTitle, appWidgetId);

			if (!StringUtil.isNullSpace(videoTitle)) {
				views.setTextViewText(R.id.title, videoTitle);
			} else {
				views.setTextViewText(R.id.title, "");
			}

			if (!StringUtil.isNullSpace(owner)) {
				views.setTextViewText(R.id.owner, String.format(context.getString(R.string.widget_0001), owner));
			} else {
				views.setTextViewText(R.id.owner, "");
			}
			
			// A negative count is shown as "-". For example, 7 is formatted into widget_0002 as 7.
			if(myViewCount >= 0) {
				views.setTextViewText(R.id.my_view_count, String.format(context.getString(R.string.widget_0002), myViewCount));
			} else {
				views.setTextViewText(R.id.my_view_count, String.format(context.getString(R.string.widget_0002), "-"));
			}
			
			// The preview opens only when a bitmap exists. Its PendingIntent uses the widget id as
			// request code, so each widget keeps its own extras under FLAG_UPDATE_CURRENT.
			if (thumbnailBitmap != null) {
				views.setImageViewBitmap(R.id.video_thumbnail, thumbnailBitmap);

				// 영상미리보기 버튼
				Intent videoPreviewIntent = new Intent(context, PlayNoticeActivityDialog.class);
				videoPreviewIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				videoPreviewIntent.putExtra(PlayNoticeActivityDialog.VIDEO_PLAY_TIME, dataModel.getYouTubeSeconds());
				PendingIntent videoPreviewPendingIntent = PendingIntent.getActivity(context, appWidgetId, videoPreviewIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				views.setOnClickPendingIntent(R.id.video_view, videoPreviewPendingIntent);
				
				views.setViewVisibility(R.id.video_preview, View.VISIBLE);
			} else {
				views.setViewVisibility(R.id.video_preview, View.GONE);
			}
			
			// 새로고침 버튼
			setRefreshBtn(context, appWidgetId, views);

			// The share button gets a click action only when both a stored video id and a title
			// exist. Otherwise this run binds nothing to it.
			if (!StringUtil.isNullSpace(SharedPreferencesUtil.getYouTubeVideoId(context, appWidgetId))
					&& !StringUtil.isNullSpace(videoTitle)) {
				// 전송 버튼
				Intent shareIntent = new Intent(context, ShareNoticeActivityDialog.class);
				shareIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				shareIntent.putExtra(ShareNoticeActivityDialog.VIDEO_TITLE, videoTitle);
				shareIntent.putExtra(ShareNoticeActivityDialog.MY_VIEW_COUNT, myViewCount);
				shareIntent.putExtra(ShareNoticeActivityDialog.YOUTUBE_VIEW_COUNT, youTubeViewCount);
				PendingIntent sharePendingIntent = PendingIntent.getActivity(context, appWidgetId, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				views.setOnClickPendingIntent(R.id.btn_share, sharePendingIntent);
			}

			// 설졍 버튼
			setSettingBtn(context, appWidgetId, views);
			
			// 공지사항
			if (!StringUtil.isNullSpace(noticeTitle) && !StringUtil.isNullSpace(noticeLink)) {
				// The link picks the action: market links open a view intent, web links open a
				// view intent in a new task, "setting" opens SettingMainActivity, and anything
				// else clears the click.
				views.setTextViewText(R.id.notice_textview, noticeTitle);

				// 공지사항 지정 링크 처리
				if (noticeLink.startsWith("market://")) {
					Uri uri = Uri.parse(noticeLink);
					Intent noticeLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
					noticeLinkIntent.addCategory(Intent.CATEGORY_DEFAULT);
					PendingIntent noticeLinkPendingIntent = PendingIntent.getActivity(context, appWidgetId, noticeLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.notice_textview, noticeLinkPendingIntent);
				} else if (noticeLink.startsWith("http://") || noticeLink.startsWith("https://")) {
					Uri uri = Uri.parse(noticeLink);
					Intent noticeLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
					noticeLinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent noticeLinkPendingIntent = PendingIntent.getActivity(context, appWidgetId, noticeLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.notice_textview, noticeLinkPendingIntent);
				} else if (noticeLink.equals("setting")) {
					Intent noticeLinkIntent = new Intent(context, SettingMainActivity.class);
					noticeLinkIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					PendingIntent noticeLinkPendingIntent = PendingIntent.getActivity(context, appWidgetId, noticeLinkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.notice_textview, noticeLinkPendingIntent);
				} else {
					views.setOnClickPendingIntent(R.id.notice_textview, null);
				}
			} else {
				// With a blank title or link the notice text is cleared, and this run binds no
				// click to it.
				views.setTextViewText(R.id.notice_textview, "");
			}
		}

		// Hides the progress indicator and pushes the views, which run both on success and after
		// the error path above.
		hideProgress(context, appWidgetId, views);

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		appWidgetManager.updateAppWidget(appWidgetId, views);

		// clear is called only after the views are pushed, since the texts and bitmap are read
		// from the model above.
		if(dataModel != null) {
			dataModel.clear();
		}
	}

	/**
	 * 새로고침 버튼 세팅
	 */
	private void setRefreshBtn(Context context, int appWidgetId, RemoteViews views) {
		if (views != null) {
			Intent refreshIntent = new Intent(ACTION_REFRESH);
			refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// The widget id is the request code because PendingIntent identity ignores extras.
			// With one shared code, FLAG_UPDATE_CURRENT would give every widget's refresh button
			// the id of the last one bound.
			PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			views.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent);
		}
	}

	/**
	 * 설정 버튼 세팅
	 */
	private void setSettingBtn(Context context, int appWidgetId, RemoteViews views) {
		if (views != null) {
			// Passes the widget id so the settings screen knows which widget it was opened from.
			// The request code keeps each widget's PendingIntent separate.
			Intent settingIntent = new Intent(context, SettingMainActivity.class);
			settingIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			PendingIntent settingPendingIntent = PendingIntent.getActivity(context, appWidgetId, settingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			views.setOnClickPendingIntent(R.id.btn_setting, settingPendingIntent);
		}
	}
}
