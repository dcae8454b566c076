// Stand-in for limedroid XRecyclerView (cn.droidlover.xrecyclerview, not served): a RecyclerView that shows
// footer views below the items of its adapter.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> footers = new ArrayList<>();
    // every footer view ever added; its index is the footer's view type
    private final List<View> footerTypes = new ArrayList<>();

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    public void addFooterView(View view) {
        if (!footerTypes.contains(view)) {
            footerTypes.add(view);
        }
        footers.add(view);
        footersChanged();
    }

    public void removeAllFootView() {
        footers.clear();
        footersChanged();
    }

    /**
     * 列表底部加上默认的“没有更多了”提示
     */
    public void useDefLoadMoreView() {
        TextView view = new TextView(getContext());
        view.setText("没有更多了");
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(view);
    }

    private void footersChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = inner.getItemCount();
            return position < count ? inner.getItemViewType(position)
                    : TYPE_FOOTER + footerTypes.indexOf(footers.get(position - count));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int footer = viewType - TYPE_FOOTER;
            if (footer >= 0 && footer < footerTypes.size()) {
                return new ViewHolder(footerTypes.get(footer)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
