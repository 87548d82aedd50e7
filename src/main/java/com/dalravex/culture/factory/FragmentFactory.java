/*
 * Hands out one fragment per tab constant, building it on the first request for a position and
 * returning that same instance from a static map on every later call, so all callers in the
 * process share the cached fragments.
 */
package com.dalravex.culture.factory;

import android.support.v4.app.Fragment;

import com.dalravex.culture.fragment.CultureMyFragment;
import com.dalravex.culture.fragment.CultureXiaoFeiFragment;
import com.dalravex.culture.fragment.CultureXyFragment;

import java.util.HashMap;

public class FragmentFactory {

    public static final int FRG_XY_CULTURE = 1;
    public static final int FRG_CULTURE_XF = 2;//文化消费
    public static final int FRG_MY = 3;//我
    /**
     * Keys are the position constants above. The map is static and nothing in this class removes
     * entries, so a fragment stays cached for the life of the process once it is created.
     */
    static HashMap<Integer, Fragment> map = new HashMap<>();//缓存集合

    public static Fragment createFragment(int position) {
        Fragment fragment = null;

        // 1.判断集合是否存在该fragment
        if (map.containsKey(position)) {
            // 2.存在
            fragment = map.get(position);
        } else {
            // 3.不存在
            switch (position) {
                case FRG_XY_CULTURE:
                    fragment = new CultureXyFragment();
                    break;
                case FRG_CULTURE_XF:
                    fragment = new CultureXiaoFeiFragment();
                    break;
                case FRG_MY:
                    fragment = new CultureMyFragment();
                    break;
            }
            // Storing the new fragment here means a second call with position 2 returns the same
            // CultureXiaoFeiFragment instead of building a new one.
            map.put(position, fragment);
        }

        return fragment;
    }
}
