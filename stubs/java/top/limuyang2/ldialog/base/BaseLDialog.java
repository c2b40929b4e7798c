// Stand-in for LDialog (top.limuyang2:ldialog, support version): inflates a layout and sizes, places and animates its window.
package top.limuyang2.ldialog.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseLDialog<T extends BaseLDialog<T>> extends DialogFragment {
    protected FragmentManager fragmentManager;
    protected int layoutRes;
    private float widthScale, heightScale;
    private int animStyle, gravity = Gravity.CENTER;
    private ViewHandlerListener viewHandlerListener;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setWidthScale(float scale) { widthScale = scale; return self(); }

    public T setHeightScale(float scale) { heightScale = scale; return self(); }

    public T setAnimStyle(int style) { animStyle = style; return self(); }

    public T setGravity(int gravity) { this.gravity = gravity; return self(); }

    public T setViewHandlerListener(ViewHandlerListener listener) { viewHandlerListener = listener; return self(); }

    public T show() {
        show(fragmentManager, getClass().getSimpleName());
        return self();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        if (viewHandlerListener != null) {
            viewHandlerListener.convertView(new ViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        window.setLayout(widthScale > 0 ? (int) (dm.widthPixels * widthScale) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightScale > 0 ? (int) (dm.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
    }
}
