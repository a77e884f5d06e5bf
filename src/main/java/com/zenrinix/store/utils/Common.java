/*
 * Static helpers for an Android shopping app. The logged-in account lives in SharePersistent
 * preferences under keys such as TOKEN and MEMBER_RANK: loginSucceed writes them, clearUserState
 * deletes them, and isLogin, isMember and getCustomerServiceSystem read them back. Push messages
 * are routed to screens, with a delayed broadcast that repeats the message. Smaller helpers handle
 * the keyboard, screen sizes, dp and px conversion, countdowns from "yyyy-MM-dd HH:mm:ss" strings,
 * bitmap compression, notification settings and toasts, and a chaining wrapper builds
 * AlertDialogs. Every toast overload ends in the Context version, and the public
 * isInMultiWindowMode flag is shared with getStatusBarHeight.
 */
package com.zenrinix.store.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.zenrinix.store.MainActivity;
import com.zenrinix.store.MyApp;
import com.zenrinix.store.R;
import com.zenrinix.store.activity.InviteBecameMemberActivity;
import com.zenrinix.store.activity.OneYuanSeckillActivity;
import com.zenrinix.store.activity.PunctualitySeckillActivity;
import com.zenrinix.store.activity.SplashActivity;
import com.zenrinix.store.activity.SurprisedSeckillActivity;
import com.zenrinix.store.activity.UnderbuylActivity;
import com.zenrinix.store.activity.WebViewMethodActivity;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.LoginBean;
import com.zenrinix.store.bean.PushBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.ServiceMember;
import com.zenrinix.store.bean.ServiceNick;
import com.zenrinix.store.bean.UserInfoBean;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.sdk.PushHelper;
import com.zenrinix.store.sdk.TaoBaoHelper;
import com.zenrinix.store.utils.toast.SuperToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every member is static, so callers use it without an instance; nothing in this class writes
 * isInMultiWindowMode, so its value depends entirely on outside code.
 */
public class Common {


    /**
     * Default top offset for toasts, in dp; the final showToast converts it with dp2px, so at
     * density 3.0 it becomes (int)(107 * 3 + 0.5) = 321 px.
     */
    public static final int TOOL_BAR_HEIGHT = 107;
    private static final String TAG = "Common";
    /**
     * 打开设置界面操作
     */
    public final static int REQUEST_OPEN_NOTIFICATION = 123123;
    /**
     * 当前是否处于分屏模式
     */
    public static boolean isInMultiWindowMode = false;

    /**
     * 是否已登录
     *
     * @return
     */
    public static boolean isLogin() {
        // A user counts as logged in as soon as a non-empty TOKEN is stored; loginSucceed writes
        // it and clearUserState deletes it. The read goes through the application context
        // MyApp.context, so no Activity is needed.
        return !TextUtils.isEmpty(SharePersistent.getInstance().getPerference(MyApp.context, "TOKEN"));
    }

    /**
     * 启动登录的Activity
     *
     * @param baseActivity
     * @param loginMethod
     */
    public static void startLoginActivity(BaseActivity baseActivity, int loginMethod) {
        // The one-key login theme is configured before the screen is opened, and the same
        // loginMethod drives both, so the theme and the screen always match.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginConfigWeight.getConfig(baseActivity, loginMethod));
        LoginConfigWeight.openLoginActivity(baseActivity, loginMethod);
    }

    /**
     * 判断会员身份,是否是携手劵会员
     *
     * @return
     */
    public static boolean isMember(Context context) {
        // Only ranks "1" and "2" count as members; "0" and any other stored value do not, matching
        // the labels in getCustomerServiceSystem.
        return SharePersistent.getInstance().getPerference(context, "MEMBER_RANK").equals("1") || SharePersistent.getInstance().getPerference(context, "MEMBER_RANK").equals("2");
    }

