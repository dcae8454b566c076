/*
 * RecyclerAdapter base where a subclass supplies one item layout and a holder factory; every view
 * type inflates that same layout.
 */
package com.taltavia.mvp.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

public abstract class SimpleRecAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerAdapter<T, F> {

    public SimpleRecAdapter(Context context) {
        super(context);
    }

    @Override
    public F onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attach false, so the item gets the parent's layout params
        // while RecyclerView adds the view itself.
        return newViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    public abstract int getLayoutId();

    public abstract F newViewHolder(View itemView);
}
