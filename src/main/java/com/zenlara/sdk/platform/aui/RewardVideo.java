/*
 * Rewarded-video ad built on PBase: the constructor takes the rewarded-video interface from
 * constructClass, initializes it with the position id, and attaches PBase's internal callback and
 * a ListenerClass that forwards to the caller's IListener. load asks the interface to load. When
 * PBase's callback reports source 1 or 9, gadCreate or ttCreate builds an extension object by
 * reflection. show prefers that object's showAd over the interface's own and clears both objects
 * afterwards.
 */
package com.zenlara.sdk.platform.aui;

import android.app.Activity;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.RewardVideoInterface;
import com.zenlara.sdk.adInterface.RewardVideoListener;
import com.zenlara.sdk.platform.ai.IListener;
import com.zenlara.sdk.platform.ai.IRewVideoListener;
import com.zenlara.sdk.platform.ai.RewardVideoClass;
import com.zenlara.sdk.platform.framework.ReflectInvoker;
import com.zenlara.sdk.platform.framework.SDKSetting;
import com.zenlara.sdk.platform.utils.AdErrorCode;

public class RewardVideo extends PBase {
    private static final String GRewardVideo_Class = "com.extend.gad.ui.GRewardVideo";
    private static final String GRewardVideo_Class_showAd = "showAd";
    private static final String TRewardVideo_Class = "com.extend.tt.ui.TRewardVideo";
    private static final String TRewardVideo_Class_showAd = "showAd";

    private RewardVideoInterface rewardVideoAdInterface=null;
    /**
     * This field hides PBase's adListener; setParams stores the same ListenerClass in the PBase
     * field, which the main-thread failure path reads.
     */
    private AdListener adListener;
    public RewardVideo(Activity act, String appId, String posId,
                       IListener listener) {
        super(act, appId);
        try {
            // Initialization is checked again here; if it throws, the catch reports
            // AD_CONSTRUCT_ERROR to the caller's listener, which PBase's constructor does not do.
            if (!isInit())
                return;
            adListener = new ListenerClass(this, listener);
            rewardVideoAdInterface = constructClass.getRewardVideoAd();
            rewardVideoAdInterface.initialize(act, appId, posId);
            rewardVideoAdInterface.setAdInternaInterface(adInternalnterface);
            setParams(rewardVideoAdInterface, adListener);
            
            setAdListener(adListener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onLoadAdFail(AdErrorCode.AD_CONSTRUCT_ERROR.getCode(),
                        AdErrorCode.AD_CONSTRUCT_ERROR.getMessage());
            }
        }
    }

    @Override
    protected void initRequestTimes() {
        // The GDT class name is chosen when both platforms are present, and with neither the
        // initial value is passed on unchanged; the method is invoked on EAdBase with a null
        // target.
        String className = "";
        if (SDKSetting.hasGDT())
            className = GRewardVideo_Class;
        else if (SDKSetting.hasTT())
            className = TRewardVideo_Class;
        ReflectInvoker.invokeMethod("com.extend.EAdBase", "initRequestTimes", null, new Class[]{String.class}, new Object[]{className});
    }

    /**
     * Does nothing when construction failed and the interface is null.
     */
    public void load(){
        if (rewardVideoAdInterface != null)
            rewardVideoAdInterface.loadAd();
    }

    @Override
    protected void gadCreate() {
        // This runs on the main thread from PBase's callback; the reflected constructor must take
        // Activity, AdListener and RewardVideoInterface in that order, matching the argument
        // array.
        gRewardVideo =
                ReflectInvoker.createInstance(GRewardVideo_Class,
                        new Class[] { Activity.class, AdListener.class,
                                RewardVideoInterface.class },
                        new Object[] { getActivity(), adListener, rewardVideoAdInterface });

    }

    @Override
    protected void ttCreate() {
        tRewardVideo =
                ReflectInvoker.createInstance(TRewardVideo_Class,
                        new Class[] { Activity.class, AdListener.class,
                                RewardVideoInterface.class },
                        new Object[] { getActivity(), adListener,rewardVideoAdInterface });

    }

    /**
     * The listener goes both to the interface and, through setParams, into PBase's stored
     * listener.
     */
    private void setAdListener(AdListener listener){
        if(rewardVideoAdInterface!=null) {
            rewardVideoAdInterface.setAdListener(listener);
            setParams(rewardVideoAdInterface, listener);
        }
    }
    /**
     * These are set only by gadCreate and ttCreate and cleared by show, so each created object
     * serves a single show call.
     */
    private Object gRewardVideo;
    private Object tRewardVideo;


    private void gShowAd(RewardVideoListener rewardVideoListener){
        // showAd(RewardVideoListener) is called on the stored instance by reflection.
        ReflectInvoker.invokeMethod(GRewardVideo_Class, GRewardVideo_Class_showAd, gRewardVideo, new Class[]{RewardVideoListener.class}, new Object[]{rewardVideoListener});
    }

    private void tShowAd(RewardVideoListener rewardVideoListener){
        ReflectInvoker.invokeMethod(TRewardVideo_Class, TRewardVideo_Class_showAd, tRewardVideo, new Class[]{RewardVideoListener.class}, new Object[]{rewardVideoListener});
    }


    public void show(IRewVideoListener listener) {
        // The caller's listener is wrapped once, and the same wrapper goes to whichever path runs.
        final RewardVideoClass rewardVideoClass = new RewardVideoClass(listener);
        // Example: after a source-9 callback, tRewardVideo is set and gRewardVideo is null, so
        // tShowAd runs; a second show with no new callback finds both null and falls back to the
        // interface.
        if(gRewardVideo!=null){
            gShowAd(rewardVideoClass);
        }else if(tRewardVideo!=null){
            tShowAd(rewardVideoClass);
        }else if (rewardVideoAdInterface != null) {
            rewardVideoAdInterface.showAd(rewardVideoClass);
        }
        // Both are cleared after every call, whether or not a path ran.
        gRewardVideo=null;
        tRewardVideo=null;
    }
}