    /**
     * 返回登录信息
     *
     * @param bean             REQ
     * @param type             回调的的fragment/activity
     * @param baseActivity     当前Activity
     * @param isNotFinishLogin 当前需不需要结束登录
     */
    public static void loginSucceed(RootBean bean, int type, BaseActivity baseActivity, int isNotFinishLogin) {
        // The payload is cast before the status check because a failed response ("-1") also
        // carries its error text inside the LoginBean, which is shown as a toast before returning.
        LoginBean loginBean = (LoginBean) bean.getData();
        if ("-1".equals(bean.getStatus())) {
            Common.showToast(baseActivity, loginBean.getMessage());
            return;
        }
        // Old account keys are wiped before the new ones are written, so no field from a previous
        // account survives; this also logs out the TaoBaoHelper session and drops the two invite
        // keys.
        clearUserState(baseActivity);
        // SDK setup runs only after a non-failed response and before the new credentials are
        // stored.
        InitializeSdk.initializeSdk(baseActivity);
        UserInfoBean member_info = loginBean.getMember_info();
        // Each value is stored as text; the + "" concatenation turns numeric fields into strings
        // and turns a null object field into the string "null".
        SharePersistent.getInstance().savePerference(baseActivity, "TOKEN", loginBean.getToken());
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_ID", member_info.getMember_id() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_NAME", member_info.getMember_name() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_MOBILE", member_info.getMember_mobile() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_AVATAR", member_info.getMember_avatar() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_STATE", member_info.getMember_state() + "");
        // This is the value isMember and getCustomerServiceSystem compare against "0", "1" and
        // "2".
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_RANK", member_info.getMember_rank() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "SAVE_MONEY", member_info.getSave_money() + "");
        SharePersistent.getInstance().savePerference(baseActivity, "MEMBER_TB_ID", member_info.getMember_tb_id() + "");
        // The broadcast goes out only after every key is written, so a receiver that reads
        // preferences sees the new account; LOGIN_HOME_TYPE passes on the caller's type value.
        Intent intent = new Intent("LOGIN_IN_SUCCEED");
        intent.putExtra("LOGIN_HOME_TYPE", type);
        baseActivity.sendBroadcast(intent);
        // RESULT_OK is set for callers that opened the login screen for a result; the screen
        // finishes only when isNotFinishLogin is 0, and any other value keeps it open.
        baseActivity.setResult(Activity.RESULT_OK, new Intent());
        if (isNotFinishLogin == 0) baseActivity.finish();


    }


