/*
 * Adapts SDK native ad callbacks to INatiListener, wrapping each NativeAdDataInterface in a
 * NativeDataClass so the listener only sees INatData. The plain events are forwarded unchanged and
 * are dropped when the listener is null.
 */
package com.zenlara.sdk.platform.ai;

import com.zenlara.sdk.adInterface.NativeAdDataInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeListenerClass implements NativeAdListener {

    private INatiListener iNatiListener;
    public NativeListenerClass(INatiListener iNatiListener){
        this.iNatiListener=iNatiListener;
    }

    public void onAdClick() {

        if(iNatiListener!=null){
            iNatiListener.onClick();
        }
    }

    public void onAdClose() {
        if(iNatiListener!=null){
            iNatiListener.onClose();
        }
    }

    public void onAdOpen() {
        if(iNatiListener!=null){
            iNatiListener.onOpen();
        }
    }

    public void onAdStatusChanged(NativeAdDataInterface nadi) {
        // The wrapper is built before the null check, and a null nadi still yields a wrapper that
        // returns fallback values.
        NativeDataClass nativeData=new NativeDataClass(nadi);
        if(iNatiListener!=null){
            iNatiListener.onStatusChanged(nativeData);
        }
    }

    @Override
    public void onLoadFail(int errorCode, String errorMsg) {

        if(iNatiListener!=null){
            iNatiListener.onLoadAdFail(errorCode,errorMsg);
        }
    }

    /**
     * Calls the no-argument overload from IListener; the list overload below calls the one from
     * INatiListener.
     */
    public void onLoadSuccess() {

        if(iNatiListener!=null){
            iNatiListener.onLoadAdSuccess();
        }

    }

    public void onLoadSuccess(List<NativeAdDataInterface> list) {
        // Order is kept: three SDK items give three wrappers at the same positions, and a null
        // list gives an empty list, not null.
        List<INatData> iNatData=new ArrayList<>();
        if(list!=null){
            for(NativeAdDataInterface i: list){
                iNatData.add(new NativeDataClass(i));
            }
        }
        if(iNatiListener!=null){
            iNatiListener.onLoadAdSuccess(iNatData);
        }
    }

}
