// Stand-in for LDialog (top.limuyang2:ldialog, support version): sets up the dialog's inflated views.
package top.limuyang2.ldialog.base;

import org.jetbrains.annotations.NotNull;

public abstract class ViewHandlerListener {
    public ViewHandlerListener() {
    }

    public abstract void convertView(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog);
}
