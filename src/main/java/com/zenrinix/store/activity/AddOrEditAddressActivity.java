/*
 * Lets the user fill in or change a shipping address and send it to the server through the
 * presenter. initData reads the intent extras: a non-null SHIPPING_ADDRESS bean puts the form in
 * edit mode and prefills it, otherwise the form starts empty for a new address. The region field
 * is filled only by a three-level wheel picker, whose data initJsonData builds once from
 * province.json into name lists and CityBean lists that share the same indices. Save checks the
 * four fields, then sends EDIT_ADDRESS or ADD_ADDRESS. Success sets RESULT_OK and closes the
 * screen; failure shows a toast and keeps the form open.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.AddressBean;
import com.zenrinix.store.bean.CityBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.GetJsonDataUtil;
import com.zenrinix.store.widget.pickerview.OptionsPickerBuilder;
import com.zenrinix.store.widget.pickerview.OptionsPickerView;
import com.zenrinix.store.widget.pickerview.WheelView;
import com.zenrinix.store.widget.pickerview.listener.CustomListener;
import com.zenrinix.store.widget.pickerview.listener.OnOptionsSelectListener;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 添加/编辑收货地址
 */

public class AddOrEditAddressActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_photo)
    EditText mEtPhoto;
    /**
     * Declared as a TextView even though its id says et_location: it is not typed into, but filled
     * by the picker's onOptionsSelect and opened by a click in onClick.
     */
    @BindView(R.id.et_location)
    TextView mEtLocation;
    @BindView(R.id.et_detail_location)
    EditText mEtDetailLocation;
    @BindView(R.id.img_switch_select)
    ImageView mImgSwitchSelect;
    /**
     * Toolbar title taken from the ADD_OR_EDIT_ADDRESS extra; null if the caller did not pass it.
     */
    private String mTitle;
    /**
     * Null means add mode. Non-null means edit mode, and its getAddress_id() is sent with
     * EDIT_ADDRESS at save.
     */
    private AddressBean mAddressBean;
    /**
     * Default-address flag, 0 or 1, sent as a string with the save request. initData starts it
     * from the edited address, the switch click toggles it.
     */
    private int switchIsSelect=0;
    private int addressId;
    /**
     * Kept in a field because the custom submit button's listener, built inside the same builder
     * chain, has to call returnData and dismiss on it.
     */
    private OptionsPickerView mPvOptions;
    /**
     * First wheel level: one name per province, at the same index as city1List.
     */
    private ArrayList<String> city1Items = new ArrayList<>();
    /**
     * Second wheel level: for province i, the names of its cities, at the same indices as
     * city2List.get(i).
     */
    private ArrayList<ArrayList<String>> city2Items = new ArrayList<>();
    /**
     * Third wheel level: for province i and city c, the area names, at the same indices as
     * city3List.get(i).get(c).
     */
    private ArrayList<ArrayList<ArrayList<String>>> city3Items = new ArrayList<>();


    /**
     * CityBean form of the three levels, so onOptionsSelect can turn wheel positions back into
     * getN() values without searching by name.
     */
    private ArrayList<CityBean> city1List = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> city2List = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> city3List = new ArrayList<>();
    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mTitle= intent.getStringExtra("ADD_OR_EDIT_ADDRESS");
        addressId = intent.getIntExtra("ADDRESS_ID", 0);
        // The cast relies on the caller having put an AddressBean as a Serializable extra; its
        // presence alone selects edit mode here and at save.
        mAddressBean = (AddressBean) intent.getSerializableExtra("SHIPPING_ADDRESS");//修改时的地址

        mTvToolbarTitle.setText(mTitle);
        if (mAddressBean!=null){//修改收货地址
            mEtName.setText(mAddressBean.getAddress_realname());
            // Puts the cursor after the prefilled name so typing continues at its end.
            mEtName.setSelection(mAddressBean.getAddress_realname().length());
            mEtPhoto.setText(mAddressBean.getAddress_phone());
            mEtLocation.setText(mAddressBean.getArea_info());
            mEtDetailLocation.setText(mAddressBean.getAddress_detail());
            // Only the exact string "1" marks the address as default. Any other value, including
            // null, leaves the flag at 0 and shows the unselected switch.
            if ("1".equals(mAddressBean.getAddress_is_default())){
                switchIsSelect=1;
                mImgSwitchSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_switch_select));
            }else {
                mImgSwitchSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_switch_unselect));
            }
        }
        //初始化地址数据
        initJsonData();
    }
    /**
     * Parses a JSON array of objects, turning each element into a CityBean with Gson. On any
     * exception it prints the stack trace and returns the entities added so far: an empty list if
     * the text is not an array, or a partial list if a later element fails.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // Only add and edit requests are handled. An IOException gets the network message and
        // anything else the generic one; the activity stays open so the user can save again.
        switch (requestCode){
            case ApiConfig.ADD_ADDRESS://新增地址
            case ApiConfig.EDIT_ADDRESS://修改地址
                if( e instanceof IOException){
                    Common.showToast(activityContext,getString(R.string.IOExceptionPoint));
                }else {
                    Common.showToast(activityContext, getString(R.string.OtherException));
                }

                break;
        }
    }

    @Override
    public void onResponse(int requestCode, Object[] results) {
        switch (requestCode){
            case ApiConfig.ADD_ADDRESS:
            case ApiConfig.EDIT_ADDRESS:
                // RESULT_OK tells the calling list screen to reload its addresses from page 1 in
                // its onActivityResult.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.et_location,R.id.img_switch_select,R.id.tv_save_inf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_switch_select://设置默认
                // Toggles between 0 and 1 and swaps the drawable to match. Nothing is sent to the
                // server until save.
                if (switchIsSelect==0){
                    switchIsSelect=1;
                    mImgSwitchSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_switch_select));
                }else {
                    switchIsSelect=0;
                    mImgSwitchSelect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_switch_unselect));
                }
                break;
            case R.id.tv_save_inf:
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhoto.getText().toString().trim();
                String location = mEtLocation.getText().toString().trim();
                String detailLocation = mEtDetailLocation.getText().toString().trim();

                // Checks run in a fixed order: name, phone, region, then detail. The first empty
                // one shows a toast and returns, so no request is sent. Because each value was
                // trimmed, a field with only spaces also counts as empty.
                if (TextUtils.isEmpty(name)){
                    Common.showToast(activityContext,"收货人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    Common.showToast(activityContext,"收货人电话号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(location)){
                    Common.showToast(activityContext,"收货人地区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(detailLocation)){
                    Common.showToast(activityContext,"收货人详细地址不能为空");
                    return;
                }
                /**
                 * 提交
                 */
                if (mAddressBean!=null){
                    // In edit mode the stored address id goes along with the new values. The
                    // default flag is sent as the string "0" or "1".
                    mPresenter.getData(ApiConfig.EDIT_ADDRESS,name,phone,location,detailLocation,
                                        mAddressBean.getAddress_id(),switchIsSelect+"");
                }else {
                    mPresenter.getData(ApiConfig.ADD_ADDRESS,name,phone,location,detailLocation,switchIsSelect+"");
                }

                break;
            case R.id.et_location:
                // Hides the soft keyboard first so it does not cover the picker that opens next.
                Common.hideKeyboard(AddOrEditAddressActivity.this);
                showPickerView();
                break;
        }
    }

    /**
     * Must run only once per screen, because it appends to the six list fields; a second call
     * would double every wheel. For example, a province with two cities holding 3 and 1 areas adds
     * one name to city1Items, two names to city2Items.get(i), and lists of sizes 3 and 1 to
     * city3Items.get(i).
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String getJson = getJsonDataUtil.getJson(AddOrEditAddressActivity.this, "province.json");
        ArrayList<CityBean> jsonBean = parseData(getJson);//用Gson 转成实体
        // city1List is the parsed list itself, so its indices match city1Items one-to-one.
        city1List=jsonBean;
        for (int i = 0; i < city1List.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<CityBean>> c3ArrayList = new ArrayList<>();//该省的所有地区实体数据

            for (int c = 0; c < jsonBean.get(i).getC().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getC().get(c).getN();
                cityList.add(cityName);//添加城市
                c3ArrayList.add(jsonBean.get(i).getC().get(c).getC());//该城市的所有地区列表

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //该城市对应地区所有数据
                for (int d = 0; d < jsonBean.get(i).getC().get(c).getC().size(); d++) {
                    String AreaName = jsonBean.get(i).getC().get(c).getC().get(d).getN();

                    city_AreaList.add(AreaName);//添加该城市所有地区数据
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加省、城市、地区数据
             */
            city1Items.add(jsonBean.get(i).getN());
            // Stores the province's getC() list directly, so city2List.get(i).get(c) is the same
            // CityBean whose getN() went into city2Items.get(i).get(c).
            city2List.add(jsonBean.get(i).getC());
            city2Items.add(cityList);
            city3List.add(c3ArrayList);
            city3Items.add(Province_AreaList);

        }
    }

    /**
     * Builds a new picker on every click, so the wheels open at their initial positions rather
     * than the last choice.
     */
    private void showPickerView() {// 弹出选择器

        mPvOptions = new OptionsPickerBuilder(AddOrEditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";
                String city = "";
                String area = "";
                // Each level is read only when its list is non-empty, so empty data (for example,
                // when province.json failed to parse) gives empty strings instead of an index
                // exception.
                if(city1List.size()>0){
                    province = city1List.get(options1).getN();
                }
                if(city2List.size()>0){
                    if(city2List.get(options1).size()>0){
                        city = city2List.get(options1).get(options2).getN();
                    }
                }
                if(city3List.size()>0){
                    if(city3List.get(options1).size()>0){
                        if(city3List.get(options1).get(options2).size()>0){
                            area = city3List.get(options1).get(options2).get(options3).getN();
                        }
                    }
                }

                // Parts are joined with single spaces even when some are empty. With province "P",
                // city "C" and no areas the text is "P C ", which becomes "P C" when trimmed at
                // save.
                mEtLocation.setText(province + " " + city + " " + area);
            }
        }).setLayoutRes(R.layout.v_update_user_address, new CustomListener() {
            @Override
            public void customLayout(View view) {
                // The view with id btnCancel is reused to show the picker's title text.
                TextView tvTitle = view.findViewById(R.id.btnCancel);
                tvTitle.setText("选择地址");
                TextView tvSubmit = view.findViewById(R.id.btnSubmit);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the current wheel positions through returnData, which leads to
                        // the onOptionsSelect above, and then closes the picker.
                        mPvOptions.returnData();
                        mPvOptions.dismiss();
                    }
                });
            }
        }).setDividerType(WheelView.DividerType.NULL)
                .setContentTextSize(20)
                .build();
        // Passes the three name levels built by initJsonData. Their indices line up with the
        // CityBean lists, which is what lets onOptionsSelect map positions back to entities.
        mPvOptions.setPicker(city1Items, city2Items, city3Items);//三级选择器
        mPvOptions.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_add_address;
    }
}
