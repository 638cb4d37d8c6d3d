/*
 * Caches the child views of one board row and acts as its click listener. The adapter replaces the
 * bean field on each bind, so a click opens the web page for the bean the row currently shows.
 */
package com.dralevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.activity.MyWebview;
import com.dralevo.api.HttpClient;
import com.dralevo.model.ActivityBoardBean;

public class ActivityBoardViewHolder implements View.OnClickListener{

    ImageView imageView;
    ImageView hotView;
    ImageView newView;
    TextView titleView;
    TextView dateView;
    ActivityBoardBean bean;

    public void bindViews(View view){
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        hotView = (ImageView) view.findViewById(R.id.hot);
        newView = (ImageView) view.findViewById(R.id.mark_new);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        dateView = (TextView) view.findViewById(R.id.tv_date);

        view.setTag(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityBoardViewHolder holder = (ActivityBoardViewHolder) v.getTag();
       // The holder is read back from the clicked view's tag, which bindViews set to this same
       // object, and HttpClient turns the board id into the page address.
       v.getContext().startActivity(MyWebview.newIntent(v.getContext() , null , HttpClient.getActivityBoardUrl(holder.bean.id) , null , null, "activityboardtype" , holder.bean.title));
    }
}
