/*
 * Wraps one SharedPreferences file, named by DEFAULT_PREFS_NAME and opened in private mode, behind
 * a singleton that is created lazily. Single values are written and read per key, and each read
 * has a default: "" for strings, 0 or a value from the caller for ints, and false for booleans.
 * Lists are turned into a JSON string with Gson and stored under a tag. They are read back by
 * parsing that string with a Type that names the element class, and the typed pairs for the
 * ConfigListBean nested types do the same with a fixed type token. Every method reopens the
 * preferences from the Context it is given, so the only state kept between calls is the instance
 * itself.
 */
package com.zenrinix.store.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrinix.store.bean.ConfigListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharePersistent
{
    /**
     * Set by the first getInstance call and returned unchanged on every later call.
     */
    private static SharePersistent instance;

    public static SharePersistent getInstance()
    {

        if (instance == null)
        {

            instance = new SharePersistent();

        }
        return instance;

    }

    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private SharePersistent()
    {

    }

    // 默认存储的名字
    public static final String DEFAULT_PREFS_NAME = "zenrinix";

    /**
     * sp删除一个信息
     * @param mContext
     * @param key
     */
    public void deletePerference(Context mContext, String key)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        // Removing a key that is not there leaves the file as it was.
        editor.remove(key);
        // apply queues the disk write and returns before it finishes; readers in this process see
        // the change at once.
        editor.apply();
    }
    /**
     * sp存储一个信息
     * @param mContext
     * @param key
     * @param value 需要存储的值
     */
    public void savePerference(Context mContext, String key, String value)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        // The key now holds a String, so it must be read back with getPerference, because
        // SharedPreferences throws ClassCastException when a key is read as another type.
        editor.putString(key, value);
        editor.apply();

    }
    public void saveInt(Context mContext, String key, int value)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.putInt(key, value);
        editor.apply();

    }
    /**
     * sp取得一个信息
     * @param mContext
     * @param key
     * @return
     */
    public String getPerference(Context mContext, String key)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);

        // An absent key returns the "" default, which cannot be told apart from a stored empty
        // string.
        return mSp.getString(key, "");
    }
    public int getInt(Context mContext, String key)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);

        // An absent key returns 0; use the overload below when 0 is a real stored value that must
        // be told apart from "missing".
        return mSp.getInt(key, 0);
    }
    public int getInt(Context mContext, String key,int def)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);

        // def is returned only when the key is absent, for example getInt(ctx, "count", -1) gives
        // -1 before anything has been saved.
        return mSp.getInt(key, def);
    }

    public void saveBoolean(Context mContext, String key, boolean value)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }
    public boolean getBoolean(Context mContext, String key)
    {
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);

        // An absent key reads as false, the same as a stored false.
        return mSp.getBoolean(key, false);
    }
    /**
     * 保存List
     * @param tag
     * @param datalist
     */
    public <T> void saveList(Context mContext, String tag, List<T> datalist) {
        // A null or empty list returns at once without touching the store, so any list saved
        // earlier under the tag stays as it was.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        // commit writes synchronously, unlike the apply used by the single-value setters, so the
        // JSON is on disk when this method returns.
        editor.commit();

    }
    /**
     * 获取List
     * @param tag
     * @param clazz the element type, which the stored json alone does not tell
     * @return
     */
    public <T> ArrayList<T> getList(Context mContext, String tag, Class<T> clazz) {
        ArrayList<T> datalist=new ArrayList<T>();
        SharedPreferences sp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, "");
        // Builds ArrayList<clazz> at run time because erasure leaves T unknown; with clazz String
        // the type is ArrayList<String>, so Gson creates elements of that class instead of generic
        // maps.
        Type type =  TypeToken.getParameterized(ArrayList.class, clazz).getType();
        Gson gson = new Gson();
        // If nothing was saved under the tag, strJson is empty and Gson returns null, so the
        // caller gets null and not the empty list created above.
        datalist=gson.fromJson(strJson,type);
        return datalist;

    }
    /**
     * Same rules as saveList: an empty or null list is skipped and the write is committed
     * synchronously.
     */
    public void saveOneFoldList(Context mContext, String tag, List<ConfigListBean.OneFoldDateBean> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();

    }
    public ArrayList<ConfigListBean.OneFoldDateBean> getOneFoldList(Context mContext, String tag) {
        ArrayList<ConfigListBean.OneFoldDateBean> datalist=new ArrayList<ConfigListBean.OneFoldDateBean>();
        SharedPreferences sp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, "");
        // The anonymous TypeToken subclass captures the full generic type at compile time; it is
        // the fixed-type form of getParameterized in getList.
        Type type = new TypeToken<ArrayList<ConfigListBean.OneFoldDateBean>>() {}.getType();
        Gson gson = new Gson();
        // Returns null when the tag has never been saved, just as getList does.
        datalist=gson.fromJson(strJson,type);
        return datalist;

    }
    /**
     * Stores OneYuanDateBean lists as JSON under the same early-return and commit rules as
     * saveList.
     */
    public void saveOneYuanList(Context mContext, String tag, List<ConfigListBean.OneYuanDateBean> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();

    }
    public ArrayList<ConfigListBean.OneYuanDateBean> getOneYuanList(Context mContext, String tag) {
        ArrayList<ConfigListBean.OneYuanDateBean> datalist=new ArrayList<ConfigListBean.OneYuanDateBean>();
        SharedPreferences sp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, "");
        // Fixes the element type to OneYuanDateBean so that Gson builds beans and not maps.
        Type type = new TypeToken<ArrayList<ConfigListBean.OneYuanDateBean>>() {}.getType();
        Gson gson = new Gson();
        datalist=gson.fromJson(strJson,type);
        return datalist;

    }

    /**
     * Stores OneYuanBannerBean lists as JSON; a null or empty list leaves the tag unchanged.
     */
    public void saveOneYuanBannerList(Context mContext, String tag, List<ConfigListBean.OneYuanBannerBean> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();

    }
    public ArrayList<ConfigListBean.OneYuanBannerBean> getOneYuanBannerList(Context mContext, String tag) {
        ArrayList<ConfigListBean.OneYuanBannerBean> datalist=new ArrayList<ConfigListBean.OneYuanBannerBean>();
        SharedPreferences sp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, "");
        Type type = new TypeToken<ArrayList<ConfigListBean.OneYuanBannerBean>>() {}.getType();
        Gson gson = new Gson();
        // Gives null when the tag is absent.
        datalist=gson.fromJson(strJson,type);
        return datalist;

    }


    /**
     * Stores PunctualitySeckillDate lists as JSON with a synchronous commit; a null or empty list
     * is skipped.
     */
    public void savePunctualitySeckillList(Context mContext, String tag, List<ConfigListBean.PunctualitySeckillDate> datalist) {
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        SharedPreferences mSp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();

    }
    public ArrayList<ConfigListBean.PunctualitySeckillDate> getPunctualitySeckillList(Context mContext, String tag) {
        ArrayList<ConfigListBean.PunctualitySeckillDate> datalist=new ArrayList<ConfigListBean.PunctualitySeckillDate>();
        SharedPreferences sp = mContext.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        String strJson = sp.getString(tag, "");
        Type type = new TypeToken<ArrayList<ConfigListBean.PunctualitySeckillDate>>() {}.getType();
        Gson gson = new Gson();
        // Gives null when the tag is absent, otherwise a new list parsed from the stored JSON.
        datalist=gson.fromJson(strJson,type);
        return datalist;

    }

}
