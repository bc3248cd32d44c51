/*
 * Binds each ranked user into a leaderboard row in the order of the list given to the adapter, so
 * that list order decides the place each user is shown at.
 */
package com.yd.lczlyst.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.common.Global;
import com.yd.common.utils.ImageUtils;
import com.yd.lczlyst.R;
import com.yd.lczlyst.model.RankModel;

import java.util.List;

/**
 * One ranked user: place (row position + 1), avatar, name and best score.
 */
public class RankAdapter extends CommonAdapter<RankModel.RankListBean> {

    public RankAdapter(Context context, List<RankModel.RankListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * getAdapterPosition is zero-based, so the first row shows 1; the avatar URL is
     * Global.HeaderHOST with the avatar path appended, and the score gets 分, so 87 shows as "87分".
     */
    @Override
    public void convert(ViewHolder holder, RankModel.RankListBean model) {
        ((TextView) holder.getView(R.id.tv_rank)).setText(String.valueOf(holder.getAdapterPosition() + 1));
        ImageUtils.setHeaderImage(mContext, holder.getView(R.id.civ_head), Global.HeaderHOST + model.getAvatar());
        ((TextView) holder.getView(R.id.tv_name)).setText(model.getUsername());
        ((TextView) holder.getView(R.id.tv_score)).setText(model.getScore() + "分");
    }
}
