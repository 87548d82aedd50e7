/*
 * Hosts the bottom RadioGroup and swaps one FragmentFactory fragment into main_container each time
 * the checked tab changes, mapping the checked id to a factory position.
 */
package com.dalravex.culture.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.vondear.rxtools.RxActivityTool;
import com.dalravex.culture.R;
import com.dalravex.culture.factory.FragmentFactory;

/**
 * The main screen: the bottom bar's three tabs show FragmentFactory's fragments, the home tab
 * first.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RxActivityTool.addActivity(this);

        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        // The listener is set before this check, so the check itself fires onCheckedChanged and
        // puts the home fragment in; in the other order the container would start empty.
        tabs.check(R.id.main_tab_xy);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the xf and my tabs falls through to FRG_XY_CULTURE, so the home
        // fragment is the default.
        int position = checkedId == R.id.main_tab_xf ? FragmentFactory.FRG_CULTURE_XF
                : checkedId == R.id.main_tab_my ? FragmentFactory.FRG_MY : FragmentFactory.FRG_XY_CULTURE;
        // replace removes whatever fragment was there; MainActivityTest shows createFragment hands
        // back the same instance per position, so switching back reuses it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, FragmentFactory.createFragment(position))
                .commit();
    }
}
