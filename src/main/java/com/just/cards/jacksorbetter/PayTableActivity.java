/*
 * Shows the pay table as an HTML page from the app's assets in a WebView once the layout is
 * inflated. The page's JavaScript console output is sent to the debug log.
 */
package com.just.cards.jacksorbetter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PayTableActivity extends Activity {

	private WebView wvPayTable;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_table);
		
		wvPayTable = findViewById(R.id.wvPayTable);
		// Logs each console message with its line and source, and returns true to mark it handled.
		wvPayTable.setWebChromeClient(new WebChromeClient() {
			  @Override
			  public boolean onConsoleMessage(ConsoleMessage cm) {
			    Log.d("PayTable", cm.message() + " -- From line "
			                         + cm.lineNumber() + " of "
			                         + cm.sourceId() );
			    return true;
			  }
			});
		wvPayTable.loadUrl("file:///android_asset/pay_table.html");
	}
	
	/**
	 * Takes a View so it can serve as a click handler, and performs the standard back action.
	 */
	public void back(View v) {
		onBackPressed();
	}
}
