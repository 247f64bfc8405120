/*
 * Registers the single route "/web_module/h5" for H5Activity in ARouter's route map;
 * SelvezoCardGroups navigates to this path with a URL and title extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvezo.web_module.H5Activity;

import java.util.Map;

/**
 * Route group "web_module": the H5 screen.
 */
public class ARouter$$Group$$web_module implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group are written out literally here, so renaming either one also needs the
    // callers' path changed.
    atlas.put("/web_module/h5", RouteMeta.build(RouteType.ACTIVITY, H5Activity.class, "/web_module/h5", "web_module", null, -1, Integer.MIN_VALUE));
  }
}
