/*
 * Holds the views of one shop goods row and the bean that row shows, and handles taps on the row.
 * bindViews finds the child views once and registers the holder as both the row's tag and its
 * click listener, so ShopGoodsAdapter can reuse it.
 */
package com.dralevo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.activity.MyWebview;
import com.dralevo.activity.ShopGoodsDetailActivity;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.utils.StringUtils;

public class ShopGoodsViewHolder implements View.OnClickListener {

    ImageView imageView;
    ImageView realObjectBadge;
    TextView titleText;
    TextView leftVirtualText;
    TextView newPriceText;
    TextView buyVirtualText;

    ShopGoodsBean goods;

    public void bindViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.image_view);
        realObjectBadge = (ImageView) view.findViewById(R.id.real_obj_badge_view);
        titleText = (TextView) view.findViewById(R.id.title_text);
        leftVirtualText = (TextView) view.findViewById(R.id.left_virtual_text);
        newPriceText = (TextView) view.findViewById(R.id.new_price_text);
        buyVirtualText = (TextView) view.findViewById(R.id.buy_virtual_text);
        view.setTag(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag is this holder, set in bindViews, so goods is whichever bean getView last
        // assigned.
        ShopGoodsBean goods = ((ShopGoodsViewHolder) (v.getTag())).goods;
        // 如果没有填写抽奖连接，就跳转到原生的详情，否则就跳转到外链
        if (StringUtils.isEmpty(goods.lottery_url)) {
            Intent intent = new Intent(v.getContext(), ShopGoodsDetailActivity.class);
            intent.putExtra("id", goods.id);
            v.getContext().startActivity(intent);
        } else {
            // The goods id is appended as a sid query, so a lottery_url of "a/draw" with id 7
            // opens "a/draw?sid=7".
            Intent intent = MyWebview.newIntent(v.getContext(), goods.lottery_url + "?sid=" + goods.id, "normaltype");
            v.getContext().startActivity(intent);
        }
    }
}
