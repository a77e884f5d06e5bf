/*
 * Shows the invite-family page. On start it requests INVITE_FAMILY, fills the title, text and
 * image from the reply, and builds a row of three slots in mLlInviteControl: invited relatives
 * come first and invite tiles fill the rest. Tapping an invite tile or the invite button shares
 * the page's web link through WeChat, using the share info from that reply, and logs an analytics
 * event. Loading is shown before each request and hidden on any reply or error. A failed page
 * request reveals errorLayout, whose refresh repeats the request. Pulse animations started for
 * invite tiles are collected so onDestroy can cancel them.
 */
package com.zenrinix.store.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseMvpActivity;
import com.zenrinix.store.bean.CommonBean;
import com.zenrinix.store.bean.IntroduceInfoBean;
import com.zenrinix.store.bean.RootBean;
import com.zenrinix.store.bean.ShareBean;
import com.zenrinix.store.net.ApiConfig;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.net.RootModel;
import com.zenrinix.store.sdk.WeChatHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;
import com.zenrinix.store.widget.NetworkErrorWidget;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InviteBecameMemberActivity extends BaseMvpActivity<RootModel> {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.network_error)
    NetworkErrorWidget errorLayout;
    @BindView(R.id.tv_text1)
    TextView mTvText1;
    @BindView(R.id.tv_text2)
    TextView mTvText2;
    @BindView(R.id.tv_text3)
    TextView mTvText3;
    @BindView(R.id.img_invite)
    ImageView mImgInvite;
    @BindView(R.id.ll_invite_control)
    LinearLayout mLlInviteControl;

    /**
     * Set from the INVITE_FAMILY reply and null until that reply arrives, which is why the invite
     * button checks it.
     */
    private ShareBean mShare_info;

    /**
     * WeChat API handle created in initData and passed to every share call.
     */
    private IWXAPI mWxapi;

    /**
     * Each set repeats forever, so it must be kept here for onDestroy to stop; without it the
     * animators would keep running after the page closes.
     */
    private final ArrayList<AnimatorSet> mAnimSets = new ArrayList<>();


    @Override
    protected RootModel getModel() {
        return new RootModel();
    }

    @Override
    protected void initData() {

        mWxapi = WeChatHelper.getWXAPI(activityContext, "YOUR_WECHAT_APP_ID");

        tvToolbarTitle.setText("邀请家人免费成为VIP");
        // When HOME_TASK_TAG is true, an extra request 73 is sent after the page request.
        boolean isPayTask = getIntent().getBooleanExtra("HOME_TASK_TAG", false);
        // Loading is shown before the request so onResponse or onError can hide it.
        showLoading();
        mPresenter.getData(ApiConfig.INVITE_FAMILY);
        // Retry path: hides the error view and sends the same page request again.
        errorLayout.setOnRefreshClick(new NetworkErrorWidget.onRefreshClick() {
            @Override
            public void onClick() {
                errorLayout.setVisibility(View.GONE);
                showLoading();
                mPresenter.getData(ApiConfig.INVITE_FAMILY);
            }
        });
        if (isPayTask) {
            // Sends 1 and the current time in milliseconds, cast to int, as the request arguments.
            int milliseconds = (int) System.currentTimeMillis();
            mPresenter.getData(ApiConfig.TASK_WALL_TASK_TIMESTAMP, 1, milliseconds);
        }

    }


    @Override
    public void onError(int id, Throwable error) {
        hideLoading();
        // Only a failed page request shows errorLayout; a failed task request just hides loading.
        if (id == ApiConfig.INVITE_FAMILY) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(int id, Object[] args) {
        hideLoading();
        // Every reply, including the task request's, is read as a RootBean from args[0], but only
        // the page reply is used below.
        RootBean rootBean = (RootBean) args[0];
        if (id == ApiConfig.INVITE_FAMILY) {
            CommonBean commonBean = (CommonBean) rootBean.getData();
            // On status "-1" the reply's message is toasted and nothing else on the page is
            // filled.
            if (TextUtils.equals("-1", rootBean.getStatus())) {
                Common.showToast(activityContext, commonBean.getMessage());
                return;
            }
            // Assumes the reply carries introduce_info; its title, content and image fill the
            // header.
            IntroduceInfoBean introduce_info = commonBean.getIntroduce_info();
            ArrayList<IntroduceInfoBean> invitee_list = commonBean.getInvitee_list();
            mShare_info = commonBean.getShare_info();

            mTvText1.setText(introduce_info.getTitle());
            mTvText2.setText(introduce_info.getContent());

            ImageLoader.loadImage(this,introduce_info.getImage(),mImgInvite);
            mTvText3.setText(commonBean.getInviter_desc());

            // Always builds exactly three slots: slot i shows invitee i if one exists, else an
            // invite tile. For example, with two invitees slots 0 and 1 show their mobiles and
            // slot 2 is an invite tile; with four or more, only the first three invitees are
            // shown.
            for (int i = 0; i < 3; i++) {

                // A null or empty list takes the outer else branch, giving three invite tiles.
                if (invitee_list != null && invitee_list.size() > 0) {
                    if (i <= invitee_list.size() - 1) {
                        View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style1, null);
                        // Zero width with weight 1 makes the three slots share the row width
                        // equally.
                        LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                        myLayoutParams.gravity = Gravity.CENTER;
                        inflate.setLayoutParams(myLayoutParams);
                        TextView tvNumberEnd = inflate.findViewById(R.id.tv_number_end);
                        TextView tv_invite_state = inflate.findViewById(R.id.tv_invite_state);
                        TextView tv_style1 = inflate.findViewById(R.id.tv_style1);
                        LinearLayout ll_style1 = inflate.findViewById(R.id.ll_style1);
                        tv_style1.setTextSize(12);
                        tvNumberEnd.setTextSize(12);
                        tv_invite_state.setTextSize(14);

                        // The inner circle is resized to 48 dp square, converted to pixels for
                        // this screen.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_style1.getLayoutParams();
                        layoutParams.height = Common.dp2px(activityContext,48);
                        layoutParams.width = Common.dp2px(activityContext,48);

                        ll_style1.setLayoutParams(layoutParams);

                        tvNumberEnd.setText(invitee_list.get(i).getInvitee_mobile());
                        tv_invite_state.setText("亲友");
                        // Slots are appended in loop order, so mLlInviteControl gains one child
                        // per pass.
                        mLlInviteControl.addView(inflate);
                    } else {
                        View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style2, null);
                        View viewBg = inflate.findViewById(R.id.view_bg);
                        // Only the first empty slot pulses: with one invitee that is slot 1 while
                        // slot 2 stays still, and with two it is slot 2, the only tile.
                        if (invitee_list.size() == 1) {
                            if (i == 1) {
                                setViewBgAnim(viewBg);
                            }
                        } else if (invitee_list.size() == 2) {
                            setViewBgAnim(viewBg);
                        }

                        LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                        myLayoutParams.gravity = Gravity.CENTER;
                        inflate.setLayoutParams(myLayoutParams);

                        TextView tv_to_invite = inflate.findViewById(R.id.tv_to_invite);
                        tv_to_invite.setTextSize(14);
                        FrameLayout fl_style2 = inflate.findViewById(R.id.fl_style2);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_style2.getLayoutParams();
                        layoutParams.height = Common.dp2px(activityContext,48);
                        layoutParams.width = Common.dp2px(activityContext,48);
                        fl_style2.setLayoutParams(layoutParams);


                        // A tile shares the same link as the invite button and logs the same
                        // event, but shares first and logs second.
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WeChatHelper.WeChatShareWebUrl(activityContext,mWxapi,mShare_info.getUrl(),mShare_info.getTitle(),mShare_info.getContent(),mShare_info.getImage(),0);
                                // A failure while logging the event is printed and ignored.
                                try {
                                    Map<String, Object> maps = new HashMap<>();
                                    maps.put("seckill_type", "全家福");
                                    MobclickAgent.onEventObject(activityContext, "seckill_share", maps);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        mLlInviteControl.addView(inflate);
                    }
                } else {
                    View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_invite_style2, null);
                    View viewBg = inflate.findViewById(R.id.view_bg);
                    if (i == 0) {
                        setViewBgAnim(viewBg);
                    }
                    LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                    myLayoutParams.gravity = Gravity.CENTER;
                    inflate.setLayoutParams(myLayoutParams);

                    TextView tv_to_invite = inflate.findViewById(R.id.tv_to_invite);
                    tv_to_invite.setTextSize(14);
                    FrameLayout fl_style2 = inflate.findViewById(R.id.fl_style2);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_style2.getLayoutParams();
                    layoutParams.height = Common.dp2px(activityContext,48);
                    layoutParams.width = Common.dp2px(activityContext,48);
                    fl_style2.setLayoutParams(layoutParams);



                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WeChatHelper.WeChatShareWebUrl(activityContext,mWxapi,mShare_info.getUrl(),mShare_info.getTitle(),mShare_info.getContent(),mShare_info.getImage(),0);
                            try {
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("seckill_type", "全家福");
                                MobclickAgent.onEventObject(activityContext, "seckill_share", maps);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                    mLlInviteControl.addView(inflate);
                }
            }
        }

    }

    /**
     * Pulses viewBg from transparent and zero size up to full, every 2 s, forever. The repeat
     * count is set on each animator because AnimatorSet has no repeat of its own. The animation
     * is cancelled in onDestroy.
     */
    public void setViewBgAnim(View viewBg) {
        // The alpha and both scale animators play together over 2000 ms with deceleration, so each
        // cycle grows fast at first and slows toward full size.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator noAnim = ObjectAnimator.ofFloat(viewBg, "alpha", 0, 1);
        ObjectAnimator noAnim1 = ObjectAnimator.ofFloat(viewBg, "scaleX", 0, 1);
        ObjectAnimator noAnim2 = ObjectAnimator.ofFloat(viewBg, "scaleY", 0, 1);
        noAnim1.setRepeatCount(ObjectAnimator.INFINITE);
        noAnim2.setRepeatCount(ObjectAnimator.INFINITE);
        noAnim.setRepeatCount(ObjectAnimator.INFINITE);
        set.playTogether(noAnim, noAnim1, noAnim2);
        set.setDuration(2000);
        set.setInterpolator(new DecelerateInterpolator());
        mAnimSets.add(set);
        set.start();
    }

    @Override
    protected void onDestroy() {
        // Stops each set and empties the list before the base class tears down.
        for (AnimatorSet set : mAnimSets) {
            set.cancel();
        }
        mAnimSets.clear();
        super.onDestroy();
    }


    /**
     * Handles the back arrow, the invite button and the rules link, told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_invite_button, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_invite_button:

                // The event is logged even when share info has not arrived yet; any logging
                // exception is printed so the share step still runs.
                try {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("seckill_type", "全家福");
                    MobclickAgent.onEventObject(activityContext, "seckill_share", maps);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Sharing is skipped until the page reply has supplied share info.
                if (mShare_info != null) {
                    WeChatHelper.WeChatShareWebUrl(activityContext,mWxapi,mShare_info.getUrl(),mShare_info.getTitle(),mShare_info.getContent(),mShare_info.getImage(),0);
                }
                break;
            case R.id.tv_rule:
                // Opens the rules page in WebViewActivity, passing its address under WEBVIEW_URL.
                Intent intent = new Intent(activityContext, WebViewActivity.class);
                intent.putExtra("WEBVIEW_URL", NetConfig.INVITE_BECAME_MEMBER);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_invite_became_member;
    }
}
