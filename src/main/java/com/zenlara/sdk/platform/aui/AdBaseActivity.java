/*
 * Base activity whose onCreate runs super.onCreate, then setTAG, then the subclass's onCreateFunc,
 * printing any exception instead of letting it escape, while onPause and onResume only delegate to
 * the superclass.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.os.Bundle;

public abstract class AdBaseActivity extends Activity {
	protected String TAG = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// setTAG runs before onCreateFunc, so a subclass's TAG is already set when its own
			// setup code runs.
			setTAG();
			onCreateFunc(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 重写该方法就可以对TAG进行赋值(如果默认值不合意的话)
	 **/
	protected void setTAG(){
	}

	abstract protected void onCreateFunc(Bundle savedInstanceState);

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
