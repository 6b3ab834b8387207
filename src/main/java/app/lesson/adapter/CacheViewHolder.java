/*
 * ViewHolder that remembers findViewById results per id in a SparseArray, so repeated binds of the
 * same row skip walking the view tree.
 */
package app.lesson.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CacheViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> viewCache = new SparseArray<>();

    public CacheViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 根据id获取view，并缓存查找结果
     */
    public View findViewById(int id) {
        View view = viewCache.get(id);
        // A failed lookup stores null, which reads back as absent, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View getView(int id) {
        return findViewById(id);
    }
}
