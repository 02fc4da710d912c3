package com.example.so.finalpicshow.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.so.dropview.adapter.BaseAdapter;
import com.example.so.dropview.adapter.BaseViewHolder;
import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.bean.GalleryBean;
import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;
import com.example.so.finalpicshow.mvp.bean.StringRealm;
import com.example.so.finalpicshow.mvp.contract.GalleryContract;
import com.example.so.finalpicshow.mvp.presenter.GalleryPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded albums under a/: each folder with its top image, name and number of images; a
 * folder opens its images in the viewer.
 */
public class GalleryActivity extends ThemedActivity implements GalleryContract.View {

    private FolderAdapter mAdapter;

    @Override
    protected int getResID() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("本地图库");
        setSupportActionBar(toolbar);
        RecyclerView folders = (RecyclerView) findViewById(R.id.gallery_list);
        folders.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FolderAdapter();
        folders.setAdapter(mAdapter);
        GalleryPresenterImpl presenter = new GalleryPresenterImpl(this);
        presenter.getPicDirFromDB();
        presenter.getPicDir();
    }

    @Override
    public void updateView(int index, List list) {
        if (list != null) {
            mAdapter.setAll(list);
        }
    }

    private void open(GalleryBean folder) {
        ArrayList<ReferImageUrl> images = new ArrayList<>();
        for (StringRealm path : folder.getmData()) {
            ReferImageUrl image = new ReferImageUrl();
            image.setImgUrl(path.getData());
            images.add(image);
        }
        Constant.ListIntent = images;
        startActivity(new Intent(this, ShowPicDetail2Activity.class)
                .putExtra("fromSD", true)
                .putExtra("title", folder.getFolderName()));
    }

    class FolderAdapter extends BaseAdapter<GalleryBean> {
        @Override
        protected int getResLayout() {
            return R.layout.item_chapter_list;
        }

        @Override
        protected void convert(BaseViewHolder holder, GalleryBean folder, int position) {
            ImageView cover = (ImageView) holder.getViewFromID(R.id.thumbnail_image);
            Glide.with(GalleryActivity.this).load(folder.getTopImagePath()).centerCrop().into(cover);
            holder.setText(R.id.beauty_text, folder.getFolderName() + "(" + folder.getImageCounts() + "张)");
            holder.setWholeOnClick(v -> open(folder));
        }
    }
}
