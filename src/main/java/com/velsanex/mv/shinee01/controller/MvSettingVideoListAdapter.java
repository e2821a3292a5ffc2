/*
 * Backs the video-choice list in settings. Each row shows a CMS video's title in the device
 * language, read through LocaleConvertUtil by getter name, and the list thumbnail drawable stored
 * on that video's model. The adapter keeps a reference to the caller's list, so a thumbnail that
 * SettingVideoThumbnailThread sets later shows on the next redraw of the list.
 */
package com.velsanex.mv.shinee01.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.util.LocaleConvertUtil;
import com.velsanex.mv.shinee01.model.cms.contents.CmsYouTubeVideoModel;

import java.util.List;

/**
 * 설정 비디오 선택 목록 Adapter
 * 
 * 각 줄에 언어별 서버 제목과, 내려받은 목록 썸네일을 보여준다.
 */
public class MvSettingVideoListAdapter extends BaseAdapter {
	private Context context = null;
	private List<CmsYouTubeVideoModel> cmsYouTubeVideoModelList = null;

	public MvSettingVideoListAdapter(Context context, List<CmsYouTubeVideoModel> cmsYouTubeVideoModelList) {
		this.context = context;
		this.cmsYouTubeVideoModelList = cmsYouTubeVideoModelList;
	}

	@Override
	public int getCount() {
		return cmsYouTubeVideoModelList.size();
	}

	@Override
	public Object getItem(int position) {
		return cmsYouTubeVideoModelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids do not stay tied to a video when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no recycled view is given; on a reused row, both its
			// title and its image are overwritten below.
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_setting_video_row, parent, false);
		}

		CmsYouTubeVideoModel.Contents contents = cmsYouTubeVideoModelList.get(position).getContentsFieldSet();

		((TextView) convertView.findViewById(R.id.video_title)).setText((String) LocaleConvertUtil.callGetterMethod(contents, "getServer_title"));
		// Null until SettingVideoThumbnailThread has loaded it, which also clears a reused row.
		((ImageView) convertView.findViewById(R.id.video_thumbnail)).setImageDrawable(contents.getList_thumbnail_image_drawable());

		return convertView;
	}
}
