/*
 * First-run guide screen with three pages in a ViewPager, dot indicators, a skip view and an enter
 * view on the last page. Both the skip and enter views store IS_SHOW_GUIDE and open MainActivity.
 * On start it sends an IS_NEW_UPLOAD_USER request unless IS_NEW_USER is already stored as true. A
 * non-failure reply stores that flag, and onDestroy stores it too. The status bar is made
 * transparent and switched to light mode through StatusBarUtil.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.MainActivity;
import com.zenrinix.store.R;
import com.zenrinix.store.adapter.GuideAdapter;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.SharePersistent;
import com.zenrinix.store.utils.StatusBarUtil;

import java.util.ArrayList;

public class GuideActivity extends BaseMvpActivity<RootModel>{

    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.img_point_one)
    ImageView imgPointOne;
    @BindView(R.id.img_point_two)
    ImageView imgPointTwo;
    @BindView(R.id.img_point_three)
    ImageView imgPointThree;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    /**
     * Holds the three inflated pages in display order. The adapter receives this list, so page
     * indexes 0 to 2 follow the order of the add calls.
     */
    private ArrayList<View> list;
    private View guideOneView;
    private View guideTwoView;
    private View guideThreeView;
    private GuideAdapter adapter;

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected boolean fitSystemWindow() {
        return false;
    }

    @Override
    protected void initStatusBarColor() {
        // Below API 23 the status bar color is left as it is; a color of 0 is fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_guide;
    }

    @Override
    protected void initData() {
        StatusBarUtil.StatusBarLightMode(this);
        list=new ArrayList<>();
        guideOneView = View.inflate(this, R.layout.v_guide_one, null);
        guideTwoView = View.inflate(this, R.layout.v_guide_two, null);
        guideThreeView= View.inflate(this, R.layout.v_guide_three, null);
        list.add(guideOneView);
        list.add(guideTwoView);
        list.add(guideThreeView);
        adapter=new GuideAdapter(list);
        viewPage.setAdapter(adapter);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 and 1 show the dot row and highlight their own dot. The last page hides
                // the dots and shows the enter view. For example, swiping from page 2 back to page
                // 1 hides the enter view again and highlights the second dot.
                switch (position){
                    case 0:
                        tvExperience.setVisibility(View.GONE);
                        llPoint.setVisibility(View.VISIBLE);
                        setPointImg(true,false,false);
                        break;
                    case 1:
                        tvExperience.setVisibility(View.GONE);
                        llPoint.setVisibility(View.VISIBLE);
                        setPointImg(false,true,false);
                        break;
                    case 2:
                        tvExperience.setVisibility(View.VISIBLE);
                        llPoint.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request is sent only while IS_NEW_USER is not stored as true.
        if (!SharePersistent.getInstance().getBoolean(GuideActivity.this,"IS_NEW_USER")){
            mPresenter.getData(ApiConfig.IS_NEW_UPLOAD_USER);
        }

    }

    @OnClick({R.id.tv_experience, R.id.tv_jump})
    public void onClick(View view) {
        // Skip and enter behave the same way: mark the guide as shown, open MainActivity and
        // finish this screen so it leaves the back stack.
        switch (view.getId()) {
            case R.id.tv_jump:
            case R.id.tv_experience:
                SharePersistent.getInstance().saveBoolean(this, "IS_SHOW_GUIDE", true);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Each of the first two dots gets the selected drawable when its flag is true and the
     * unselected drawable otherwise.
     */
    private void setPointImg(boolean isSelectOne,boolean isSelctTwo,boolean isSelectThree){
        if(isSelectOne){
            imgPointOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_guide_select));
        }else{
            imgPointOne.setImageDrawable(getResources().getDrawable(R.mipmap.icon_guide_unselect));
        }
        if(isSelctTwo){
            imgPointTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_guide_select));
        }else{
            imgPointTwo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_guide_unselect));
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {

    }

    @Override
    public void onResponse(int requestCode, Object[] responseResult) {
        RootBean loginBean = (RootBean) responseResult[0];
        if (requestCode == ApiConfig.IS_NEW_UPLOAD_USER) {
            // A "-1" status returns without storing the flag here; any other status stores
            // IS_NEW_USER as true.
            if (TextUtils.equals(loginBean.getStatus(), "-1")) {
                return;
            }else{
                SharePersistent.getInstance().saveBoolean(this,"IS_NEW_USER",true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores IS_NEW_USER as true whenever the screen is destroyed, whatever the server
        // replied.
        SharePersistent.getInstance().saveBoolean(this,"IS_NEW_USER",true);
    }
}
