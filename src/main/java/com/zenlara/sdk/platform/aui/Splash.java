/*
 * Splash ad built on PBase: the constructor stores the container and skip view, wraps the
 * ISplashListener in a SplashListenerClass and initializes the splash interface with them plus
 * PBase's internal callback. initRequestTimes asks the GDT and TT managers to count a request for
 * each platform present. gadCreate or ttCreate, run from PBase's callback for source 1 or 9, hand
 * the stored views, listener and interface to that manager's showSplash. Static counters keep a
 * request count per platform across all instances.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.ai.ISplashListener;
import com.zenlara.sdk.platform.ai.SplashListenerClass;
import com.zenlara.sdk.platform.framework.GdtAdManager;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.framework.TtAdManager;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class Splash extends PBase {
	/**
	 * Being static, the count is shared by every Splash instance and changes only through the
	 * static add and init methods below.
	 */
	private static int gdtRequestTimes = 0;// 请求次数
	private static int ttRequestTimes = 0;// 请求次数
	private static final String TAG = "PSplash";
	private SplashAdListener splashListener;
	private SplashAdInterface splashAdInterface;
	private ViewGroup adContainer;
	private View skipView;
	private ISplashListener iSplashListener;

	public Splash(Activity act, ViewGroup adContainer, String appId,
			String posId, View skipView, ISplashListener listener) {
		super(act, appId);
		// This is assigned after super(), so it is still null while PBase's constructor calls
		// initRequestTimes.
		this.iSplashListener = listener;
		try {
			// If this throws, the catch reports AD_CONSTRUCT_ERROR to the splash listener.
			if (!isInit())
				return;

			splashListener = new SplashListenerClass(listener);
			this.adContainer = adContainer;
			this.skipView = skipView;
			splashAdInterface = constructClass.getSplashAd();
			splashAdInterface.initialize(act, adContainer, appId, posId,
					skipView, splashListener);
			splashAdInterface.setAdInternaInterface(adInternalnterface);
			setParams(splashAdInterface, splashListener);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(),
						AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
	}

	public static void addGdtRequestTimes() {
		gdtRequestTimes++;
	}

	public static void addTTRequestTimes() {
		ttRequestTimes++;
	}

	public static int getGdtRequestTimes() {
		return gdtRequestTimes;
	}

	public static int getTTRequestTimes() {
		return ttRequestTimes;
	}

	/**
	 * These reset the shared counters to 0.
	 */
	public static void initGDTRequestTimes() {
		gdtRequestTimes = 0;
	}

	public static void initTTRequestTimes() {
		ttRequestTimes = 0;
	}

	@Override
	protected void initRequestTimes() {
		// The two platforms are counted independently, each in its own try, so a failure counting
		// GDT still lets TT be counted, and both may report AD_CONSTRUCT_ERROR.
		if (SDKSetting.hasGDT()){
			try{
				 GdtAdManager.getInstance(getActivity()).countRequest();
			}catch(Exception e) {
				e.printStackTrace();
				if (iSplashListener != null) {
					iSplashListener
							.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR
									.getCode(),
									AdErrorCode.AD_CONSTRUCT_ERROR
											.getMessage());
				}
			}
		}
		if (SDKSetting.hasTT()) {
			try {
				TtAdManager.getInstance(getActivity()).countRequest();
			} catch (Exception e) {
				e.printStackTrace();
				if (iSplashListener != null) {
					iSplashListener
							.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR
									.getCode(),
									AdErrorCode.AD_CONSTRUCT_ERROR
											.getMessage());
				}
			}
		}
	}

	@Override
	protected void gadCreate() {
		// hasGDT is checked again, so nothing happens when that SDK is absent.
		if (SDKSetting.hasGDT()) {
			try {
				GdtAdManager.getInstance(getActivity()).showSplash(
						getActivity(), adContainer, skipView, splashListener,
						splashAdInterface);
			} catch (Exception e) {
				e.printStackTrace();
				if (iSplashListener != null) {
					iSplashListener
							.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR
									.getCode(),
									AdErrorCode.AD_CONSTRUCT_ERROR
											.getMessage());
				}
			}
		}
	}

	@Override
	protected void ttCreate() {
		// There is no platform check here; PBase's callback calls this only after the TT manager
		// reports that it is ready.
		try {
			TtAdManager.getInstance(getActivity()).showSplash(getActivity(),
					adContainer, skipView, splashListener, splashAdInterface);
		} catch (Exception e) {
			e.printStackTrace();
			if (iSplashListener != null) {
				iSplashListener.onLoadAdFail(
						AdErrorCode.AD_CONSTRUCT_ERROR.getCode(),
						AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
	}
}
