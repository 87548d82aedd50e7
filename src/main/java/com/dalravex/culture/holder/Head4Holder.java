/*
 * Holder for a header row that keeps no view references, only the row view passed to the base
 * class.
 */
package com.dalravex.culture.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Head4Holder extends RecyclerView.ViewHolder {


    public Head4Holder(View itemView) {
        super(itemView);
    }
}
