/*
 * Shows a swipeable carousel of images, opened at a chosen position, and closes when any slide is
 * tapped. It reads an ArrayList of ImageUrl and a start index from the intent, then builds one
 * DefaultSliderView for each entry. Each slide loads the remote URL and gets a local fallback
 * bitmap. The fallback is looked up through FileUtils by a name taken from the URL, or otherwise
 * read from the app's "underwriting" files folder using the last path segment of the entry's
 * urltext. Auto-scroll is stopped before the start page is set.
 */
package com.syvovia.underwriting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.syvovia.underwriting.model.ImageUrl;
import com.syvovia.underwriting.util.BaseActivity;
import com.syvovia.underwriting.util.FileUtils;

import java.util.ArrayList;

public class ImageDetailsActivity extends BaseActivity {
	private ArrayList<ImageUrl> iUrl;
	InfiniteIndicatorLayout  indicator_default_circle = null;
	private int imagePosition;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; Android throws if a feature is
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_details);
		
		indicator_default_circle = (InfiniteIndicatorLayout) findViewById(R.id.indicator_default_circle);
		
		Intent intent=this.getIntent();
		// Callers must put a non-null list under "image_url", because initViewPager iterates it
		// without a check.
		iUrl=   (ArrayList<ImageUrl>) intent.getSerializableExtra("image_url");
		// When no position is given, the carousel starts at the first image.
		imagePosition=intent.getIntExtra("image_position", 0);
		

		Log.e("时间3", System.currentTimeMillis() + "");

		initViewPager();

	}

	public void initViewPager(){

		for (ImageUrl vul:iUrl) {

			Log.i("图片", vul.getUrltext()+":"+vul.getUrl());
			DefaultSliderView textSliderView = new DefaultSliderView(this);
			textSliderView.image(vul.getUrl());	
			// The name is the URL text after the last "=" plus ".jpg"; for example "...?id=42"
			// gives "42.jpg", and with no "=" the index is -1, so the whole URL is used.
			String name = vul.getUrl().substring(
					vul.getUrl()
							.lastIndexOf("=") + 1)
					+ ".jpg";
			Log.i("图片", FileUtils.getImageName(name).length()+";==;");
			Bitmap bitmap = FileUtils.getBitmapFromFile(
					ImageDetailsActivity.this,
					FileUtils.getImageName(name), null);
			
			Log.i("oye", "本地图片是否存在？==== " + (bitmap == null));
			if (bitmap == null) {
				// The fallback path is filesDir/underwriting/ plus the urltext after its last "/";
				// for example "a/b/c.png" gives "c.png".
				bitmap = BitmapFactory.decodeFile(getFilesDir()
						+ "/underwriting/" + vul.getUrltext().substring(vul.getUrltext().lastIndexOf("/") + 1,vul.getUrltext().length()));
				Log.e("oye", "本地图片是: " + (bitmap == null ));
				textSliderView.showImageForEmpty(bitmap);
			} else {
				Log.i("oye", "bitmap ！= null");
				textSliderView.showImageResForEmpty(0);
				textSliderView.showImageForEmpty(bitmap);
			}
			
			textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {

				@Override
				public void onSliderClick(BaseSliderView slider) {
					ImageDetailsActivity.this.finish();
				}
			});
			
			indicator_default_circle.addSlider(textSliderView);
		}
		indicator_default_circle.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
		indicator_default_circle.stopAutoScroll();
		// Set after every slider is added, so the requested index exists when it is a valid
		// position in the list.
		indicator_default_circle.initPage(imagePosition);
	}

	

}
