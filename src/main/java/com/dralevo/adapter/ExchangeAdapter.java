/*
 * Lists ExchangeBean records with title, cost, creation time, status and image, and reveals a
 * reason line only for certain statuses. Rows are recycled through the ExchangeViewHolder stored
 * in each view's tag, and the holder opens the detail screen on click.
 */
package com.dralevo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ExchangeBean;

import java.util.List;

public class ExchangeAdapter extends BaseAdapter {

    /**
     * Null until setExchanges runs; getCount then reports zero.
     */
    List<ExchangeBean> exchanges;

    public ExchangeBean getExchange(int position){
        return exchanges.get(position);
    }

    public void setExchanges(List exchanges){
        this.exchanges = exchanges;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return exchanges == null ? 0 : exchanges.size();
    }

    @Override
    public Object getItem(int position) {
        return getExchange(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchangeViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext() , R.layout.exchange_item_view, null);

            holder = new ExchangeViewHolder();
            holder.bindViews(convertView);
        }else{
            holder = (ExchangeViewHolder) convertView.getTag();
        }

        ExchangeBean bean = getExchange(position);
        holder.exchange = bean;
        holder.titleView.setText(bean.title);
        holder.costView.setText(bean.cost);
        holder.createTimeView.setText(bean.create_time);
        holder.statusView.setText(bean.status);

        // The reason row appears only when the status equals one of the two exact texts checked
        // here and remsg is non-empty. Every other path hides it, which also clears a reason left
        // over from the row's previous bean.
        if("处理失败".equals(bean.status) || "审核不通过".equals(bean.status)){
            if(!TextUtils.isEmpty(bean.remsg)) {
                holder.remarkLayout.setVisibility(View.VISIBLE);
                holder.remarkView.setText("失败原因：" + bean.remsg);
            }else{
                holder.remarkLayout.setVisibility(View.GONE);
            }
        }else{
            holder.remarkLayout.setVisibility(View.GONE);
        }

        // The image address comes from ImageLoader.toImageUrl on bean.image, with DEFAULT_IMAGE
        // passed for both image-resource arguments.
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(bean.image), holder.imageView, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
        return convertView;
    }
}
