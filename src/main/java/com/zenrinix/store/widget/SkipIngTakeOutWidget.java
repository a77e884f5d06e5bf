/*
 * Shows a notice shown before the app hands off to a takeout platform. The constructor wires the
 * close icon to an optional listener. setData styles one phrase of the content text as an
 * underlined, colored span, then sets the platform label, the redirect text and the icon by type.
 */
package com.zenrinix.store.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.net.NetConfig;
import com.zenrinix.store.utils.Common;

public class SkipIngTakeOutWidget extends FrameLayout {
    public SkipIngTakeOutWidget(@NonNull Context context) {
        this(context, null);
    }

    public SkipIngTakeOutWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView mTvPlatform;
    private TextView mTvContent;
    private ImageView imgPlatform;
    private TextView tvSkipPlatform;

    public SkipIngTakeOutWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View inflate = LayoutInflater.from(context).inflate(R.layout.v_skip_take_out, this, false);
        addView(inflate);
        mTvPlatform = inflate.findViewById(R.id.tv_platform);
        mTvContent = inflate.findViewById(R.id.tv_content);
        tvSkipPlatform = inflate.findViewById(R.id.tv_skip_platform);
        imgPlatform = inflate.findViewById(R.id.img_platform);
        imgClose = inflate.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseListener != null) {
                    mOnCloseListener.onClick();
                }
            }
        });
    }

    private ImageView imgClose;

    /**
     * Only types 1 and 2 change the platform views. Any other type keeps the text and icon the
     * layout already has. The context is needed for the span color and the icons.
     */
    public void setData(BaseActivity activityContext, int type) {
        try {
            // The text is read back from the view each time. toString drops any earlier span, so
            // calling this again rebuilds the span instead of stacking a second one.
            String content=mTvContent.getText().toString();
            SpannableString ss=new SpannableString(content);
            // The span only covers the phrase "整点买领取的红包". If that phrase is missing, the text
            // is set again without any style.
            int start=content.indexOf("整点买领取的红包");
            if(start>=0){
                ss.setSpan(new URLSpan(NetConfig.SERVICE_AGREEMENT) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(activityContext,R.color.text_main));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                },start,start+8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(ss);
            // LinkMovementMethod lets the span receive taps. Its onClick is empty, so a tap
            // changes nothing.
            mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            // A failure here is only logged. The platform views below are still set.
            Common.showLog(e.getMessage());
        }
        if (type == 1) {//饿了么
            mTvPlatform.setText("即将进入饿了么外卖领券");
            tvSkipPlatform.setText("正在前往饿了么");
            // The icon is taken from the activity's resources.
            imgPlatform.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_belm));
        } else if (type == 2) {//美团
            mTvPlatform.setText("即将进入美团外卖领券");
            tvSkipPlatform.setText("正在前往美团");
            imgPlatform.setImageDrawable(activityContext.getResources().getDrawable(R.mipmap.icon_take_away_bmt));
        }
    }

    private OnCloseListener mOnCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        mOnCloseListener = onCloseListener;
    }

    public interface OnCloseListener {
        void onClick();
    }
}
