/*
 * Holds the banner view of a header row, looked up once in the constructor so adapter code can
 * reach it directly.
 */
package com.dalravex.culture.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalravex.culture.R;
import com.youth.banner.Banner;

public class Head0Holder extends RecyclerView.ViewHolder {

    public final Banner mBanner;

    public Head0Holder(View itemView) {
        super(itemView);
        mBanner = itemView.findViewById(R.id.holder_head0_banner);
    }
}
