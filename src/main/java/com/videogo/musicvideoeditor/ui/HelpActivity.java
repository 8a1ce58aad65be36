/*
 * Shows the help layout and nothing else; it keeps no state and adds no handlers of its own.
 */
package com.videogo.musicvideoeditor.ui;

import android.os.Bundle;

import com.BaseActivity;
import com.videogo.musicvideoeditor.R;

/**
 * Says what the editor's tools do.
 */
public class HelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
