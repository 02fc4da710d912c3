/*
 * Native ad callbacks that add status changes and a list-based success overload to IListener.
 */
package com.zenlara.sdk.platform.ai;

import java.util.List;

public interface INatiListener extends IListener {
    /**
     * 广告状态变化
     */
    void onStatusChanged(INatData iNatData);

    /**
     * 多个广告素材
     */
    void onLoadAdSuccess(List<INatData> list);

}
