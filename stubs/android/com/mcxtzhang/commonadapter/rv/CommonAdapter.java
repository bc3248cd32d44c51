/*
 * Each click looks up its item in the list held at that moment, so after setDatas it reports the
 * new list's item. Clicks and long clicks on a row with no adapter position are dropped.
 */
package com.mcxtzhang.commonadapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the CommonAdapter of a RecyclerView adapter library, written for this project:
 * inflates layoutId for each row, binds it in convert and reports row clicks with the position.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    private final int layoutId;
    private List<T> datas;
    private OnItemClickListener<T> listener;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(parent, v, datas.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return listener != null && position != RecyclerView.NO_POSITION
                        && listener.onItemLongClick(parent, v, datas.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** Replaces the rows and refreshes. */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** The held list itself. */
    public List<T> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
