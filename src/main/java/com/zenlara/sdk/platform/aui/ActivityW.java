/*
 * Hosts the web view returned by ConstructClass.getViewWeb and passes destroy, key and resume
 * events to it. Each call is guarded by a null check on viewBase, so a failed build leaves an
 * empty activity.
 */
package com.zenlara.sdk.platform.aui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class ActivityW extends AdBaseActivity
{

	private ViewBase viewBase = null;
	
	@Override
	protected void onCreateFunc(Bundle savedInstanceState)
	{
		ConstructClass cc = null;
		try
		{
			cc = new ConstructClass(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (cc == null)
			return;
		viewBase = cc.getViewWeb(this);
		if (viewBase == null)
			return;
		setContentView(viewBase);
	}

	@Override
	protected void onDestroy()
	{
		if (viewBase != null)
			viewBase.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The view's result is not used here, so every key also reaches super.onKeyDown.
		if (viewBase != null)
			viewBase.onActivityKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if (viewBase != null)
			viewBase.onActivityResume();
		// A short toast appears on every resume, including the first one, even when viewBase is
		// null.
		Toast.makeText(this, "加载中，请稍后", Toast.LENGTH_SHORT).show();
	}

}
