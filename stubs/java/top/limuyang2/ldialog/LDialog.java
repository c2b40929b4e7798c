// Stand-in for LDialog (top.limuyang2:ldialog, support version): the concrete dialog, made through Companion.init.
package top.limuyang2.ldialog;

import android.support.v4.app.FragmentManager;

import top.limuyang2.ldialog.base.BaseLDialog;

public class LDialog extends BaseLDialog<LDialog> {
    public static final Companion Companion = new Companion();

    public LDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public static final class Companion {
        public LDialog init(FragmentManager fragmentManager) {
            LDialog dialog = new LDialog();
            dialog.fragmentManager = fragmentManager;
            return dialog;
        }
    }
}
