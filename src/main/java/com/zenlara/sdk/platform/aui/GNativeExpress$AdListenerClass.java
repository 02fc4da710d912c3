package com.zenlara.sdk.platform.aui;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.ai.IGNatiExprListener;

/**
 * Bridges AdListener callbacks to IGNatiExprListener; owner is stored but not used here.
 */
class GNativeExpress$AdListenerClass implements AdListener
{

    final GNativeExpress owner;
    private IGNatiExprListener gNativeExpressListener;

    public GNativeExpress$AdListenerClass(GNativeExpress express, IGNatiExprListener iGNatiExprListener)
    {
        super();
        owner = express;
        
        gNativeExpressListener = iGNatiExprListener;

    }

    
    /**
     * Load success is deliberately not forwarded; only failures, open, close and click reach the
     * listener.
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
