/*
 * Checks two rules under Robolectric. LocaleConvertUtil picks a CMS text by the language of the
 * default locale and falls back to English. DiskCache keeps a folder under ten megabytes by
 * deleting its oldest files when a new one is saved, but never deletes the new one.
 */
package com.velsanex.mv.shinee01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.velsanex.mv.shinee01.common.DiskCache;
import com.velsanex.mv.shinee01.common.util.LocaleConvertUtil;
import com.velsanex.mv.shinee01.model.cms.contents.CmsNoticeModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the widget and the settings rest on: localized CMS texts and the thumbnail cache. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static final int MB = 1024 * 1024;

	/**
	 * Swaps the JVM default locale for one call and restores it in finally, so a failed lookup
	 * cannot leave later tests in another language.
	 */
	private static String titleIn(Locale locale, CmsNoticeModel.Contents contents) {
		Locale before = Locale.getDefault();
		Locale.setDefault(locale);
		try {
			return (String) LocaleConvertUtil.callGetterMethod(contents, "getTitle");
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void localizedTextFallsBackToEnglish() {
		CmsNoticeModel.Contents contents = new CmsNoticeModel().new Contents();
		contents.setTitle_en("Notice");
		contents.setTitle_ko("공지");
		contents.setTitle_ja("お知らせ");

		assertEquals("공지", titleIn(Locale.KOREAN, contents));
		assertEquals("お知らせ", titleIn(Locale.JAPANESE, contents));
		assertEquals("Notice", titleIn(Locale.FRENCH, contents));
		// A blank translation counts as missing, so Korean falls back to English as well.
		contents.setTitle_ko(" ");
		assertEquals("Notice", titleIn(Locale.KOREAN, contents));
	}

	@Test
	public void cacheDropsOldestPastTenMegabytesButNeverTheNewFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DiskCache cache = new DiskCache(context, "rules");
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache/rules");
		long now = System.currentTimeMillis();

		cache.saveFile(new ByteArrayInputStream(new byte[4 * MB]), "a").close();
		// The modification times are set ten seconds apart, so the age order a, b, c does not
		// depend on how fast the writes run.
		new File(dir, "a").setLastModified(now - 30000);
		cache.saveFile(new ByteArrayInputStream(new byte[4 * MB]), "b").close();
		new File(dir, "b").setLastModified(now - 20000);
		cache.saveFile(new ByteArrayInputStream(new byte[4 * MB]), "c").close();
		new File(dir, "c").setLastModified(now - 10000);

		// Three 4 MB files make 12 MB; saving c goes past ten, so a, the oldest, is deleted and 8
		// MB remain.
		assertFalse(new File(dir, "a").exists());
		assertTrue(new File(dir, "b").exists());
		assertTrue(new File(dir, "c").exists());

		cache.saveFile(new ByteArrayInputStream(new byte[11 * MB]), "big").close();

		assertFalse(new File(dir, "b").exists());
		assertFalse(new File(dir, "c").exists());
		// An 11 MB file alone is over the limit, so every older file is deleted, but the new file
		// stays even though it breaks the limit.
		assertTrue(new File(dir, "big").exists());
	}
}
