/*
 * Wraps a banner ad interface from ConstructClass and drives it through setup for each network.
 * The constructor builds the listener and interface, attaches them to the container and hands both
 * to the base class via setParams. initRequestTimes checks both SDKSetting flags, gadCreate checks
 * only the GDT one, and ttCreate checks none before calling its manager. Failures are printed and
 * reported to the caller's IListener as AD_CONSTRUCT_ERROR rather than thrown.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.platform.ai.IListener;
import com.zenlara.sdk.platform.framework.GdtAdManager;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.framework.TtAdManager;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class Banner extends PBase
{
	
	private final static String TAG = "PBanner";
	
	private ViewGroup viewGroup;
	
	private BannerAdInterface bannerAdInterface = null;
	
	private AdListener adListener = null; 

	private IListener iAListener;
	
	private int refreshRate = 29;
	
	/**
	 * isSetShowCloseBtn records whether the caller made a choice at all, so an explicit false
	 * differs from no choice. Both flags stay false until setCloseButton runs with a built
	 * interface.
	 */
	private boolean isSetShowCloseBtn = false;
	private boolean isShowCloseBtn = false;

	public Banner(Activity activity, ViewGroup viewGroup, String appId, String posId, IListener iAListener)
	{
		super(activity, appId);
		this.iAListener = iAListener;
		try
		{
			// When isInit() is false, the fields below stay null, so load, setCloseButton and
			// setRefresh become no-ops through their null checks.
			if (isInit())
			{
				adListener = new ListenerClass(this, iAListener);
				this.viewGroup = viewGroup;
				bannerAdInterface = constructClass.getBannerAd();
				bannerAdInterface.initialize(activity, viewGroup, appId, posId);
				bannerAdInterface.setAdInternaInterface(adInternalnterface);
				super.setParams(bannerAdInterface, adListener);
				setAdListener(adListener);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception in the sequence above lands here, including the one from calling
			// initialize when getBannerAd returns null, and it leaves the object partly set up.
			if(iAListener != null)
				iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
		}

	}
	
	private void setAdListener(AdListener adListener)
	{
		if (bannerAdInterface != null)
		{
			this.adListener = adListener;
			bannerAdInterface.setAdListener(adListener);
		}
	}

	@Override
	protected void initRequestTimes()
	{
		// Each network has its own try block, so a GDT failure is reported and TT setup still
		// runs.
		if (SDKSetting.hasGDT())
		{
			try
			{
				GdtAdManager.getInstance(getActivity()).initBannerRequestTimes();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(iAListener != null)
					iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
		if (SDKSetting.hasTT())
		{
			try
			{
				TtAdManager.getInstance(getActivity()).initBannerRequestTimes();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(iAListener != null)
					iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
	}

	@Override
	protected void gadCreate()
	{
		if (SDKSetting.hasGDT())
		{
			try
			{
				// Both close-button flags are passed, so a choice stored by setCloseButton reaches
				// the GDT banner.
				GdtAdManager.getInstance(getActivity()).createBanner(getActivity(), viewGroup, isSetShowCloseBtn, isShowCloseBtn, adListener, bannerAdInterface);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				if(iAListener != null)
					iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
			}
		}
	}
	
	@Override
	protected void ttCreate()
	{
		try
		{
			// Unlike gadCreate, this calls the TT manager without checking an SDKSetting flag; any
			// exception is reported as AD_CONSTRUCT_ERROR.
			TtAdManager.getInstance(getActivity()).createBanner(getActivity(), viewGroup, adListener, bannerAdInterface);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(iAListener != null)
				iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
		}
	}

	
	public void load()
	{
		if(bannerAdInterface != null)
			bannerAdInterface.loadAd();
	}
	
	public void setCloseButton(boolean isShowCloseBtn)
	{
		if(bannerAdInterface != null)
		{
			isSetShowCloseBtn = true;
			this.isShowCloseBtn = isShowCloseBtn;
			bannerAdInterface.setShowCloseButton(isShowCloseBtn);
		}
	}	
	
	public void setRefresh(int rate)
	{
		if(bannerAdInterface != null)
			bannerAdInterface.setRefreshRate(rate);
	}	
	
	public void show()
	{
		// For any other source value show does nothing. When the value matches, the GDT hook runs
		// first, and even a failure there does not stop showAd.
		if (getAdSource() == 10000) // 广点通 -- 目标显示之前
		{
			if (SDKSetting.hasGDT())
			{
				try
				{
					GdtAdManager.getInstance(getActivity()).beforeBannerShow();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					if(iAListener != null)
						iAListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
				}
			}
			// 目标显示
			if(bannerAdInterface != null)
				bannerAdInterface.showAd();
		}
	}

}
