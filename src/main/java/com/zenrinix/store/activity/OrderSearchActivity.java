/*
 * Shows order results for a search keyword by placing an OrderFragment in fl_control and passing
 * text to it through setKeyword. That happens on three paths: the keyboard search action, the
 * tv_search button, and a delayed call when the screen opens with a keyword extra. img_back closes
 * the screen.
 */
package com.zenrinix.store.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.fragment.OrderFragment;
import com.zenrinix.store.utils.FragmentHelper;
import com.zenrinix.store.widget.DredgeMemberPayWidget;

public class OrderSearchActivity extends BaseActivity implements OrderFragment.MyListener {

  @BindView(R.id.et_search)
  EditText mEtSearch;

  @BindView(R.id.dredge_member_pay)
  public DredgeMemberPayWidget mDredgeMemberPayWidget; // 开通会员支付

  private OrderFragment mOrderFragment;

  @Override
  protected int getLayoutId() {
    return R.layout.a_order_search_list;
  }

  @Override
  protected void initData() {

    // Null or empty when the extra is absent; both cases skip the prefill and the delayed initial
    // search.
    String keyWorld = getIntent().getStringExtra("ORDER_SEARCH_TAG");

    mOrderFragment = new OrderFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentHelper fragmentHelper = new FragmentHelper(fragmentManager, R.id.fl_control);
    fragmentHelper.switchFragment(mOrderFragment);

    if (!TextUtils.isEmpty(keyWorld)) {
      mEtSearch.setText(keyWorld);
      // Puts the cursor after the prefilled text, e.g. at index 5 for a five-character keyword.
      mEtSearch.setSelection(keyWorld.length());
    }

    mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mOrderFragment.setKeyword(mEtSearch.getText().toString());
        }
        // Returning false leaves the action to the default handling even when a search was
        // started.
        return false;
      }
    });

    // The first search waits 300 ms instead of running right after switchFragment. It reads the
    // box at that moment, so it uses whatever text is there then, not necessarily the raw extra.
    mEtSearch.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!TextUtils.isEmpty(keyWorld)) {
          mOrderFragment.setKeyword(mEtSearch.getText().toString());
        }
      }
    }, 300);
  }

  @OnClick({R.id.img_back, R.id.tv_search})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search:
        mOrderFragment.setKeyword(mEtSearch.getText().toString());
        break;
      case R.id.img_back:
        finish();
        break;
    }
  }

  @Override
  public void scroll(int dis) {

  }
}
