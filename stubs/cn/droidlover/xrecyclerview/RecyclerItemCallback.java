// Stand-in for limedroid XRecyclerView's RecyclerItemCallback (cn.droidlover.xrecyclerview, not served): item click callbacks of a RecyclerAdapter.
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, F> {

    public void onItemClick(int position, T model, int tag, F holder) {
    }

    public void onItemLongClick(int position, T model, int tag, F holder) {
    }
}
