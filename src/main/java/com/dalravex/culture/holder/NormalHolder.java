/*
 * List item holder with an image plus title, price and sale text views. ButterKnife assigns all
 * four from the annotated ids when the constructor binds this holder to the row view.
 */
package com.dalravex.culture.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalravex.culture.R;

public class NormalHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.normal_iv)
    public ImageView mNormalIv;
    @BindView(R.id.normal_title)
    public TextView mNormalTitle;
    @BindView(R.id.normal_price)
    public TextView mNormalPrice;
    @BindView(R.id.normal_sale)
    public TextView mNormalSale;

    public NormalHolder(View itemView) {
        super(itemView);
        // After this call the four fields are set, so adapter code can use them as soon as the
        // holder exists.
        ButterKnife.bind(this,itemView);

    }

}
