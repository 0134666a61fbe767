// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): RefreshLayout, written for this app.
// The app only receives it as the callback parameter and never calls it, so it is a marker.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
