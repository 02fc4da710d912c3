/*
 * Wraps a native ad interface from ConstructClass, and its results reach an INatiListener through
 * a NativeListenerClass. The constructor creates and registers the listener and interface and
 * hands them to the base class via setParams. Only the TT side is wired: gadCreate is empty and
 * initRequestTimes checks only SDKSetting.hasTT. Callers can pass a count through setNum and a
 * view through exposured, and both go straight to the interface.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.view.View;

import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.platform.ai.INatiListener;
import com.zenlara.sdk.platform.ai.NativeListenerClass;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.framework.TtAdManager;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class Native extends PBase {
    private static final String TAG = "PNative";
    private NativeAdListener nativeAdListener = null;
    private NativeAdInterface nativeAdInterface = null;
    private INatiListener iNatiListener;

    public Native(Activity activity, String appId, String posId, INatiListener iNatiListener) {
        super(activity, appId);
        this.iNatiListener = iNatiListener;
        try {
            // If isInit() is false, nativeAdInterface stays null, and load, setNum and exposured
            // do nothing.
            if (isInit()) {
                nativeAdListener = new NativeListenerClass(iNatiListener);
                nativeAdInterface = this.constructClass.getNativeAd();
                nativeAdInterface.initialize(activity, appId, posId);
                nativeAdInterface.setAdInternaInterface(adInternalnterface);
                // Here the listener is attached before setParams, while Banner and Interstitial
                // attach theirs through setListener after it.
                nativeAdInterface.setAdListener(nativeAdListener);
                setParams(nativeAdInterface, nativeAdListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (iNatiListener != null) {
                iNatiListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
            }
        }
    }

    protected void initRequestTimes() {

        if (SDKSetting.hasTT()) {
            try {
                TtAdManager.getInstance(getActivity()).initNativeRequestTimes();
            } catch (Exception e) {
                e.printStackTrace();
                if (iNatiListener != null) {
                    iNatiListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
                }
            }
        }
    }

    protected void gadCreate() {
    }

    protected void ttCreate() {
        // Unlike initRequestTimes, createNative is called without an SDKSetting check; an
        // exception is reported to iNatiListener as AD_CONSTRUCT_ERROR.
        try {
            // 头条各层 创建
            TtAdManager.getInstance(getActivity()).createNative(getActivity(), nativeAdListener, nativeAdInterface);
        } catch (Exception e) {
            e.printStackTrace();
            if (iNatiListener != null) {
                iNatiListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
            }
        }
    }

    public void load() {
    	if(nativeAdInterface != null)
        nativeAdInterface.loadAd();
    }

    private void setListener(NativeAdListener nativeAdListener) {
    	if(nativeAdInterface != null)
    	{
    		nativeAdInterface.setAdListener(nativeAdListener);
    		this.nativeAdListener = nativeAdListener;;
    	}
    }
    
    public void setNum(int num)
    {
    	// The count is passed on unchanged with no range check, so zero or negative values reach
    	// the interface as given.
    	if(nativeAdInterface != null)
    	nativeAdInterface.setAdNum(num); 
    }
    
    public void exposured(View view)
    {
    	// A null view is passed through as it is; only a missing interface is guarded.
    	if(nativeAdInterface != null)
    	nativeAdInterface.exposuredAd(view);
    }

}
