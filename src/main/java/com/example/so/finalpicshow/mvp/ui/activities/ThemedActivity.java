package com.example.so.finalpicshow.mvp.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout and binds its @BindView fields before the subclass goes on.
 */
public abstract class ThemedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, so ButterKnife can find the views. @BindView fields
        // are ready once a subclass's super.onCreate returns.
        setContentView(getResID());
        ButterKnife.bind(this);
    }

    protected abstract int getResID();

    public void setUI() {
    }
}
