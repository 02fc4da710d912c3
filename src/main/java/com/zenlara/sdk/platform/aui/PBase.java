/*
 * Shared base for ad formats: the constructor checks that the SDK is initialized, initializes it
 * with the app id, starts the service, lets the subclass count the request and builds the
 * AdInternalnterfaceClass callback. Subclasses then attach that callback to their ad interface and
 * call setParams to store the interface and listener. When descriptionContent is called with a
 * source, the callback records it in adSource and, on the main thread, calls gadCreate for source
 * 1 or ttCreate for source 9, reporting failures to the stored adListener. ListenerClass adapts
 * AdListener events to an IListener.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.ai.IListener;
import com.zenlara.sdk.platform.framework.ConstructClass;
import com.zenlara.sdk.platform.framework.SDKManager;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.framework.SdkInitCallback;
import com.zenlara.sdk.platform.framework.TtAdManager;
import com.zenlara.sdk.platform.service.MyService;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.Logger;

public abstract class PBase {
	private static final String TAG = "PBase";
	public static final String AD_TRACK_IMP = "AD_IMP";
	public static final String AD_TRACK_CLICK = "AD_CLICK";
	public static final String AD_TRACK_ACTION = "AD_ACTION";
	public static final String AD_TRACK_DOWNLOAD = "AD_DOWNLOAD";
	private String appId;
	protected Activity activity;
	private AdInterface adInterface;
	AdListener adListener;
	/**
	 * Holds the last source passed to descriptionContent, and stays 10000 until the first call.
	 */
	int adSource = 10000;

	protected ConstructClass constructClass;
	protected AdInternalnterface adInternalnterface;
	public PBase(Activity act, String appId) {
		this.appId = appId;
		this.activity = act;
		// isInit throws instead of returning false when the SDK is not initialized; the catch then
		// swallows it, leaving constructClass and adInternalnterface null.
		try {
			if (!isInit())
				return;
			constructClass = new ConstructClass(act);
			init(act, appId);
			MyService.startService(act, appId);
			// The subclass override runs here, before the subclass constructor body, so fields
			// that the subclass assigns there are still unset.
			initRequestTimes();//统计请求
			adInternalnterface = new AdInternalnterfaceClass(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init(Context context, String appId) {
		SDKSetting.setAppId(appId);
		// This local is separate from the constructClass field that the constructor assigns.
		ConstructClass constructClass=null;
		try {
			constructClass = new ConstructClass(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		constructClass.getSDKClass().initSDK(context, SDKSetting.getAppId(),
				SDKSetting.hasGDT(), new SdkInitCallback(context));
	}

	public static class AdInternalnterfaceClass implements AdInternalnterface{
		final PBase pBase;
		protected AdInternalnterfaceClass(PBase _pBase) {
			pBase=_pBase;
		}
		
		@Override
		public void descriptionContent(int sspsource, String content) {
			// adSource is written on the calling thread; the post switches on its own copy, so a
			// second call before it runs cannot change which branch it takes.
			pBase.adSource = sspsource;
			final int source = sspsource;
			// Posting to the main looper makes gadCreate and ttCreate run on the UI thread,
			// whatever thread calls descriptionContent.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						// Sources other than 1 and 9 do nothing here, so only adSource changes.
						switch (source) {
						case 1: // GDT
							if (SDKSetting.hasGDT())
								pBase.gadCreate();
							break;
						case 9: // TT
							// The TT manager is initialized with the application context before
							// readiness is checked; if it is not ready, the load fails with
							// TT_INIT_ERROR and no ad is created.
							TtAdManager.getInstance(pBase.activity).init(pBase.activity.getApplicationContext());
							if (TtAdManager.getInstance(pBase.activity)
									.isReady()) {
								pBase.ttCreate();
							} else {
								if (pBase.adListener != null) {
									pBase.adListener.onLoadFail(
											AdErrorCode.TT_INIT_ERROR.getCode(),
											AdErrorCode.TT_INIT_ERROR
													.getMessage());
								}
							}
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Logger.error(TAG, e);
						if (pBase.adListener != null) {
							pBase.adListener.onLoadFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
						}
					}
				}
			});
			
		}
	}
	protected abstract void initRequestTimes();
	protected abstract void gadCreate();
	protected abstract void ttCreate();

	// 判断sdk是否初始化
	protected boolean isInit() throws Exception {
		// Throws when SDKManager reports that it is not initialized and otherwise returns true, so
		// callers deal with the uninitialized case in their catch blocks.
		if (!SDKManager.isInitialized()) {
			throw new Exception("使用sdk之前,必须首先调用SDK.registerPlatform()或SDK.registerPlatform()方法");
		} else
			return SDKManager.isInitialized();
	}


	protected void setParams(AdInterface adInterface, AdListener adListener) {
		this.adInterface = adInterface;
		this.adListener = adListener;
		// The interface receives a one-element array holding a class name string, and only when it
		// is non-null.
		if (adInterface != null)
			this.adInterface.setParams(new Object[] { "com.zenlara.sdk.platform.show.MActivity" });
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Each AdListener callback is forwarded to the matching IListener method, and nothing happens
	 * when the IListener is null.
	 */
	public static class ListenerClass implements AdListener {
		final PBase pBase;
		private IListener IListener;

		public ListenerClass(PBase _pBase, IListener listener) {
			pBase=_pBase;
			this.IListener = listener;
		}

		@Override
		public void onAdClose() {
			if (this.IListener != null)
				this.IListener.onClose();
		}

		@Override
		public void onAdClick() {
			if (this.IListener != null)
				this.IListener.onClick();
		}

		@Override
		public void onAdOpen() {
			if (this.IListener != null)
				this.IListener.onOpen();
		}

		@Override
		public void onLoadFail(int errCode, String errMsg) {
			if (this.IListener != null)
				this.IListener.onLoadAdFail(errCode, errMsg);
		}

		@Override
		public void onLoadSuccess() {
			if (this.IListener != null)
				this.IListener.onLoadAdSuccess();
		}

	}

	public int getAdSource() {
		return adSource;
	}

	
}
