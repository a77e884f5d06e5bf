package timer;

import android.app.Activity;
import android.os.CountDownTimer;

import com.zenrinix.store.activity.OneFoldSeckillActivity;
import com.zenrinix.store.utils.Common;

import java.util.ArrayList;

/**
 * Countdown to the start of the flash sale on OneFoldSeckillActivity: each tick writes the days,
 * hours, minutes and seconds left into its counters, and at the end the goods turn to "抢购中".
 */
public class SeckillCountDownTimer extends CountDownTimer {

    private final OneFoldSeckillActivity mActivity;

    /**
     * @param activity          the OneFoldSeckillActivity whose counters are updated
     * @param millisInFuture    time to the start, in ms
     * @param countDownInterval tick interval, in ms
     */
    public SeckillCountDownTimer(Activity activity, long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        mActivity = (OneFoldSeckillActivity) activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The activity's dateStrings list is reused for every tick: day, hour, minute, second.
        if (mActivity.dateStrings == null) {
            mActivity.dateStrings = new ArrayList<>();
        }
        ArrayList<String> timeList = Common.formatTime(mActivity.dateStrings, millisUntilFinished / 1000);
        mActivity.mTvDays.setText(timeList.get(0));
        mActivity.mTvHours.setText(timeList.get(1));
        mActivity.mTvMinute.setText(timeList.get(2));
        mActivity.mTvSecond.setText(timeList.get(3));
    }

    /**
     * Same display as a goods item that arrives in state 1.
     */
    @Override
    public void onFinish() {
        mActivity.seckillState = 1;
        mActivity.mTvSubscribe.setText("抢购中");
        mActivity.mTvDays.setText("00");
        mActivity.mTvHours.setText("00");
        mActivity.mTvMinute.setText("00");
        mActivity.mTvSecond.setText("00");
    }
}
