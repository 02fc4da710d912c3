/*
 * Forwards each click on a view to the held AdShwoActivity's onBackPressed, so the view acts as a
 * back button.
 */
package com.example.so.finalpicshow.mvp.ui.activities.lastversion;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AdShwoActivity activity;

    BackClickListener(AdShwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
