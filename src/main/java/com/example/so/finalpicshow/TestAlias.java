/*
 * An activity whose onCreate only calls the base implementation and sets no content view.
 */
package com.example.so.finalpicshow;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TestAlias extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
