/*
 * Shows a web page in a WebView and puts a title over it, both taken from the launching intent:
 * the "url" extra gives the address and the "boolean" extra picks the title. A WebViewClient shows
 * a progress overlay when a page starts and hides it when the page finishes or fails, and a failed
 * load also shows a short toast. The back button finishes the activity.
 */
package com.syvovia.underwriting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvovia.underwriting.util.BaseActivity;

/**
 * 报表界面
 */
public class BaobiaoActivity extends BaseActivity {

	private ImageButton back;
	private TextView txt_baobiaotitle;
	private WebView web_baobiao;
	private boolean booleanExtra;
	private RelativeLayout rl_progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baobiaoactivity);
		txt_baobiaotitle = (TextView) findViewById(R.id.txt_baobiaotitle);
		web_baobiao = (WebView) findViewById(R.id.web_baobiao);

		rl_progressBar = (RelativeLayout) findViewById(R.id.rl_progressBar);

		Intent intent = getIntent();
		// A missing extra reads as false, which gives the second title.
		booleanExtra = intent.getBooleanExtra("boolean", false);

		
		if(booleanExtra){
			txt_baobiaotitle.setText("时效统计");
		}else{
			txt_baobiaotitle.setText("核保时效");
		}

		WebSettings settings = web_baobiao.getSettings();

		// 如果访问的页面中要与Javascript交互，则WebView必须设置支持Javascript
		settings.setJavaScriptEnabled(true);
        
		// This encoding is used only for pages that do not declare their own.
		settings.setDefaultTextEncodingName("gb2312");
		web_baobiao.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				super.onPageStarted(view, url, favicon);

				// The overlay is shown again for each new page that starts loading, including
				// links followed inside the view.
				rl_progressBar.setVisibility(View.VISIBLE);

			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);

				rl_progressBar.setVisibility(View.GONE);

			}

			@SuppressLint("ShowToast")
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

				super.onReceivedError(view, errorCode, description, failingUrl);

				Toast.makeText(BaobiaoActivity.this, "网页加载失败!", Toast.LENGTH_SHORT).show();

				// The overlay is also hidden here, so a failed load does not leave it over the
				// view.
				rl_progressBar.setVisibility(View.GONE);

			}

			// 证书校验失败时不再加载页面
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				handler.cancel();
			}
		});
		// The load starts only after the client is set, so the progress callbacks also fire for
		// the first page.
		web_baobiao.loadUrl(intent.getStringExtra("url"));
		back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 设置返回键的功能
				BaobiaoActivity.this.finish();
			}
		});

	}
}
