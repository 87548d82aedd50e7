package com.dalravex.culture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.dalravex.culture.R;

/**
 * The first-run guide. Its button marks the guide as seen (isFirst), so FlashActivity skips it
 * from then on, and opens the login.
 */
public class GuidePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        RxActivityTool.addActivity(this);

        findViewById(R.id.guide_page_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxSPTool.putBoolean(GuidePageActivity.this, "isFirst", true);
                RxActivityTool.skipActivityAndFinish(GuidePageActivity.this, LoginActivity.class);
            }
        });
    }
}
