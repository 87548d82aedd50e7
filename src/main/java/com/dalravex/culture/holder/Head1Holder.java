/*
 * Row holder whose four LinearLayout fields are filled by ButterKnife from the row view. The
 * annotations name the view ids, and the bind call in the constructor assigns the fields.
 */
package com.dalravex.culture.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalravex.culture.R;

public class Head1Holder extends RecyclerView.ViewHolder {


    @BindView(R.id.holder_head1_ll1)
    public LinearLayout mHolderHead1Ll1;
    @BindView(R.id.holder_head1_ll2)
    public LinearLayout mHolderHead1Ll2;
    @BindView(R.id.holder_head1_ll3)
    public LinearLayout mHolderHead1Ll3;
    @BindView(R.id.holder_head1_ll4)
    public LinearLayout mHolderHead1Ll4;

    public Head1Holder(View itemView) {
        super(itemView);
        // Binding runs right after the base constructor, so the fields are set before any adapter
        // code reads them.
        ButterKnife.bind(this,itemView);

    }

}
