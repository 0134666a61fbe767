// Stand-in for NiceDialog 1.1.x (com.othershe.nicedialog): ViewConvertListener, written for this app.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    /** 对话框的视图创建后调用一次 */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
