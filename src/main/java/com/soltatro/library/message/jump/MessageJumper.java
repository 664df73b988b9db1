/*
 * Turns a system message's command and JSON params into an action. dispatch parses params once,
 * then a switch on cmd chooses one case, which passes fields read from the parsed object. Most
 * cases call a method on the BaseApplication instance with the activity and those values. Three
 * cases close activities through RKAppManager and post an EventBus event, and others open a url
 * through NavigationUtil or a goods page. Missing keys never throw: optString yields "" and
 * optLong yields 0. The class keeps no state, and each call builds its own JSONObject.
 */
package com.soltatro.library.message.jump;

import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.app.BaseApplication;
import com.soltatro.library.message.code.MessageCodes;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ruking.frame.library.base.RKAppManager;

import app.base.core.util.MessageFactory;
import lib.base.core.route.nav.NavigationUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageJumper {

    // Parses the params JSON and opens the page that belongs to the message command.
    public static void dispatch(Activity activity, String cmd, String params) {
        // jsonObject is set on every path, so the cases read it without null checks. Null or empty
        // params, and text that fails to parse, all give an empty object. For example, "not json"
        // throws JSONException and leaves {}, after which optString("houseId") returns "".
        JSONObject jsonObject;
        try {
            if (!TextUtils.isEmpty(params)) {
                jsonObject = new JSONObject(params);
            } else {
                jsonObject = new JSONObject();
            }
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }
        // cmd must not be null, since switching on a null String throws NullPointerException.
        // Matching uses equals, and a cmd that matches no case does nothing.
        switch (cmd) {
            // B1001, B1015 and C3003 follow the same pattern: close activities through
            // RKAppManager with the web activity class, then post the event MessageFactory builds
            // from a numeric code. The only difference between them is that code.
            case MessageCodes.BUSINESS_CODE_1001: {
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getWebActivityClass());
                EventBus.getDefault().post(MessageFactory.create(660051));
                break;
            }
            case MessageCodes.BUSINESS_CODE_1002: {
                BaseApplication.getInstance().
                        showPartnerAppTip7(activity, jsonObject.optString("houseId"), jsonObject.optString("houseName"), jsonObject.optString("orderId"));
                break;
            }
            // B1003 and B1004 pass a fixed string literal ahead of acceptFormId instead of reading
            // it from params.
            case MessageCodes.BUSINESS_CODE_1003: {
                BaseApplication.getInstance().
                        showMainAppTip9(activity, "上传平面图", jsonObject.optString("acceptFormId"));
                break;
            }
            case MessageCodes.BUSINESS_CODE_1004: {
                BaseApplication.getInstance().
                        showMainAppTip11(activity, "上传设计图图", jsonObject.optString("acceptFormId"));
                break;
            }
            // B1005 and B1006 both show the sibling-app tip, passing rectifyId.
            case MessageCodes.BUSINESS_CODE_1005:
            case MessageCodes.BUSINESS_CODE_1006: {
                BaseApplication.getInstance().showMainAppTip4(activity, jsonObject.optString("rectifyId"));
                break;
            }
            case MessageCodes.BUSINESS_CODE_1007: {
                BaseApplication.getInstance().
                        showMainAppTip13(activity, jsonObject.optString("houseName"), jsonObject.optString("houseId"));
                break;
            }
            case MessageCodes.BUSINESS_CODE_1008: {
                BaseApplication.getInstance().showPartnerAppTip8(activity, jsonObject.optString("replacementId"));
                break;
            }
            // B1009 and C5003 both send refundId to showMainAppTip15 and differ only in the last
            // argument, 2 or 1. C5006 calls the same method with acceptFormId and 1.
            case MessageCodes.BUSINESS_CODE_1009: {
                BaseApplication.getInstance().showMainAppTip15(activity, jsonObject.optString("refundId"), 2);
                break;
            }
            case MessageCodes.BUSINESS_CODE_1010: {
                BaseApplication.getInstance().
                        showPartnerAppTip17(activity, jsonObject.optString("orderId"), jsonObject.optString("orderItemId"), jsonObject.optString("houseName"), jsonObject.optString("houseId"));
                break;
            }
            // B1013 and C3004 both show the sibling-app tip, reading "id" as a string.
            case MessageCodes.BUSINESS_CODE_1013:
            case MessageCodes.CATEGORY_CODE_3004: {
                BaseApplication.getInstance().showMainAppTip1(activity, jsonObject.optString("id"), 0);
                break;
            }
            case MessageCodes.BUSINESS_CODE_1014: {
                BaseApplication.getInstance().showMainAppTip5(activity, jsonObject.optString("houseId"));
                break;
            }
            case MessageCodes.BUSINESS_CODE_1015: {
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getWebActivityClass());
                EventBus.getDefault().post(MessageFactory.create(660052));
                break;
            }
            case MessageCodes.BUSINESS_CODE_4001: {
                // B4001, B4002, B4004, C5005 and B0001 read nothing from params; their calls take
                // only the activity.
                BaseApplication.getInstance().showPartnerAppTip5(activity);
                break;
            }
            case MessageCodes.BUSINESS_CODE_4002: {
                BaseApplication.getInstance().showPartnerAppTip6(activity);
                break;
            }
            // B4003 and C5001 read "id" as a long. optLong also parses numeric strings, so
            // {"id":"42"} gives 42, while a missing key gives 0. C3001 calls the same method but
            // reads houseId instead.
            case MessageCodes.BUSINESS_CODE_4003:
            case MessageCodes.CATEGORY_CODE_5001: {
                BaseApplication.getInstance().showMainAppTip19(activity, jsonObject.optLong("id"));
                break;
            }
            case MessageCodes.BUSINESS_CODE_4004: {
                BaseApplication.getInstance().showPartnerAppTip10(activity);
                break;
            }
            // Each long read here falls back to 0 and each string read to "", so a partial params
            // object still produces a call.
            case MessageCodes.CATEGORY_CODE_0001: {
                BaseApplication.getInstance()
                        .showMainAppTip23(activity, jsonObject.optLong("acceptFormId"),
                                jsonObject.optLong("stageId"), jsonObject.optString("stageName"),
                                jsonObject.optString("remindText"), jsonObject.optLong("taskId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_3001: {
                BaseApplication.getInstance().showMainAppTip19(activity, jsonObject.optLong("houseId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_3002: {
                BaseApplication.getInstance().showMainAppTip22(activity, jsonObject.optString("acceptFormId"), jsonObject.optString("houseId"), jsonObject.optString("orderId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_3003: {
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getWebActivityClass());
                EventBus.getDefault().post(MessageFactory.create(660038));
                break;
            }
            case MessageCodes.CATEGORY_CODE_3005: {
                BaseApplication.getInstance()
                        .showMainAppTip21(activity, jsonObject.optLong("id"), jsonObject.optLong("houseId"));
                break;
            }
            // C4001 and C4002 call the same method as B1013 and C3004, but with acceptFormId in
            // place of id, and with 1 or 2 as the last argument where those pass 0.
            case MessageCodes.CATEGORY_CODE_4001: {
                BaseApplication.getInstance()
                        .showMainAppTip1(activity, jsonObject.optString("acceptFormId"), 1);
                break;
            }
            case MessageCodes.CATEGORY_CODE_4002: {
                BaseApplication.getInstance()
                        .showMainAppTip1(activity, jsonObject.optString("acceptFormId"), 2);
                break;
            }
            case MessageCodes.CATEGORY_CODE_4003: {
                // The raw "list" value is rewrapped under a "list" key and passed on as JSON text.
                // An org.json array or object is handed to Gson as a parsed tree, since Gson would
                // write its internal fields. When the key is absent, opt returns null, and Gson by
                // default drops null map entries, giving "{}".
                Map<String, Object> dataMap = new HashMap<>();
                Object list = jsonObject.opt("list");
                dataMap.put("list", list instanceof JSONObject || list instanceof JSONArray ? JsonParser.parseString(list.toString()) : list);
                // Worked example: params {"list":[1,2]} give a JsonArray tree and the text
                // {"list":[1,2]}, while {"list":"a"} passes the plain string and gives
                // {"list":"a"}.
                BaseApplication.getInstance().showMainAppTip6(activity, new Gson().toJson(dataMap));
                break;
            }
            case MessageCodes.CATEGORY_CODE_4004: {
                BaseApplication.getInstance().showPartnerAppTip9(activity, jsonObject.optString("replacementId"));
                break;
            }
            // C4005 and C5002 both call showMainAppTip12: one with checkGoodsId and 2, the other
            // with orderId and 0.
            case MessageCodes.CATEGORY_CODE_4005: {
                BaseApplication.getInstance().showMainAppTip12(activity, jsonObject.optString("checkGoodsId"), 2);
                break;
            }
            case MessageCodes.CATEGORY_CODE_4006: {
                BaseApplication.getInstance()
                        .showMainAppTip7(activity, jsonObject.optString("rectifyId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_5002: {
                BaseApplication.getInstance().showMainAppTip12(activity, jsonObject.optString("orderId"), 0);
                break;
            }
            case MessageCodes.CATEGORY_CODE_5003: {
                BaseApplication.getInstance().showMainAppTip15(activity, jsonObject.optString("refundId"), 1);
                break;
            }
            case MessageCodes.CATEGORY_CODE_5004: {
                // C5004 passes an empty string as its second argument, and only orderDeliveryId
                // comes from params.
                BaseApplication.getInstance().showMainAppTip10(activity, "", jsonObject.optString("orderDeliveryId"), 3);
                break;
            }
            case MessageCodes.CATEGORY_CODE_5005: {
                BaseApplication.getInstance().showPartnerAppTip11(activity);
                break;
            }
            case MessageCodes.CATEGORY_CODE_5006: {
                BaseApplication.getInstance().showMainAppTip15(activity, jsonObject.optString("acceptFormId"), 1);
                break;
            }
            case MessageCodes.BUSINESS_CODE_0001: {
                BaseApplication.getInstance().showPartnerAppTip12(activity);
                break;
            }
            case MessageCodes.BUSINESS_CODE_0002: {
                BaseApplication.getInstance().showMainAppTip27(activity, jsonObject.optLong("spId"), jsonObject.optString("spName"));
                break;
            }
            case MessageCodes.PLAN_CODE_0001:
            case MessageCodes.CATEGORY_CODE_0000: {
                // A missing url key passes "" to openUrl, and the last argument is always null
                // here.
                NavigationUtil.openUrl(activity, jsonObject.optString("url"), null);
                break;
            }
            // C5010 and C5011 both show the sibling-app tip, passing houseId and callId.
            case MessageCodes.CATEGORY_CODE_5011:
            case MessageCodes.CATEGORY_CODE_5010: {
                // Both ids are read as strings, so numeric JSON values arrive as their text, such
                // as 7 becoming "7".
                BaseApplication.getInstance().showMainAppTip14(activity, jsonObject.optString("houseId"), jsonObject.optString("callId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_5009: {
                BaseApplication.getInstance().showMainAppTip26(activity, jsonObject.optLong("callOrderId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_5008: {
                BaseApplication.getInstance().showMainAppTip24(activity, jsonObject.optLong("callRecordId"));
                break;
            }
            case MessageCodes.CATEGORY_CODE_5007: {
                // goodsId is read as a string and passed straight to openGoods, or "" when it is
                // absent.
                GoodsDetailsNewActivity.
                        openGoods(activity, jsonObject.optString("goodsId"));
                break;
            }
        }
    }
}
