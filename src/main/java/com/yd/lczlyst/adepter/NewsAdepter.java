/*
 * Binds each CaseModel in a RecyclerView list to one row. The CommonAdapter base inflates the
 * layout id given to the constructor and calls convert once per item. convert loads the item's
 * thumbnail into a rounded image view through ImageUtils with a default placeholder, and fills the
 * time and introduction text views.
 */
package com.yd.lczlyst.adepter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.common.utils.ImageUtils;
import com.yd.lczlyst.R;
import com.yd.lczlyst.model.CaseModel;
import com.yd.lczlyst.utils.RoundAngleImageView;

import java.util.List;

public class NewsAdepter extends CommonAdapter<CaseModel> {

    public NewsAdepter(Context context, List<CaseModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, CaseModel s) {
        // The layout passed to the constructor must define news_content_tv, news_time_tv and
        // new_img, and new_img must be a RoundAngleImageView for this lookup to work.
        TextView news_content_tv = viewHolder.getView(R.id.news_content_tv);
        TextView news_time_tv = viewHolder.getView(R.id.news_time_tv);
        RoundAngleImageView new_img = viewHolder.getView(R.id.new_img);
        ImageUtils.setImageUrlDefaultPlaceholder(mContext, new_img, s.getThumb());
        news_time_tv.setText(s.getCreate_time());
        news_content_tv.setText(s.getIntroduction());
    }
}
