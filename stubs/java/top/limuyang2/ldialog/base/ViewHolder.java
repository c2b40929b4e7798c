// Stand-in for LDialog (top.limuyang2:ldialog, support version): finds views in the dialog's layout.
package top.limuyang2.ldialog.base;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View root;

    public ViewHolder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
