/*
 * Wraps an interstitial ad interface from ConstructClass and sets up TT and GDT layers around it.
 * The constructor builds the listener and interface and registers them with the base class through
 * setParams. initRequestTimes, gadCreate and ttCreate call the managers, and gadCreate keeps the
 * GDT interstitial it returns so that setMediListener can reach it by reflection. Showing, plain
 * or as a dialog, happens only when getAdSource() returns 10000. Errors are printed and reported
 * to the IListener as AD_CONSTRUCT_ERROR.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.g.GInterstitialInterface;
import com.zenlara.sdk.platform.ai.IListener;
import com.zenlara.sdk.platform.ai.IMedListener;
import com.zenlara.sdk.platform.framework.GdtAdManager;
import com.zenlara.sdk.platform.framework.ReflectInvoker;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.framework.TtAdManager;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class Interstitial extends PBase {
    private static final String TAG = "PInterstitial";
    private InterstitialAdInterface interstitialAdInterface = null;
    private AdListener adListener = null;
    private IListener iAListener;
    
    private GInterstitialInterface gInterstitialInterface = null;
    
    public Interstitial(Activity activity, String appId, String adspaceId, IListener iAListener) {
        super(activity, appId);
        this.iAListener = iAListener;
        try {
            // If isInit() is false the interface stays null, so load, setListener, show and
            // showAsDialog do nothing; setMediListener depends on gadCreate instead.
            if (isInit()) {
                adListener = new ListenerClass(this, iAListener);
                interstitialAdInterface = this.constructClass.getInterstitialAd();
                interstitialAdInterface.initialize(activity, appId, adspaceId);
                interstitialAdInterface.setAdInternaInterface(adInternalnterface);
                setParams(interstitialAdInterface, adListener);
                setListener(adListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (iAListener != null) {
                iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
            }
        }
    }

    protected void initRequestTimes() {

        // TT is set up before GDT here, each in its own try block, so one failure does not skip
        // the other.
        if (SDKSetting.hasTT()) {
            try {
                TtAdManager.getInstance(getActivity()).initInterstitialRequestTimes();
            } catch (Exception e) {
                e.printStackTrace();
                if (iAListener != null) {
                    iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
                }
            }
        }
        
        if (SDKSetting.hasGDT())
		{
			try
			{
				GdtAdManager.getInstance(getActivity()).initInterstitialRequestTimes();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(iAListener != null)
					iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
    }

    protected void gadCreate() {
        // 广点通
        if (SDKSetting.hasGDT()) {
        	try
			{
				// The returned object is kept only for setMediListener; if creation throws, the
				// field stays null.
				gInterstitialInterface = GdtAdManager.getInstance(getActivity()).createInterstitial(getActivity(), adListener, interstitialAdInterface );
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(iAListener != null)
					iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
    }

    protected void ttCreate() {
        try {
            // 头条各层 创建
            TtAdManager.getInstance(getActivity()).createInterstitial(getActivity(), adListener, interstitialAdInterface);
        } catch (Exception e) {
            e.printStackTrace();
            if (iAListener != null) {
                iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
            }
        }
    }

    public void load() {
    	if(interstitialAdInterface != null)
        interstitialAdInterface.loadAd();
    }
    
    public void setMediListener(IMedListener iMedListener)
    {
    	// The method is found by class name and method name at run time and takes one
    	// IMedListener; until gadCreate has stored a GDT interstitial, the call is skipped.
    	if(gInterstitialInterface != null)
    		ReflectInvoker.invokeMethod("com.extend.gad.ui.GInterstitialAd", "setIMediListener", gInterstitialInterface, new Class[]{IMedListener.class}, new Object[]{iMedListener});
    }

    public void setListener(AdListener adListener) {
    	if(interstitialAdInterface != null)
    	{
    		// The field must stay in step with the interface, because gadCreate and ttCreate pass
    		// this.adListener on to the managers.
    		this.adListener = adListener;
    		interstitialAdInterface.setAdListener(adListener);
    	}
    }

    public void show() {
    	// The null check guards the whole source test; for any source other than 10000 nothing is
    	// shown.
    	if(interstitialAdInterface != null)
        if (getAdSource() == 10000) // 广点通
        {
            // The ad is shown first and beforeInterstitialShow runs after it, the reverse of the
            // order in Banner.show.
            interstitialAdInterface.showAd();

            if (SDKSetting.hasGDT()) 
			{
				try
				{
					GdtAdManager.getInstance(getActivity()).beforeInterstitialShow();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if(iAListener != null)
						iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
				}
			}
        }
    }
    
    public void showAsDialog() {
    	if(interstitialAdInterface != null)
        if (getAdSource() == 10000) // 广点通
        {
        	// Same flow as show, except the ad goes through showAdAsDialog before the GDT hook.
        	interstitialAdInterface.showAdAsDialog();

            if (SDKSetting.hasGDT()) 
			{
				try
				{
					GdtAdManager.getInstance(getActivity()).beforeInterstitialShow();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if(iAListener != null)
						iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
				}
			}
        }
    }

}
