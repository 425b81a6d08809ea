/*
 * Shows a web page in a WebView with a progress bar. The address comes from the "Url" intent extra
 * and the header text from "title". onCreate binds views once, while onStart configures the
 * WebView and loads the page, so each return to the foreground loads it again. The chrome client
 * drives the progress bar, and the back key walks page history before closing the screen.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenex.b2b.res.R;

public class AdvertiseWebView extends Activity{
	
	
	private WebView webView;
	private ProgressBar progressBar;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.webview);
		this.initViews();
	}
	
	private void initViews()
	{
		webView=(WebView) findViewById(R.id.webView);
		progressBar=(ProgressBar) findViewById(R.id.myProgressBar);
		// Read here but loaded only in setupWebView, so this must run first.
		url=getIntent().getStringExtra("Url");
		
		TextView textView = (TextView) findViewById(R.id.title_text);
		textView.setText(getIntent().getStringExtra("title"));
		View closeButton = findViewById(R.id.back);
		closeButton.setOnClickListener(new CloseOnClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		setupWebView();
	}
	
	
	private void setupWebView()
	{
		webView.requestFocus();
		// 支持缩放
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// 支持js脚本
		webView.getSettings().setJavaScriptEnabled(true);
		// Cached copies are used whenever present, even if expired; the network is used only on a
		// cache miss.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setWebChromeClient(new ProgressChromeClient());
		webView.loadUrl(url);
		webView.setWebViewClient(new UrlLoadingClient());
	}
	

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// At 100 the bar is hidden, and a later load reporting less than 100 shows it again.
			if (newProgress == 100) {
				// 网页加载完成
				System.out.println("页面加载完成！");
				// 进度条消失
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
				System.out.println("页面加载中...");
			}
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history, and with none left the screen closes. Other keys and
		// the closing case return false, leaving default handling.
		if (keyCode==KeyEvent.KEYCODE_BACK) 
		{
			if (webView.canGoBack())
			{
				webView.goBack();
				return true;	
			}
			else
				finish();
		}
		return false;
	}


	private class UrlLoadingClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the link here and returning true keeps navigation in this view rather than
			// passing it to another app.
			view.loadUrl(url);
			return true;
		}
	}
	
}
