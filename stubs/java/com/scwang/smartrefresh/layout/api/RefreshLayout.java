// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout): the layout as passed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
