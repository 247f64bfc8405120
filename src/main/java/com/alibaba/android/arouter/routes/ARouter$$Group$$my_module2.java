/*
 * Registers the twelve activity routes of group "my_module2" with ARouter. The ROUTES table pairs
 * a path suffix with an activity class, and loadInto expands each row into a RouteMeta in the map
 * ARouter passes in, keyed by the full path. Nothing is kept in this class between calls; the map
 * is the only place the routes end up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selvezo.mymodule.activity.AboutActivity;
import com.selvezo.mymodule.activity.FeedbackActivity;
import com.selvezo.mymodule.activity.LatestActivityActivity;
import com.selvezo.mymodule.activity.MyAttentionActivity;
import com.selvezo.mymodule.activity.MyBonusActivity;
import com.selvezo.mymodule.activity.MyCollectActivity;
import com.selvezo.mymodule.activity.MyHistoryActivity;
import com.selvezo.mymodule.activity.MyMessageActivity;
import com.selvezo.mymodule.activity.PersonalDataActivity;
import com.selvezo.mymodule.activity.PromoCodeActivity;
import com.selvezo.mymodule.activity.SettingActivity;
import com.selvezo.mymodule.activity.TipOffInfoActivity;

import java.util.Map;

/**
 * Route group "my_module2": the screens the my page opens, one RouteMeta per path.
 */
public class ARouter$$Group$$my_module2 implements IRouteGroup {
  /**
   * Each row is {path suffix, activity class}. Row order doesn't matter because entries are keyed
   * by path, but a repeated suffix would make the later row overwrite the earlier one in the map.
   */
  private static final Object[][] ROUTES = {
      {"about", AboutActivity.class},
      {"feedback_activity", FeedbackActivity.class},
      {"latest_activity_activity", LatestActivityActivity.class},
      {"my_attention_activity", MyAttentionActivity.class},
      {"my_bonus_activity", MyBonusActivity.class},
      {"my_collect_activity", MyCollectActivity.class},
      {"my_history_activity", MyHistoryActivity.class},
      {"my_message_activity", MyMessageActivity.class},
      {"personal_data_activity", PersonalDataActivity.class},
      {"promo_code_activity", PromoCodeActivity.class},
      {"setting_activity", SettingActivity.class},
      {"tip_off_info_activity", TipOffInfoActivity.class},
  };

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    for (Object[] route : ROUTES) {
      // Builds the full path: "setting_activity" becomes "/my_module2/setting_activity". Its first
      // segment matches the group name passed to build on the next line.
      String path = "/my_module2/" + route[0];
      // The path serves as both the map key and the route path. There is no parameter-type map,
      // the priority is -1 and extra is Integer.MIN_VALUE, the same values the web_module group
      // uses.
      atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, (Class<?>) route[1], path, "my_module2", null, -1, Integer.MIN_VALUE));
    }
  }
}
