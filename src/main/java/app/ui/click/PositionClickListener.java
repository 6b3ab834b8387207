package app.ui.click;

import android.view.View;

/**
 * 点击时把固定的位置和被点击的View一起回调给调用方
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ItemCallback callback;
    public final int position;

    public PositionClickListener(ItemCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    public interface ItemCallback {
        /**
         * Callback invoked when the view is clicked.
         *
         * @param position The position bound to this listener
         * @param view     The clicked view
         */
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
