/*
 * Walks the CMS video list once and, for each entry with a list thumbnail, builds the image
 * address. It reads the image from the disk cache under the encoded address, or downloads it and
 * saves it there first. It then decodes the image, stores the drawable on the model and sends
 * message 0 so the UI can redraw. Entries without a thumbnail are skipped, and a failure on one
 * image is logged while the loop goes on. isRun is checked before each entry and again before
 * publishing, so a stop ends the walk and keeps a decoded image from being stored.
 */
package com.velsanex.mv.shinee01.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;

import com.velsanex.mv.shinee01.common.DiskCache;
import com.velsanex.mv.shinee01.common.Logger;
import com.velsanex.mv.shinee01.common.controller.BaseThread;
import com.velsanex.mv.shinee01.model.cms.contents.CmsYouTubeVideoModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsYouTubeVideoListInfoModel;
import com.prompt.cms.server.network.HttpUtil;
import com.prompt.cms.server.network.model.CmsContentsImageFile;

import java.io.InputStream;

/**
 * 설정 비디오 목록의 썸네일을 캐시 또는 네트워크에서 가져오는 쓰레드
 * 
 * 썸네일 하나를 드로어블로 저장할 때마다 handler 에 알린다. threadStop() 후에는 멈춘다.
 */
public class SettingVideoThumbnailThread extends BaseThread {
	private Context context = null;
	private Handler handler = null;
	private CmsYouTubeVideoListInfoModel cmsYouTubeVideoListInfoModel = null;

	public SettingVideoThumbnailThread(Context context, Handler handler, CmsYouTubeVideoListInfoModel cmsYouTubeVideoListInfoModel) {
		super();
		this.context = context;
		this.handler = handler;
		this.cmsYouTubeVideoListInfoModel = cmsYouTubeVideoListInfoModel;
	}

	@Override
	public void run() {
		DiskCache diskCache = new DiskCache(context, "setting_video_list_thumb");

		for (CmsYouTubeVideoModel cmsYouTubeVideoModel : cmsYouTubeVideoListInfoModel.getContents()) {
			if (!isRun) {
				break;
			}

			CmsYouTubeVideoModel.Contents contents = cmsYouTubeVideoModel.getContentsFieldSet();
			CmsContentsImageFile listThumbnailImage = contents.getList_thumbnail_image();
			if (listThumbnailImage == null) {
				continue;
			}

			// Same address rule as the widget: the private domain when the image needs auth,
			// otherwise the public one, followed by the file path.
			String thumbnailStr = (listThumbnailImage.isAuth() ? cmsYouTubeVideoListInfoModel.getPrivateContentsDomain() : cmsYouTubeVideoListInfoModel.getPublicContentsDomain()) + listThumbnailImage.getFilePath();
			// Uri.encode escapes slashes and colons, so the whole address becomes a single flat
			// file name to use as the cache key.
			String cacheFileName = Uri.encode(thumbnailStr);

			InputStream is = diskCache.getCacheFileInputStream(cacheFileName);
			try {
				if (is == null) {
					is = HttpUtil.getInputStreamFromURL(thumbnailStr);
					is = diskCache.saveFile(is, cacheFileName);
				}

				Bitmap bm = BitmapFactory.decodeStream(is);
				if (bm != null && isRun) {
					contents.setList_thumbnail_image_drawable(new BitmapDrawable(context.getResources(), bm));
					handler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				Logger.e("", e);
			} finally {
				// The stream is closed whether it came from the cache or from saveFile, including
				// after a failed decode.
				if (is != null) {
					try { is.close(); } catch (Exception e) {}
				}
			}
		}
	}
}
