/*
 * Model for the HuaBan screen that creates a HuaBanApi client through NetRequest when constructed;
 * getPicDir returns null and makes no request.
 */
package com.example.so.finalpicshow.mvp.model;

import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.example.so.finalpicshow.mvp.contract.HuaBanContract;
import com.example.so.finalpicshow.mvp.model.net.api.NetRequest;
import com.example.so.finalpicshow.mvp.model.net.api.huaban.HuaBanApi;

import java.util.List;

public class HuaBanModelImpl implements HuaBanContract.Model {

    private HuaBanApi mHuaBanApi;

    public HuaBanModelImpl() {
        mHuaBanApi = NetRequest.searchAPI(HuaBanApi.class);
    }

    @Override
    public List<PicDescription> getPicDir() {
        return null;
    }
}
