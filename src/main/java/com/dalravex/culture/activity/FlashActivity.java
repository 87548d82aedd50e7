/*
 * Shows a splash layout, then after 2.5 seconds routes the user based on values read through
 * RxSPTool: to the guide pages when isFirst reads false, to the login screen when the stored ID
 * reads -1, and otherwise to the main screen with the stored type passed as userType. A delayed
 * handler message drives the jump, and onDestroy removes that message.
 */
package com.dalravex.culture.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.dalravex.culture.R;

public class FlashActivity extends AppCompatActivity {
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            jumpNext();
        }
    };

    private void jumpNext() {
        boolean isFirst = RxSPTool.getBoolean(this, "isFirst");
        if (isFirst){
            int id = RxSPTool.getInt(this,"ID");
            int type = RxSPTool.getInt(this,"type");
            if (id != -1){
                Bundle bundle = new Bundle();
                bundle.putInt("userType",type);
                RxActivityTool.skipActivityAndFinish(this,MainActivity.class,bundle);
            }
            else{
                RxActivityTool.skipActivityAndFinish(this,LoginActivity.class);
            }
        } else {
            RxActivityTool.skipActivityAndFinish(this,GuidePageActivity.class);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        RxActivityTool.addActivity(this);

        // The what value 1 is never checked; any message reaching the handler calls jumpNext,
        // which finishes this activity as it leaves.
        mHandler.sendEmptyMessageDelayed(1, 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early opens no further screen.
        mHandler.removeCallbacksAndMessages(null);
    }



}
