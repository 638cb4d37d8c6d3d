/*
 * Feeds a list of shop goods beans to a ListView. setGoods swaps the backing list and refreshes
 * the view. getView reuses rows through a ShopGoodsViewHolder kept in each row's tag, and fills in
 * the title, amounts, price, a real-object badge and an image.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ShopGoodsBean;

import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {
    List<ShopGoodsBean> goods;

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getGoodsAt for no row until setGoods
        // supplies items.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoodsAt(position);
    }

    public ShopGoodsBean getGoodsAt(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopGoodsViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.listitem_shop_goods, null);
            holder = new ShopGoodsViewHolder();
            holder.bindViews(view);
        } else {
            holder = (ShopGoodsViewHolder) view.getTag();
        }

        final ShopGoodsBean bean = getGoodsAt(position);
        // The holder is rebound to the current bean on every call, so a tap on a recycled row
        // opens the goods it now shows, not the goods it first showed.
        holder.goods = bean;

        holder.titleText.setText(bean.title);
        holder.leftVirtualText.setText(bean.left_virtual);
        holder.buyVirtualText.setText(bean.buy_virtual);
        holder.newPriceText.setText(bean.newprice);
        if (ShopGoodsBean.isRealObject(bean.slug)) {
            if (holder.realObjectBadge.getVisibility() != View.VISIBLE) {
                holder.realObjectBadge.setVisibility(View.VISIBLE);
            }
        } else {
            if (holder.realObjectBadge.getVisibility() != View.GONE) {
                holder.realObjectBadge.setVisibility(View.GONE);
            }
        }

        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(bean.image), holder.imageView, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
        return view;
    }

    public void setGoods(List goods) {
        // The caller's list is kept as is, not copied; its elements must be ShopGoodsBean, or
        // getGoodsAt fails with a cast error.
        this.goods = goods;
        notifyDataSetChanged();
    }
}
