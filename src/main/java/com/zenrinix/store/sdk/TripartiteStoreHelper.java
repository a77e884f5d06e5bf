/*
 * Routes a destination chosen by a numeric id to the right screen or helper, through a lazily
 * created singleton. The overload taking only an id looks up a saved home address for ids 1 to 3
 * and falls back to a built-in value. Each shorter overload fills what it lacks with defaults
 * (empty tags, apiType 2, empty processorTag) before reaching the seven-argument openStop that
 * does the dispatch. Id 0 treats url as an in-app page code handled here, while ids 1, 2 and 3 go
 * to JingDongHelper, PinDuoDuoHelper and TaoBaoHelper.
 */
package com.zenrinix.store.sdk;

import android.content.Intent;
import android.text.TextUtils;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.activity.GameActivity;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.PrepaidRefillActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.TaskWallActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.activity.WebViewActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.SharePersistent;

/**
 * 处理第三方
 */
public class TripartiteStoreHelper {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile TripartiteStoreHelper tripartiteStoreHelper;

    private TripartiteStoreHelper() {
    }

    public static TripartiteStoreHelper getTripartiteStoreHelper() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if (tripartiteStoreHelper == null) {
            synchronized (TripartiteStoreHelper.class) {
                if (tripartiteStoreHelper == null) {
                    tripartiteStoreHelper = new TripartiteStoreHelper();
                }
            }
        }
        return tripartiteStoreHelper;
    }


    /**
     * 打开铺子，优先使用本地保存的首页地址
     */
    public void openStop(BaseActivity context, int id) {
        String url, storeName;
        // Id 0, and any id other than 1 to 3, gets an empty url. That matches none of the page
        // codes in the dispatching overload, so nothing opens.
        if (id == 0) {
            url = "";
        } else if (id == 1) {
            // A non-empty saved value wins over the fallback. For example, id 1 with nothing saved
            // takes the built-in address, then openStop(context, 1, url) adds apiType 2, and the
            // dispatcher calls jingDongAuthorization(context, url).
            storeName = SharePersistent.getInstance().getPerference(context, "JD_HOME_URL");
            if (!TextUtils.isEmpty(storeName))
                url = SharePersistent.getInstance().getPerference(context, "JD_HOME_URL");
            else
                url = "https://pro.m.jd.com/mall/active/48v7Xzb3FfKt6mKgMaS9EoHrvieE/index.html?babelChannel=ttt11";
        } else if (id == 2) {
            storeName = SharePersistent.getInstance().getPerference(context, "PDD_HOME_URL");
            if (!TextUtils.isEmpty(storeName))
                url = SharePersistent.getInstance().getPerference(context, "PDD_HOME_URL");
            else
                url = "https://p.pinduoduo.com/2CKfSVYP";
        } else if (id == 3) {
            storeName = SharePersistent.getInstance().getPerference(context, "TB_HOME_URL");
            if (!TextUtils.isEmpty(storeName))
                url = SharePersistent.getInstance().getPerference(context, "TB_HOME_URL");
            else
                url = "20150318019999085";
        } else {
            url = "";
        }
        openStop(context, id, url);
    }


    public void openStop(BaseActivity context, int id, String url) {
        // apiType defaults to 2, which for id 1 selects the url-based authorization.
        openStop(context, id, url, 2);
    }


    public void openStop(BaseActivity context, int id, String url, int apiType) {
        openStop(context, id, url, "", "", apiType, "");
    }


    /**
     * The string argument becomes processorTag, which is sent as the time extra for page codes 101
     * to 103.
     */
    public void openStop(BaseActivity context, int id, String url, String type) {
        openStop(context, id, url, "", "", 2, type);
    }


    /**
     * liveHotTag and otherHotTag are only read for id 1 when apiType is not 2.
     */
    public void openStop(BaseActivity context, int id, String url, String liveHotTag, String otherHotTag, int apiType) {
        openStop(context, id, url, liveHotTag, otherHotTag, apiType, "");
    }

    /**
     * id: 0 应用内页面（url 为页面编号），1 京东，2 拼多多，3 淘宝
     */
    public void openStop(BaseActivity context, int id, String url, String liveHotTag, String otherHotTag, int apiType, String processorTag) {

        // Id 0: url is an in-app page code. Any code not listed below falls through, and nothing
        // happens.
        if (id == 0) {
            if (TextUtils.equals("101", url)) {
                // Code 101 only acts inside MainActivity, where it broadcasts
                // SMALL_SECKILL_LOCATION with processorTag; from any other activity it does
                // nothing.
                if (context instanceof MainActivity) {
                    Intent intent = new Intent("SMALL_SECKILL_LOCATION");
                    intent.putExtra("SURPRISED_SECKILL_TIME", processorTag);
                    context.sendBroadcast(intent);
                }
            } else if (TextUtils.equals("102", url)) {
                Intent intent = new Intent(context, SurprisedSeckillActivity.class);
                intent.putExtra("SURPRISED_SECKILL_TIME", processorTag);
                context.startActivity(intent);
            } else if (TextUtils.equals("103", url)) {
                Intent intent = new Intent(context, UnderbuylActivity.class);
                intent.putExtra("HOME_SECKILL_TIME", processorTag);
                context.startActivity(intent);
            } else if (TextUtils.equals("104", url)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_TAKE_OUT);
                context.startActivity(intent);
            } else if (TextUtils.equals("105", url)) {
                context.startActivity(new Intent(context, PrepaidRefillActivity.class));
            } else if (TextUtils.equals("111", url)) {
                // Codes 111, 119 and 121 require login. When logged out the login screen opens
                // instead, and this method does not open the target afterwards.
                if (!Common.isLogin()) {
                    Common.startLoginActivity(context, 0);
                } else {
                    Intent intent = new Intent(context, WebViewMethodActivity.class);
                    intent.putExtra("WEBVIEW_URL", NetConfig.PUSH_KEYS_RED_PACKET_RAIN);
                    context.startActivity(intent);
                }
            } else if (TextUtils.equals("113", url)) {
                // Code 113 switches the main tab by broadcast rather than starting an activity,
                // then finishes the current activity unless it is MainActivity itself.
                Intent intent = new Intent("HOME_TAB_SELECT");
                intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_MALL);
                intent.putExtra("HOME_TASK_TAG", true);
                context.sendBroadcast(intent);
                if (!(context instanceof MainActivity)) {
                    context.finish();
                }
            } else if (TextUtils.equals("114", url)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.SAVE_MONEY_SECRET);
                context.startActivity(intent);
            } else if (TextUtils.equals("118", url)) {
                Intent intent = new Intent(context, InviteBecameMemberActivity.class);
                intent.putExtra("HOME_TASK_TAG", true);
                context.startActivity(intent);
            } else if (TextUtils.equals("119", url)) {
                if (!Common.isLogin()) {
                    Common.startLoginActivity(context, 0);
                } else {
                    context.startActivity(new Intent(context, GameActivity.class));
                }
            } else if (TextUtils.equals("121", url)) {
                if (!Common.isLogin()) {
                    Common.startLoginActivity(context, 0);
                } else {
                    context.startActivity(new Intent(context, TaskWallActivity.class));
                }
            }
        } else if (id == 1) {
            // apiType 2 passes the url; any other apiType passes the two hot tags instead and
            // ignores url.
            if (apiType == 2)
                JingDongHelper.getJingDongHelper().jingDongAuthorization(context, url);
            else
                JingDongHelper.getJingDongHelper().jingDongAuthorization(context, liveHotTag, otherHotTag);
        } else if (id == 2) {
            PinDuoDuoHelper.getPinDuoDuoHelper().openPinDuoDuo(context, url, apiType);
        } else if (id == 3) {
            // Under id 3, code 116 starts TaoBaoHelper's login instead of opening a url.
            if (TextUtils.equals("116", url))
                TaoBaoHelper.getTaoBaoHelper().loginIn(context);
            else
                TaoBaoHelper.getTaoBaoHelper().taobaoAuthorization(context, url, apiType);
        }
    }
}
