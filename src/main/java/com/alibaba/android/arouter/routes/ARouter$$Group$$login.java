/*
 * Registers the three login-group activity routes into the map the router passes in, so each path
 * string resolves to its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renvetec.voice.ui.login.LoginActivity;
import com.renvetec.voice.ui.login.LoginByPWDActivity;
import com.renvetec.voice.ui.login.LoginByPhoneActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    // The map key keeps the mixed-case path while the path stored in the RouteMeta is lowercase,
    // so key /login/loginByPWD holds /login/loginbypwd.
    atlas.put("/login/loginByPWD", RouteMeta.build(RouteType.ACTIVITY, LoginByPWDActivity.class, "/login/loginbypwd", "login", null, -1, Integer.MIN_VALUE));
    // Only this route declares a parameter map, naming the single extra phone_number with its type
    // code.
    atlas.put("/login/loginByPhone", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/login/loginbyphone", "login", new java.util.HashMap<String, Integer>(){{put("phone_number", 8); }}, -1, Integer.MIN_VALUE));
  }
}
