/*
 * Shared network constants: base addresses for the home endpoints, a success code string, a
 * user-agent string, and prefixes for share links.
 */
package com.cyrano.taozhihui.app.data.api;

public interface Api {
  String HOME_BUY = "http://api.portal.example/";
  String HOME_REM = "http://api.portal.example/";
  String HOME_SEARCH = "http://api.portal.example/";
  String HOME_USER = "http://api.portal.example/";

  String APP_DOMAIN = "http://api.portal.example/";

  String RequestSuccess = "0";
  String COMMON_UA_STR = "Mozilla/5.0 BiliDroid/5.15.0 (user@mail.example)";

  /**
   * Each share prefix ends in a query name followed by '=', so a caller appends the item's id to
   * get the full link.
   */
  String SHARE_URL_ASKBUY = APP_DOMAIN + "/wantBuy/share.do?id=";
  String SHARE_URL_BRAND_ZY = APP_DOMAIN + "/mortgage/share.do?id=";
  String SHARE_URL_BRAND = APP_DOMAIN + "/shopShare/tradeMarkInfo.do?id=";
  String SHARE_URL_SHOP = APP_DOMAIN + "/shopShare/index.do?shopId=";
}
