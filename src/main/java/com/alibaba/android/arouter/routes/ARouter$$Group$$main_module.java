/*
 * Registers the main_module routing group: loadInto puts two entries into the caller's map, each
 * keyed by its path and holding a RouteMeta that names a fragment or activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallezo.activity.MainActivity;
import com.vallezo.fragment.LiveFragment;

import java.util.Map;

public class ARouter$$Group$$main_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key matches the path passed to RouteMeta.build, and Map.put overwrites any entry
    // already stored under the same key.
    atlas.put("/main_module/live_fragment", RouteMeta.build(RouteType.FRAGMENT, LiveFragment.class, "/main_module/live_fragment", "main_module", null, -1, Integer.MIN_VALUE));
    atlas.put("/main_module/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main_module/main_activity", "main_module", null, -1, Integer.MIN_VALUE));
  }
}
