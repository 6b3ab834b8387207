/*
 * Generic single-layout RecyclerView adapter: subclasses supply a layout id and bind each row,
 * while this class owns the backing list, tracks a selected position and wires up row clicks. The
 * list starts null and only setDatas creates it; until then addItem, addAll, replaceAll and
 * removeAt do nothing. Each of these mutators ends in a full notifyDataSetChanged, so every
 * visible row is rebound rather than animated.
 */
package app.lesson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<E> extends androidx.recyclerview.widget.RecyclerView.Adapter<CacheViewHolder> {
    /**
     * Same value as RecyclerView.NO_POSITION; selectedPosition holds it until a row is clicked
     * with select-on-click enabled.
     */
    public static final int NO_POSITION = -1;
    public List<E> datas;
    public int selectedPosition = NO_POSITION;
    public boolean checkable = false;
    public Context context;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    private boolean selectOnClick = true;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A new listener is installed on every bind and replaces the previous one, so position is
     * whatever the row held when it was last bound.
     */
    private void bindClickListener(final CacheViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v, holder);
                }
                // Selection is recorded before onItemClicked runs, so subclasses see the new
                // selectedPosition both there and in the rebind that follows.
                if (selectOnClick) {
                    selectedPosition = position;
                }
                onItemClicked(holder, position);
                // Rebinding every row lets bindItem redraw both the newly selected row and the
                // previously selected one.
                notifyDataSetChanged();
            }
        });
    }

    public void addItem(E item) {
        if (datas != null) {
            datas.add(item);
            refresh();
        }
    }

    public void addAll(List<E> list) {
        if (datas != null) {
            datas.addAll(list);
            refresh();
        }
    }

    /**
     * 刷新Adapter全部数据
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 返回指定的的条目数据
     */
    public E getItem(int position) {
        // A null or empty list, or an index outside 0..size-1, yields null; e.g. with size 3,
        // position 3 returns null instead of throwing.
        if (isNotEmpty(datas)) {
            if (position < 0 || position >= datas.size()) {
                return null;
            } else {
                return datas.get(position);
            }
        }
        return null;
    }

    public List<E> getDatas() {
        return datas;
    }

    public abstract int getLayoutID();

    @Override
    public int getItemCount() {
        int i = datas == null ? 0 : datas.size();
        return i;
    }

    /**
     * 绑定布局数据
     */
    public abstract void bindItem(CacheViewHolder holder, int position);

    /**
     * 选中
     */
    public abstract void onItemSelected(CacheViewHolder holder, int position);

    /**
     * 点击
     */
    public abstract void onItemClicked(CacheViewHolder holder, int position);

    /**
     * 数据更新
     */
    public abstract void onItemUpdated(int position);

    /**
     * 是否非空集合
     */
    public <T> boolean isNotEmpty(Collection<T> collection) {
        return collection != null && collection.size() != 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CacheViewHolder holder, final int position) {
        // bindItem runs before the click listener is attached, so any click listener the subclass
        // sets on itemView is overwritten.
        bindItem(holder, position);
        bindClickListener(holder, position);
    }

    @NonNull
    @Override
    public CacheViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; viewType is ignored, so
        // every row uses getLayoutID().
        View inflate = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(), parent, false);
        CacheViewHolder holder = new CacheViewHolder(inflate);
        onViewHolderCreated(holder);
        return holder;
    }

    /**
     * Hook called once per new holder, before any bind; the default does nothing.
     */
    public void onViewHolderCreated(CacheViewHolder holder) {}

    /**
     * 替换全部数据
     */
    public void replaceAll(List<E> datas) {
        // The incoming entries are copied into the existing list, so this never swaps in the
        // caller's list instance.
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            refresh();
        }
    }

    public void removeAt(int index) {
        if (this.datas != null) {
            // An index at or past size is ignored; e.g. with size 3, index 3 leaves the list
            // untouched.
            if (index <= this.datas.size() - 1) {
                this.datas.remove(index);
                refresh();
            }
        }
    }

    public void clear() {
        // Does not notify the RecyclerView; call refresh() afterwards to redraw.
        this.datas.clear();
    }

    public void removeAll(List<E> datas) {
        // A null or empty argument does nothing; otherwise every element equal to one in the
        // argument is removed.
        if (isNotEmpty(datas)) {
            this.datas.removeAll(datas);
            notifyDataSetChanged();
        }
    }

    public void reset() {
        // Turns off click selection and drops both listeners; the stored selectedPosition is kept.
        setSelectOnClick(false);
        clearListeners();
    }

    public void clearListeners() {
        this.itemClickListener = null;
        this.itemLongClickListener = null;

    }

    public void setSelectOnClick(boolean flag) {
        selectOnClick = flag;
    }

    public void setDatas(List<E> datas) {
        // The only place the list is created; entries are copied in, so later changes to the
        // caller's list are not seen here.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 数据点击监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view, CacheViewHolder holder);
    }

    /**
     * 数据长按监听事件
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, View view, CacheViewHolder holder);
    }
}
