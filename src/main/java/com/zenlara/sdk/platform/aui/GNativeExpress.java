/*
 * Builds a native express ad entirely by reflection from class names held in constants. The
 * constructor creates an object implementing AdInterface and wires an AdListenerClass to it.
 * gadCreate then builds a second object around the container, the express listener and that ad,
 * and loads it at once with the argument 1. load goes through the AdInterface, while show goes
 * through the reflected object, so show does nothing until gadCreate has run. initRequestTimes and
 * ttCreate are empty, so there is no TT path here.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.g.GNativeExpressListener;
import com.zenlara.sdk.platform.ai.GNativeExpressListenerClass;
import com.zenlara.sdk.platform.ai.IGNatiExprListener;
import com.zenlara.sdk.platform.framework.ReflectInvoker;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class GNativeExpress extends PBase
{
	private static final String GNativeExpressAd_ClassName = "com.core.ui.nativ.GNativeExpressAd";
	private static final String GNativeExpress_ClassName = "com.extend.gad.ui.Native.GNativeExpress";
	private static final String GNativeExpress_Class_loadAd = "loadAd";
	private static final String GNativeExpress_Class_showAd = "showAd";
	
	private AdInterface adInterface = null;
	
	private Object gNativeExpress = null;
	
	private GNativeExpressListener gNativeExpressListener = null;
	
	private ViewGroup container;
	
	private IGNatiExprListener igNatiExprListener;

	public GNativeExpress(Activity activity, ViewGroup container, String appId, String posId, IGNatiExprListener iGNatiExprListener)
	{
		super(activity, appId);
		this.igNatiExprListener = iGNatiExprListener;
		try
		{
			if (isInit())
			{
				this.container = container;
				gNativeExpressListener = new GNativeExpressListenerClass(iGNatiExprListener);
				Object object = ReflectInvoker.newInstance(GNativeExpressAd_ClassName, new Class[]{Activity.class, String.class, String.class}  , new Object[]{activity, appId, posId});
				// If the reflected result is not an AdInterface, null included, adInterface stays
				// null without any failure report, and load becomes a no-op.
				if(object instanceof AdInterface)
				{
					adInterface = (AdInterface)object;
					adInterface.setAdListener(new AdListenerClass(iGNatiExprListener));
					adInterface.setAdInternaInterface(adInternalnterface);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if(iGNatiExprListener != null)
				iGNatiExprListener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(), AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
		}
	}
	
	@Override
	protected void initRequestTimes()
	{
	}
	
	@Override
	protected void gadCreate()
	{
		// Receives adInterface exactly as the constructor left it, which is null if that step did
		// not yield an AdInterface.
		gNativeExpress = ReflectInvoker.newInstance(GNativeExpress_ClassName, new Class[]
				{Activity.class, ViewGroup.class, GNativeExpressListener.class, AdInterface.class}, new Object[]
				{getActivity(), container, gNativeExpressListener, adInterface});
		loadGAd();
	}
	
	private void loadGAd()
	{
		if(gNativeExpress != null)
		{
			// The method is looked up by name with a single int parameter and is called with the
			// value 1.
			ReflectInvoker.invokeMethod(GNativeExpress_ClassName, GNativeExpress_Class_loadAd, gNativeExpress, new Class[]{int.class}, new Object[]{1});
		}
	}
	
	public void show()
	{
		if(gNativeExpress != null)
			ReflectInvoker.invokeMethod(GNativeExpress_ClassName, GNativeExpress_Class_showAd, gNativeExpress, null, null);
	}

	@Override
	protected void ttCreate()
	{
	}
	
	public void load()
	{
		if(adInterface != null)
			adInterface.loadAd();
	}

	/**
	 * Bridges AdListener callbacks to IGNatiExprListener.
	 */
	class AdListenerClass implements AdListener
	{

		/**
		 * May be null; every callback below checks it before forwarding.
		 */
		private IGNatiExprListener gNativeExpressListener;

		public AdListenerClass(IGNatiExprListener iGNatiExprListener)
		{
			gNativeExpressListener = iGNatiExprListener;
		}

		/**
		 * Load success is not forwarded, so the IGNatiExprListener hears only failures, opens,
		 * closes and clicks from this path.
		 */
		@Override
		public void onLoadSuccess()
		{

		}

		@Override
		public void onLoadFail(int code, String message)
		{
			if(gNativeExpressListener != null)
				gNativeExpressListener.onLoadAdFail(code, message);
		}

		@Override
		public void onAdOpen()
		{
			if(gNativeExpressListener != null)
			gNativeExpressListener.onOpen();
		}

		@Override
		public void onAdClose()
		{
			if(gNativeExpressListener != null)
			gNativeExpressListener.onClose();
		}

		@Override
		public void onAdClick()
		{
			if(gNativeExpressListener != null)
			gNativeExpressListener.onClick();
		}

	}
}
