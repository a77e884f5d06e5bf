/*
 * Hosts two `TakeAwayServiceFragment` pages in a `ViewPager2`: type 2 at index 0 and type 1 at
 * index 1. User swiping is turned off, so the page changes only through a "TAKE_OUT" broadcast or
 * `selectTab`. The receiver is registered in `initData` and unregistered in `onDestroy`, which
 * handles page switching.
 */
package com.zenrinix.store.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zenrinix.store.R;
import com.zenrinix.store.adapter.FragmentAdapter;
import com.zenrinix.store.base.BaseMvpFragment;
import com.zenrinix.store.net.RootModel;

import java.util.ArrayList;

public class TakeOutFragment extends BaseMvpFragment<RootModel> {


    @BindView(R.id.view_page2)
    ViewPager2 viewPage2;
    private IntentFilter mIntentFilter;
    private MyBroadcastReceiver mReceiver;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mAdapter;

    public TakeOutFragment() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_take_out;
    }

    /**
     * `type` here is a page index (0 or 1), not a channel type. The switch runs 1000 ms later, and
     * the null check skips it if the view binding has been cleared by then.
     */
    public void selectTab(final int type) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(viewPage2 != null) viewPage2.setCurrentItem(type, false);
            }
        }, 1000);
    }

    @Override
    protected void initData() {

        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("TAKE_OUT");
        mReceiver = new MyBroadcastReceiver();
        // Registered on the activity context, so `onDestroy` must unregister it on that same
        // context.
        activityContext.registerReceiver(mReceiver, mIntentFilter);

        mFragmentList.add(new TakeAwayServiceFragment(2));
        mFragmentList.add(new TakeAwayServiceFragment(1));

        mAdapter = new FragmentAdapter(activityContext, mFragmentList);
        viewPage2.setAdapter(mAdapter);
        // Swiping is off, so pages change only programmatically.
        viewPage2.setUserInputEnabled(false);
        viewPage2.setCurrentItem(0, false);
    }

    @Override
    public void onResponse(int requestCode, Object[] response) {

    }

    @Override
    public void onError(int requestCode, Throwable t) {

    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "TAKE_OUT":
                    // A broadcast without `TAKE_OUT_TYPE` falls back to page 0.
                    int index = intent.getIntExtra("TAKE_OUT_TYPE", 0);
                    viewPage2.setCurrentItem(index, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `initData`.
        activityContext.unregisterReceiver(mReceiver);
    }
}
