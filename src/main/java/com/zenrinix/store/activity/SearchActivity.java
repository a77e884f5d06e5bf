/*
 * Search screen that requests hot search terms on open, shows each term as a tappable chip in a
 * FloatLayoutWidget, and shows the first returned ad image. A search starts from the keyboard's
 * search action, the search button or a chip, and each of these opens SearchResultActivity with
 * the text in SEARCH_TAG. Typed text is sent as entered, while chip text is trimmed first. Tapping
 * the ad image opens the first ad's URL in WebViewActivity.
 */
package com.zenrinix.store.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.HomeBean;
import com.zenrinix.store.bean.HotSearchBean;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.widget.FloatLayoutWidget;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends BaseMvpActivity<RootModel> {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.flat_layout_widget)
    FloatLayoutWidget flatLayoutWidget;

    @BindView(R.id.img_ad)
    ImageView mImgAds;


    /**
     * Only the first ad is shown and used for the click.
     */
    private ArrayList<NativeAdBean> mAd;       //广告





    @Override
    protected int getLayoutId() {
        return R.layout.a_search;
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {

        // Spacing between chips in both directions uses the interval_10 dimension.
        flatLayoutWidget.setChildHorizontalSpacing(getResources().getDimensionPixelOffset(R.dimen.interval_10));
        flatLayoutWidget.setChildVerticalSpacing(getResources().getDimensionPixelOffset(R.dimen.interval_10));

        // Both onResponse and onError call hideLoading, so the indicator clears either way.
        showLoading();
        mPresenter.getData(ApiConfig.HOT_SEARCH_TERMS);

        /***********Edittext 监听回车事件 Begain************/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a search. Returning false leaves the
                // action unconsumed, so default editor handling still runs, and the text is sent
                // untrimmed even when empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("SEARCH_TAG", etSearch.getText().toString());
                    startActivity(intent);
                }
                return false;
            }
        });
        /***********Edittext 监听回车事件 End*************/
    }

    @Override
    public void onError(int requestType, Throwable e) {
        hideLoading();

        // An IOException shows the network message and any other error shows the generic one;
        // other request types show nothing.
        if (requestType == ApiConfig.HOT_SEARCH_TERMS) {
            if (e instanceof IOException) {
                Common.showToast(activityContext, getString(R.string.IOExceptionPoint));
            } else {
                Common.showToast(activityContext, getString(R.string.OtherException));
            }
        }
    }

    @Override
    public void onResponse(int requestType, Object[] result) {
        hideLoading();

        if (requestType == ApiConfig.HOT_SEARCH_TERMS) {
            // result[0] is expected to be a RootBean whose data is a HomeBean holding both the hot
            // words and the ads.
            RootBean rootBean = (RootBean) result[0];
            HomeBean homeBean = (HomeBean) rootBean.getData();
            ArrayList<HotSearchBean> hotList = homeBean.getHot_words();

            // Old chips are removed first so a repeated response does not duplicate them; a null
            // or empty word list leaves the area empty.
            flatLayoutWidget.removeAllViews();
            if (hotList != null && hotList.size() > 0) {
                for (int i = 0; i < hotList.size(); i++) {
                    HotSearchBean bean = hotList.get(i);

                    View view = LayoutInflater.from(this).inflate(R.layout.v_search_hot_terms, null);
                    TextView mTvSearchHotTerms = view.findViewById(R.id.tv_hot_terms);
                    mTvSearchHotTerms.setText(bean.getWord());

                    flatLayoutWidget.addView(view);

                    // All chips share one listener, which reads the text back from the tapped
                    // chip.
                    view.setOnClickListener(onClick);
                }
            }

            mAd = homeBean.getAd();
            // Without ads the image is hidden, and the click case below checks the list again
            // before using it.
            if (mAd != null && mAd.size() > 0) {
                mImgAds.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(this, mAd.get(0).getImage(), mImgAds, 8);

            } else {
                mImgAds.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_search, R.id.img_ad})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The button sends the typed text exactly as it stands, like the keyboard action.
            case R.id.tv_search:
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("SEARCH_TAG", etSearch.getText().toString());
                startActivity(intent);
                break;
            case R.id.img_ad:
                // Does nothing when no ads were loaded.
                if (mAd != null && mAd.size() > 0) {
                    Intent ad_intent = new Intent(this, WebViewActivity.class);
                    ad_intent.putExtra("WEBVIEW_URL", mAd.get(0).getUrl());
                    startActivity(ad_intent);
                }
                break;
        }
    }

    /**
     * Reads the chip's own text view and trims it before starting the search.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TextView tv_search_hot_terms = v.findViewById(R.id.tv_hot_terms);
            String trim = tv_search_hot_terms.getText().toString().trim();

            Intent search_intent = new Intent(SearchActivity.this, SearchResultActivity.class);
            search_intent.putExtra("SEARCH_TAG", trim);
            startActivity(search_intent);
        }
    };
}
