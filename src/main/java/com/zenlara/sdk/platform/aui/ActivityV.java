/*
 * Hosts a view that ConstructClass builds from a class name, and forwards the activity's lifecycle
 * and key events to it. Creation runs through onCreateFunc, which stores the view in viewBase.
 * Every other callback checks viewBase for null first, so if the build fails the activity stays
 * blank and acts as a plain AdBaseActivity.
 */
package com.zenlara.sdk.platform.aui;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class ActivityV extends AdBaseActivity
{
	
	private final static String TAG = "ActivityVideo";
	
	private ViewBase viewBase = null;
	
	@Override
	protected void onCreateFunc(Bundle savedInstanceState)
	{
		ConstructClass cc = null;
		try
		{
			cc = new ConstructClass(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		if(cc == null)
			return;

		viewBase = cc.getView(this, "com.core.ui.video.ViewVideo");
		if(viewBase == null)
			return;
		setContentView(viewBase);
	}

	@Override
	protected void onDestroy()
	{
		if(viewBase != null)
			viewBase.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The view consumes a key only by returning true; any key it ignores still goes to the
		// base activity.
		if(viewBase != null)
			if (viewBase.onKeyDown(keyCode, event))
				return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause()
	{
		 if(viewBase != null)
			 viewBase.onActivityPause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(viewBase != null)
			viewBase.onActivityResume();
	}

	@Override
	public void onStart()
	{
		// The view is told before super.onStart(), while onResume tells it after super.onResume().
		if(viewBase != null)
			viewBase.onActivityStart();
		super.onStart();
	}

}
