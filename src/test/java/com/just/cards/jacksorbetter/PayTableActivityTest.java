/*
 * Opening the pay table must load the bundled pay_table.html asset into the WebView, and pressing
 * Back must finish the activity.
 */
package com.just.cards.jacksorbetter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTableActivityTest
{
	@Test
	public void showsThePayTablePageAndBackReturns()
	{
		PayTableActivity activity = Robolectric.setupActivity(PayTableActivity.class);
		WebView webView = activity.findViewById(R.id.wvPayTable);
		assertEquals("file:///android_asset/pay_table.html", shadowOf(webView).getLastLoadedUrl());
		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}
}
