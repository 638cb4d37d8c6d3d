/*
 * Displays IGetDetailBean rows with a shortened title, date, price and, for the zcget type only, a
 * click count. New pages of data are merged in through addNewItems, which skips entries already
 * present and redraws only when something was added.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.model.IGetDetailBean;

import java.util.List;

public class DetailAdapter extends BaseAdapter {

    public List<IGetDetailBean> items;

    public IGetDetailBean getDetail(int position){
        return items.get(position);
    }

    /**
     * Does not call notifyDataSetChanged, unlike addNewItems.
     */
    public void setItems(List items){
        this.items = items;
    }

    /**
     * Uses contains, so duplicate detection relies on the bean's equals. items must be non-null
     * and mutable, since new entries are appended in place. Returns whether any entry was added.
     */
    public synchronized boolean addNewItems(List<IGetDetailBean> list){
        boolean isUpdate = false;
        for(int i=0;i<list.size();i++){
            if(!items.contains(list.get(i))){
                items.add(list.get(i));
                isUpdate = true;
            }
        }

        if(isUpdate)
            notifyDataSetChanged();
        return isUpdate;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.detail_view_item, null);

            holder = new DetailViewHolder();
            holder.bindViews(convertView);
        }else{
            holder = (DetailViewHolder) convertView.getTag();
        }

        IGetDetailBean bean = getDetail(position);
        holder.bean = bean;
        // Titles over 15 characters are cut to their first 14 and given an ellipsis. For example,
        // a 20-character title shows 14 characters plus "...", while a 15-character title shows in
        // full.
        if(bean.title.length() > 15){
            String title = bean.title.substring(0 , 14);
            holder.titleView.setText(title + "...");
        }else{
            holder.titleView.setText(bean.title);
        }
        holder.dateView.setText(bean.cpdate);
        holder.priceView.setText(bean.price);
        if("zcget".equals(bean.type)){
            holder.clickLayout.setVisibility(View.VISIBLE);
            holder.clickView.setText(bean.click != null ? bean.click : "");
        }else{
            holder.clickLayout.setVisibility(View.GONE);
        }
        return convertView;
    }
}
