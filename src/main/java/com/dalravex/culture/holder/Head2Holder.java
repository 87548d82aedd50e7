/*
 * Header row holder with a title and three images, one on the left and two on the right. All four
 * views are looked up once in the constructor and kept in final fields for the adapter to fill.
 */
package com.dalravex.culture.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravex.culture.R;

public class Head2Holder extends RecyclerView.ViewHolder {

    public final TextView mTitle;
    public final ImageView mHead2_left_iv;
    public final ImageView mHead2_right_iv1;
    public final ImageView mHead2_right_iv2;

    public Head2Holder(View itemView) {
        super(itemView);

        mTitle = itemView.findViewById(R.id.holder_head2_title);

        // findViewById returns null when an id is missing from the inflated layout, so these
        // fields can be null.
        mHead2_left_iv = itemView.findViewById(R.id.head2_left_iv);
        mHead2_right_iv1 = itemView.findViewById(R.id.head2_right_iv1);
        mHead2_right_iv2 = itemView.findViewById(R.id.head2_right_iv2);
    }
}
