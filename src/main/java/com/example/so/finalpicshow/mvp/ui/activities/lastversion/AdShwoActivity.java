package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.so.finalpicshow.R;
import com.example.so.finalpicshow.mvp.ui.activities.ThemedActivity;
import com.example.so.finalpicshow.mvp.ui.activities.UploadActivity;

/**
 * The "more" screen: the rows that lead to sharing configs and to the accounts notebook.
 */
public class AdShwoActivity extends ThemedActivity {
    @BindView(R.id.gotask_video)
    LinearLayout gotask_video;
    @BindView(R.id.upload_peizhi)
    LinearLayout upload_peizhi;
    @BindView(R.id.gotask_accout)
    LinearLayout gotask_accout;
    @BindView(R.id.gotask_pay)
    LinearLayout gotask_pay;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @Override
    protected int getResID() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("更多");
        toolbar.setNavigationIcon(R.mipmap.scale_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        upload_peizhi.setOnClickListener(v -> startActivity(new Intent(this, UploadActivity.class)));
        gotask_accout.setOnClickListener(v -> startActivity(new Intent(this, AccountAndCodeActivity.class)));
    }
}