    /**
     * With type 0 the app starts through SplashActivity, carrying the message type and value as
     * extras. With type 1 the matching screen opens directly and, 550 ms later, a
     * MESSAGE_PUSH_JUMP broadcast repeats the type and value. Any other type only logs. Under type
     * 1 an unrecognised message type opens nothing but still sends the broadcast.
     */
    public static void pushStartActivity(Context context, PushBean.ExtraBean extras, int type) {
        // extras must not be null, since toString is called on it before any branch.
        showLog(extras.toString());
        if (type == 0) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("MESSAGE_PUSH_JUMP_KEYS", extras.getMessageType());
            intent.putExtra("MESSAGE_VALUE", extras.getMessageValue());
            context.startActivity(intent);
        } else if (type == 1) {
            // TextUtils.equals lets a null message type be compared without throwing; such a
            // message matches no branch.
            if (TextUtils.equals(PushHelper.PUSH_KEYS_SURPRISE_SECKILL, extras.getMessageType())) {//惊喜秒杀
                Intent intent = new Intent(context, SurprisedSeckillActivity.class);
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_ONE_SECKILL, extras.getMessageType())) {//一元秒杀
                Intent intent = new Intent(context, OneYuanSeckillActivity.class);
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_PUNCTUALITY_SECKILL, extras.getMessageType())) {//准点秒杀
                Intent intent = new Intent(context, PunctualitySeckillActivity.class);
                // The message value is forwarded as a raw string; the receiving screen decides how
                // to read it as an index.
                intent.putExtra("PUNCTUALITY_SECKILL_SELECT_INDEX", extras.getMessageValue());
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_TAKE_AWAY, extras.getMessageType())) {//外卖专区
                Intent intent = new Intent(context, MainActivity.class);
                // A null or non-numeric message value leaves TAKE_OUT_TYPE unset.
                try {
                    intent.putExtra("TAKE_OUT_TYPE", Integer.parseInt(extras.getMessageValue()));
                } catch (NumberFormatException e) {
                    // Opens tab 2 without a take-away type.
                }
                // The tab extra is added whether or not the parse above succeeded.
                intent.putExtra("HOME_TAB_SELECT_TAG", MainActivity.TAB_TAKE_OUT);

                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_DAY_DAY_SECKILL, extras.getMessageType())) {//天天秒杀
                Intent intent = new Intent(context, UnderbuylActivity.class);
                // Forwarded unparsed, like the punctuality index.
                intent.putExtra("HOME_SECKILL_TIME", extras.getMessageValue());
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_RED_PACKET_RAIN, extras.getMessageType())) {//红包雨
                Intent intent = new Intent(context, WebViewMethodActivity.class);
                // The page URL is fixed in NetConfig, so for this message type the push only
                // selects the screen, not the address.
                intent.putExtra("WEBVIEW_URL", NetConfig.PUSH_KEYS_RED_PACKET_RAIN);
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_HOME_SECKILL_AREA, extras.getMessageType())) {//首页秒杀专区
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("HOME_SECKILL_AREA", true);
                context.startActivity(intent);

            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_INVITE_FIMILY, extras.getMessageType())) {//邀请有礼
                Intent intent = new Intent(context, InviteBecameMemberActivity.class);
                context.startActivity(intent);
            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_JINDONG_SECKILL, extras.getMessageType())) {//京东疯抢
                // This branch and the next only bring MainActivity up with no extras; the message
                // type reaches receivers solely through the delayed broadcast below.
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            } else if (TextUtils.equals(PushHelper.PUSH_KEYS_JUHUASUAN, extras.getMessageType())) {//聚划算
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
            // new Handler() binds to the calling thread's Looper, so type 1 must be handled on a
            // thread that has one, normally the main thread. Because the broadcast is sent 550 ms
            // after startActivity, a screen that registers its receiver while starting can still
            // get it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent("MESSAGE_PUSH_JUMP");
                    intent.putExtra("MESSAGE_PUSH_JUMP_KEYS", extras.getMessageType());
                    intent.putExtra("MESSAGE_VALUE", extras.getMessageValue());
                    context.sendBroadcast(intent);
                }
            }, 550);

        }

    }


    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboard(Activity activity) {
        // When nothing has focus, getCurrentFocus returns null; the resulting exception is caught
        // and logged, which makes the call do nothing in that case.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.e(TAG, "hideKeyboard: ", e);
        }
    }

    /***
     * 隐藏键盘
     * @param view
     */
    public static void hideKeyboard(View view) {
        // A null view is ignored, and when the input method is not active there is nothing to
        // hide, so the method returns early.
        if (view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!imm.isActive()) {
                return;
            }
            // Flag 0 hides the keyboard unconditionally, whereas HIDE_NOT_ALWAYS in the Activity
            // overload leaves a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Log.e(TAG, "hideKeyboard: ", e);
        }

    }

    /***
     * 显示键盘
     * @param view
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is a plain request; the keyboard normally appears only if the view can take input
        // focus.
        imm.showSoftInput(view, 0);
    }

    /*
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        //华为是分屏模式判断
        if (Build.MANUFACTURER.toLowerCase().equals("huawei") && Common.isInMultiWindowMode)
            return 0;
        //小米通过系统资源获取
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            // On Xiaomi the system dimen is looked up by name; if it is missing (id 0), the height
            // is 0.
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
                return context.getResources().getDimensionPixelSize(resourceId);
            return 0;
        }
        // Other manufacturers read the id reflectively from the internal R$dimen class and then
        // resolve it as a pixel size. Any failure in the reflection or lookup is printed and
        // leaves the result at 0.
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds the resource id as a boxed Integer; toString and parseInt
            // turn it into an int.
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取屏幕宽
     *
     * @param context
     * @return
     */
    public static int getDisplayWidth(Context context) {
        // Width and height both come from the resources' DisplayMetrics, so they follow the
        // current configuration, such as orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高
     *
     * @param context
     * @return
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /***
     * dp to px
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 像素转换成 DP
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2Dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Plain truncation without rounding: 27 px at density 2.75 is 9.81, so 9 is returned, and
        // a round trip through dp2px can lose one.
        return (int) (pxValue / scale);
    }

    /**
     * 获取自动取消的时间差,秒杀
     * * "2016-06-03 21:14:46")
     *
     * @return
     */
    public static long afterSubtractBefore(String startTime, String endTime) {
        // 时间逻辑判断
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // The result is in milliseconds: end minus start, and negative when the end is earlier.
        // Both strings must start with "yyyy-MM-dd HH:mm:ss"; a parse failure on either returns 0.
        // For example, "2016-06-03 21:14:46" to "2016-06-03 21:15:46" gives 60000.
        long days = 0;
        try {
            Date endDate = sdf.parse(endTime);
            Date startDate = sdf.parse(startTime);
            days = endDate.getTime() - startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 获取秒杀时间差
     * * "2016-06-03 21:14:46")
     *
     * @return
     */
    public static long beforeSubtractAfter(String startTime) {
        // 时间逻辑判断
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long aa = 0;
        Date date = new Date();
        // The current time is formatted and parsed again so it is cut to whole seconds, like
        // startTime. The result is now minus startTime in ms: positive once startTime has passed,
        // and 0 on a parse failure.
        String endDate = sdf.format(date);

        try {
            Date dateEnd = sdf.parse(endDate);
            Date dateStart = sdf.parse(startTime);
            aa = dateEnd.getTime() - dateStart.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return aa;
    }

    /**
     * 距开始时间还有多久（毫秒）："yyyy-MM-dd HH:mm:ss", counted from now. A time already passed gives
     * a negative value, and a parse failure gives 0.
     */
    public static long timeSubtraction(String startTime) {
        // The current time goes in as the start and startTime as the end, the reverse of
        // beforeSubtractAfter.
        return afterSubtractBefore(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), startTime);
    }


    /***
     * 格式化时间
     *
     * @return
     */
    public static ArrayList<String> formatTime(ArrayList arrayList, long time) {
        // The list is cleared and then filled with day, hour, minute and second, in that order,
        // from a count of seconds; the same list is returned. Each part below 10 gets a leading
        // zero. For example, 93784 s gives second 4, then 1563 min gives minute 3, then 26 h gives
        // hour 2 and day 1, so the list is [01, 02, 03, 04].
        arrayList.clear();
        long len = time;
        long sec = 0;
        long min = 0;
        long hour = 0;
        long day = 0;
        long m = 60;
        long s = 60;
        sec = len % s;
        len = len / s;
        min = len % m;
        len = len / m;
        hour = len % 24;
        len = len / 24;
        // Days are not wrapped, so 100 or more days print as three or more digits with no padding.
        day = len;
        String str = String.valueOf(sec);
        String str2 = String.valueOf(min);
        String str3 = String.valueOf(hour);
        String str4 = String.valueOf(day);
        if (sec < 10) {
            str = "0" + sec;
        }
        if (min < 10) {
            str2 = "0" + min;
        }
        if (hour < 10) {
            str3 = "0" + hour;
        }
        if (day < 10) {
            str4 = "0" + day;
        }
        arrayList.add(str4);
        arrayList.add(str3);
        arrayList.add(str2);
        arrayList.add(str);

        return arrayList;
    }

    /***
     * 格式化时间
     *
     * @return
     */
    public static String formatTime(long time) {
        // Takes seconds and keeps only minutes within the hour, because minutes are len % 60; so
        // 3725 s gives sec 5, min 62 % 60 = 2, printed "02分05秒".
        long len = time;
        long sec = 0;
        long min = 0;
        long m = 60;
        long s = 60;
        sec = len % s;
        len = len / s;
        min = len % m;
        String str = String.valueOf(sec);
        String str2 = String.valueOf(min);
        if (sec < 10) {
            str = "0" + sec;
        }
        if (min < 10) {
            str2 = "0" + min;
        }
        return str2 + "分" + str + "秒";
    }
    /**
     * Same split as formatTime(long), but joined with a colon: 125 s gives "02:05", and because
     * minutes wrap at 60, 3600 s gives "00:00".
     */
    public static String formatTimev2(long time) {
        long len = time;
        long sec = 0;
        long min = 0;
        long m = 60;
        long s = 60;
        sec = len % s;
        len = len / s;
        min = len % m;
        String str = String.valueOf(sec);
        String str2 = String.valueOf(min);
        if (sec < 10) {
            str = "0" + sec;
        }
        if (min < 10) {
            str2 = "0" + min;
        }
        return str2 + ":" +str;
    }

    /**
     * 获取时间,返回小时:分钟
     *
     * @param time
     * @return
     */
    public static String time2date(String time) {
        // Parses the leading "yyyy-MM-dd HH:mm" part and reformats only "HH:mm"; any trailing text
        // is ignored, so "2016-06-03 21:14:46" gives "21:14". Input that does not parse leaves the
        // empty string.
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        try {
            Date date1 = simpleDateFormat.parse(time);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            result = format.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 清除登录信息
     *
     * @param context
     */
    public static void clearUserState(Context context) {
        // Deletes every key that loginSucceed writes, starting with TOKEN, which is the key
        // isLogin checks.
        SharePersistent.getInstance().deletePerference(context, "TOKEN");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_ID");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_NAME");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_MOBILE");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_AVATAR");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_STATE");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_RANK");
        SharePersistent.getInstance().deletePerference(context, "SAVE_MONEY");
        SharePersistent.getInstance().deletePerference(context, "MEMBER_TB_ID");
        // The TaoBaoHelper session and the two invite keys, which loginSucceed never writes, are
        // reset every time this runs, including at each login.
        TaoBaoHelper.getTaoBaoHelper().loginOut(context);
        SharePersistent.getInstance().deletePerference(context, "INVITE_TIMEOUT_POP");
        SharePersistent.getInstance().deletePerference(context, "INVITE_TIMEOUT");

    }


    public static boolean isAppInteractive(Context context) {
        // isInteractive reports whether the device is awake for user interaction, not whether this
        // app is in the foreground.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }

    public static boolean isAgreePermission(Context context) {
        // Reports the stored IS_SHOW_PRIVACY_POLICY flag.
        return SharePersistent.getInstance().getBoolean(context, "IS_SHOW_PRIVACY_POLICY");
    }

    /**
     * 解析APP版本号
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the version name is null or empty; on a lookup exception it keeps the
        // initial "". Errors reach the log only through showLog, which prints nothing unless
        // NetConfig.DEBUG is set.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }

        return versionName;
    }


    /**
     * 获取底部导航栏高度
     *
     * @param activity
     * @return
     */
    public static int getNavigationBarHeight(Activity activity) {


        // On API 17 and above, the bar counts only when the real screen height exceeds the usable
        // height by more than barHeight - 10 px. For example, with barHeight 126 and heights 2340
        // real and 2214 usable, the gap is 126, which is more than 116, so 126 is returned. A
        // smaller gap returns 0.
        if (Build.VERSION.SDK_INT >= 17) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            //屏幕真实信息
            Point point1 = new Point();
            //屏幕显示内容，如果底部有虚拟按键，显示内容极不包括按键
            Point point = new Point();
            defaultDisplay.getSize(point);
            defaultDisplay.getRealSize(point1);
            Resources resources = activity.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int barHeight = resources.getDimensionPixelSize(identifier);
            if (point1.y - point.y > barHeight - 10) {
                return barHeight;
            } else {
                return 0;
            }
        }

        // Below API 17, a device with a hardware menu or back key is taken to have no on-screen
        // bar; otherwise the system dimen is returned as it is.
        boolean hasPermanentKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (hasPermanentKey || hasBackKey) {
            return 0;
        } else {
            // 获取NavigationBar的高度
            Resources resources = activity.getResources();
            int i = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return resources.getDimensionPixelSize(i);
        }
    }

    /**
     * 获取包名
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        // Same pattern as getAppVersionName: an empty or null name gives "", and a lookup failure
        // is only logged. Both openNotification methods use this value.
        String pkName = "";
        try {
            pkName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            if (null == pkName || pkName.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }

        return pkName;
    }

    /**
     * 功 能: 把bitmap对象 转换成 byte[]数组
     *
     * @param bmp        要转换的bitmap
     * @param needRecycle 是否回收
     * @return 转换后的数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 80, output);
        if (needRecycle) {
            // The bitmap is recycled only after compress has read its pixels; once needRecycle is
            // true, the caller must not draw or reuse it.
            bmp.recycle();
        }

        byte[] result = output.toByteArray();

        try {
            // Closing a ByteArrayOutputStream does nothing, and the bytes were already copied out;
            // the catch only logs.
            output.close();
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
        return result;
    }

    /**
     * 功 能: 把bitmap对象 转换成 byte[]数组
     *
     * @param bmp        要转换的bitmap
     * @param needRecycle 是否回收
     * @param szPX        大小上限(KB)
     * @return 转换后的数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle, int szPX) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.PNG, quality, output);
        // Sizes are compared in KB (bytes / 1024), so szPX is a KB limit despite its name.
        int tmpBufSize = output.toByteArray().length;
        float szKB = (tmpBufSize * 1.0f) / 1024.0f;
        // The first pass is PNG, which ignores the quality value, so only an oversized image falls
        // through to JPEG. Each pass lowers quality by 10 and resets the stream so only the last
        // encoding is kept. For example, 300 KB against a limit of 32 re-encodes at 90, 80, …
        // until the size is at most 32 KB or quality reaches 0.
        while (szKB > szPX && quality > 0) {
            quality -= 10;
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
            tmpBufSize = output.toByteArray().length;
            szKB = (tmpBufSize * 1.0f) / 1024.0f;
        }
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes returned are the PNG when it already fits, and otherwise the last JPEG pass,
        // so callers get one of two formats.
        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
        return result;
    }


    public static void setTextViewStyles(TextView textView) {
        textView.getPaint().measureText(textView.getText().toString());
        // The gradient runs down from y 0 over one text size in pixels, from text_red2 to
        // text_orange6; CLAMP extends the end colours past that span. Colours come from
        // MyApp.context resources, not from the view's own context.
        float textSize = textView.getPaint().getTextSize();
        int one = MyApp.context.getResources().getColor(R.color.text_red2);
        int two = MyApp.context.getResources().getColor(R.color.text_orange6);
        Shader shader = new LinearGradient(0, 0, 0, textSize, one, two,
                Shader.TileMode.CLAMP);  //创建一个线性渲染器，由(0,0)点到（0,textSize）点，渐变的颜色数组是colors
        textView.getPaint().setShader(shader);  //给文本视图加上渐变
        textView.invalidate();  //重绘文本视图

    }

    public static void showLog(String txt) {
        // Output appears only when NetConfig.DEBUG is set; each catch block here that calls
        // showLog is otherwise silent.
        if (NetConfig.DEBUG) {
            Log.e("------捕捉到一个小可爱------", txt);
        }
    }

    public static boolean checkHasInstalledApp(@NonNull Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(pkgName, 256);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * 判断是否开启了通知
     *
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // NotificationManagerCompat handles older API levels; any exception counts as
            // notifications disabled.
            isOpened = manager.areNotificationsEnabled();
        } catch (Exception e) {
            Common.showLog(e.getMessage());
            isOpened = false;
        }


        return isOpened;
    }

    /**
     * 跳转到APP通知的设置界面
     *
     * @param baseActivity
     * @see #REQUEST_OPEN_NOTIFICATION
     */
    public static void openNotification(BaseActivity baseActivity) {

        try {
            Intent intent = new Intent();
            // The action string is the platform's app-notification settings action. From API 26
            // the Settings extras are used, from API 21 to 25 the app_package and app_uid extras
            // are used, and below 21 the intent has no extras. Any failure to start, such as no
            // matching activity, is only logged.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName(baseActivity));
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, baseActivity.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName(baseActivity));
                intent.putExtra("app_uid", baseActivity.getApplicationInfo().uid);
            }
            // The result comes back to onActivityResult with REQUEST_OPEN_NOTIFICATION, where the
            // caller can check isNotificationEnabled again.
            baseActivity.startActivityForResult(intent, REQUEST_OPEN_NOTIFICATION);
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
    }

    /**
     * 跳转到APP通知的设置界面
     *
     * @param baseActivity
     * @param requestCode  opResolt回调
     */
    public static void openNotification(BaseActivity baseActivity, int requestCode) {

        // Same as the one-argument version, except that the caller chooses the request code passed
        // to startActivityForResult.
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName(baseActivity));
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, baseActivity.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName(baseActivity));
                intent.putExtra("app_uid", baseActivity.getApplicationInfo().uid);
            }
            baseActivity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Common.showLog(e.getMessage());
        }
    }

    /**
     * 获取客服系统地址
     *
     * @return
     */
    public static String getCustomerServiceSystem() {
        // Builds the customer-service chat address from the stored account: MEMBER_ID becomes
        // clientId, MEMBER_NAME goes into otherParams as Gson JSON, and the rank label goes into
        // customField. A stored rank other than 0, 1 or 2 leaves the label empty.
        String uid = SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_ID");
        String MEMBER_NAME = SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_NAME");
        String rankTypeTxt = "";
        if (SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_RANK").equals("1")) {//会员
            rankTypeTxt = "VIP会员";
        } else if (SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_RANK").equals("2")) {//附属会员
            rankTypeTxt = "VIP附属会员";
        } else if (SharePersistent.getInstance().getPerference(MyApp.context, "MEMBER_RANK").equals("0")) {//普通用户
            rankTypeTxt = "普通用户";

        }
        Gson gson = new Gson();
        ServiceNick serviceNick = new ServiceNick();
        serviceNick.nickName = MEMBER_NAME;
        String s = gson.toJson(serviceNick);
        ServiceMember serviceMember = new ServiceMember();
        serviceMember.是否会员 = rankTypeTxt;
        String s2 = gson.toJson(serviceMember);

        // Both JSON strings are percent-encoded with Uri.encode, so braces, quotes and Chinese
        // text survive as query values.
        String params = "&otherParams=" + Uri.encode(s) + "&customField=" + Uri.encode(s2);
        return "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&clientId=" + uid + params;


    }

    /**
     * Toast 1:长 0:短
     *
     * @param context
     * @return
     */
    public static void showToast(Activity context, String content) {
        // The overloads chain downward: Activity versions move onto the UI thread, and all of them
        // end in the Context version with padding. A duration of 1 means 2750 ms, and 0 or any
        // other value means 2000 ms.
        showToast(context, content, 0);
    }

    public static void showToast(Activity context, String content, int duration) {
        showToast(context, content, duration, TOOL_BAR_HEIGHT);
    }

    public static void showToast(Activity context, String content, int duration, int paddingLine) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so callers
        // may use this from worker threads.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast selects the Context overload; without it the call would resolve to this
                // same Activity method and recurse.
                showToast((Context) context, content, duration, paddingLine);
            }


        });
    }

    public static void showToast(Context context, String content, int duration) {
        showToast(context, content, duration, TOOL_BAR_HEIGHT);
    }

    public static void showToast(Activity context, int content, int duration) {

        // content is a string resource id, resolved through the Activity's resources and then
        // shown like text.
        showToast(context, context.getResources().getText(content).toString(), duration);

    }


    /**
     * Toast 1:长 0:短
     *
     * @param context
     * @return
     */
    public static void showToast(Context context, String content, int duration, int paddingLine) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // paddingLine is in dp and is converted with dp2px to set the distance of the top-gravity
        // toast from the top edge.
        new SuperToast(context).
                setText(content).
                setDuration(duration == 1 ? 2750 : 2000).
                setFrame(3)
                .setGravity(Gravity.TOP, 0, dp2px(context, paddingLine))
                .setAnimations(R.style.toast).setColor(Color.parseColor("#D9FFB21A")).show(context);
    }

    /**
     * Thin wrapper over AlertDialog.Builder whose setters return this for chaining. Only
     * canDisShow keeps the created dialog in alertDialog, so hide dismisses only a dialog shown
     * that way; show() and show(int) keep no reference.
     */
    public static class DialogBuilder {
        private AlertDialog.Builder dialogBuilder;
        AlertDialog alertDialog;

        public DialogBuilder(Context context) {
            dialogBuilder = new AlertDialog.Builder(context);
        }

        public DialogBuilder(Context context, int themeResId) {
            dialogBuilder = new AlertDialog.Builder(context, themeResId);
        }


        public DialogBuilder setTitle(String title) {
            dialogBuilder.setTitle(title);
            return this;
        }

        public DialogBuilder setTitle(int titleId) {
            dialogBuilder.setTitle(titleId);
            return this;
        }

        public DialogBuilder setMessage(String message) {
            dialogBuilder.setMessage(message);
            return this;
        }

        public DialogBuilder setMessage(int messageId) {
            dialogBuilder.setMessage(messageId);
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setNegativeButton(text, listener);
            return this;
        }

        public DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setNegativeButton(text, listener);
            return this;
        }

        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setPositiveButton(text, listener);
            return this;
        }

        public DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setPositiveButton(text, listener);
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialogBuilder.setOnCancelListener(listener);
            return this;
        }

        public DialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
            dialogBuilder.setNeutralButton(text, listener);
            return this;
        }

        public DialogBuilder setItems(String[] items, DialogInterface.OnClickListener listener) {
            dialogBuilder.setItems(items, listener);
            return this;
        }

        public DialogBuilder setCancelable(boolean flag) {
            dialogBuilder.setCancelable(flag);
            return this;
        }

        public DialogBuilder show() {
            AlertDialog show = dialogBuilder.show();
            // Buttons are recoloured after show because they exist only once the dialog is shown;
            // getButton gives null for a button that was never set, so both positive and negative
            // buttons need setting before this call.
            show.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(MyApp.context.getResources().getColor(R.color.text_main));
            show.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(MyApp.context.getResources().getColor(R.color.text_black));
            return this;
        }

        public void canDisShow() {
            // Each call creates a new dialog and replaces alertDialog, so hide dismisses only the
            // most recent one.
            alertDialog = dialogBuilder.create();
            alertDialog.show();

        }

        public void hide() {
            if (alertDialog != null)
                alertDialog.dismiss();
        }

        public DialogBuilder show(int windowType) {
            AlertDialog show1 = dialogBuilder.create();
            // The window type is set between create and show, before the window is added.
            show1.getWindow().setType(windowType);
            show1.show();
            return this;
        }



        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            dialogBuilder.setOnKeyListener(onKeyListener);
            return this;
        }

    }

    /**
     * Takes an Activity so the dialog is built on an Activity context, which an AlertDialog needs
     * to show as a normal window.
     */
    public static DialogBuilder builder(Activity activity) {
        return new DialogBuilder(activity);
    }

    public static DialogBuilder builder(Activity activity, int themeResId) {
        return new DialogBuilder(activity, themeResId);
    }


}
