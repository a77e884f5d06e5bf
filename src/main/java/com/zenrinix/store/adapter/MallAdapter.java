/*
 * Turns a list of ads into rows of a mall RecyclerView with four layouts. setData sorts the ads by
 * numeric type code into two parallel lists: typeList holds each row's view type and itemList
 * holds the ad's value. getItemViewType and getItemCount read these two lists. onBindViewHolder
 * reads each value as a list of NativeAdBean, loads one image per slot and makes each slot open
 * its bean's platform id and url through TripartiteStoreHelper. One style can also copy that url
 * to the clipboard.
 */
package com.zenrinix.store.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;
import com.zenrinix.store.base.BaseActivity;
import com.zenrinix.store.bean.CommonAdsBean;
import com.zenrinix.store.bean.NativeAdBean;
import com.zenrinix.store.sdk.TripartiteStoreHelper;
import com.zenrinix.store.utils.Common;
import com.zenrinix.store.utils.ImageLoader;

import java.util.ArrayList;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants passed to RecyclerView; setData decides which ad type code maps to which
     * constant.
     */
    public static final int TYPE_IMAGE_STYLE1 = 1;
    public static final int TYPE_SECOND_STYLE2 =2;
    public static final int TYPE_SECOND_STYLE3 = 3;
    public static final int TYPE_SECOND_STYLE4 = 4;
    private BaseActivity activityContext;
    /**
     * Runs parallel to itemList: entry i is row i's view type, because getItemViewType indexes
     * this list while getItemCount counts itemList.
     */
    public ArrayList<Integer>typeList=new ArrayList<>();
    /**
     * Stores each ad's value as Object; onBindViewHolder casts it back to a list of NativeAdBean
     * for every view type.
     */
    public ArrayList<Object>itemList=new ArrayList<>();


    public MallAdapter(BaseActivity activity) {
        activityContext=activity;
    }
    /**
     * Rebuilds both lists from empty and adds to them in step, so index i of each list describes
     * the same row.
     */
    public void setData(ArrayList<CommonAdsBean.AdsBean>list){
        typeList.clear();
        itemList.clear();
        for (int i = 0; i <list.size() ; i++) {
            CommonAdsBean.AdsBean adsBean = list.get(i);
          // 201 becomes TYPE_SECOND_STYLE2, 203 TYPE_SECOND_STYLE3, 204 TYPE_IMAGE_STYLE1 and 205
          // TYPE_SECOND_STYLE4; any other code adds nothing. Codes [204, 999, 201] give types [1,
          // 2] with the values of the first and third ads, so a row's position can differ from its
          // ad's index in the input.
          if (adsBean.getType()==201){
              typeList.add(TYPE_SECOND_STYLE2);
              itemList.add(adsBean.getValue());
          }else if (adsBean.getType()==203){
              typeList.add(TYPE_SECOND_STYLE3);
              itemList.add(adsBean.getValue());
          }else if (adsBean.getType()==204){
              typeList.add(TYPE_IMAGE_STYLE1);
              itemList.add(adsBean.getValue());
          }else if (adsBean.getType()==205){
              typeList.add(TYPE_SECOND_STYLE4);
              itemList.add(adsBean.getValue());
          }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // TYPE_IMAGE_STYLE1 inflates item_mall_second_style1 for ImageOneViewHolder,
       // TYPE_SECOND_STYLE2 item_mall_image_two for ImageTwoViewHolder, TYPE_SECOND_STYLE3
       // item_mall_image_four for ImageFourViewHolder, and TYPE_SECOND_STYLE4
       // item_mall_second_style3 for SecondMalStyle3ViewHolder; the casts in onBindViewHolder rely
       // on this pairing.
       if (viewType==TYPE_IMAGE_STYLE1){
           View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_second_style1, parent, false);
           return new ImageOneViewHolder(inflate);
       }else if(viewType==TYPE_SECOND_STYLE2){
           View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_image_two, parent, false);
           return new ImageTwoViewHolder(inflate);
       }else if (viewType==TYPE_SECOND_STYLE3){
           View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_image_four, parent, false);
           return new ImageFourViewHolder(inflate);
       }else if (viewType==TYPE_SECOND_STYLE4){
           View inflate = LayoutInflater.from(activityContext).inflate(R.layout.item_mall_second_style3, parent, false);
           return new SecondMalStyle3ViewHolder(inflate);
       }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the same view type that created the holder, so each cast below matches the
        // holder class built for that type.
        if (getItemViewType(position)==TYPE_IMAGE_STYLE1){
            // Only the first bean is used, so the list must hold at least one or get(0) throws
            // IndexOutOfBoundsException.
            ArrayList<NativeAdBean> nativeAdBeans = (ArrayList<NativeAdBean>) itemList.get(position);
            ImageOneViewHolder imageOneViewHolder = (ImageOneViewHolder) holder;
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(0).getImage(),imageOneViewHolder.imgOne,8);
            // Listeners are replaced on every bind, so a recycled holder always opens the beans of
            // the row it now shows.
            imageOneViewHolder.imgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(0).getPlatform_id(),nativeAdBeans.get(0).getUrl());
                }
            });
        }else if (getItemViewType(position)==TYPE_SECOND_STYLE2){
            // Needs at least two beans: index 0 fills and opens the left image, index 1 the right
            // one.
            ArrayList<NativeAdBean> nativeAdBeans = (ArrayList<NativeAdBean>) itemList.get(position);
            ImageTwoViewHolder imageTwoViewHolder = (ImageTwoViewHolder) holder;
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(0).getImage(),imageTwoViewHolder.mImgLeft,8);
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(1).getImage(),imageTwoViewHolder.mImgRight,8);
            imageTwoViewHolder.mImgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(0).getPlatform_id(),nativeAdBeans.get(0).getUrl());
                }
            });
            imageTwoViewHolder.mImgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(1).getPlatform_id(),nativeAdBeans.get(1).getUrl());

                }
            });
        }else if (getItemViewType(position)==TYPE_SECOND_STYLE3){
            // Needs at least four beans, which map in order to images one to four; each image
            // opens its own bean's platform id and url.
            ArrayList<NativeAdBean> nativeAdBeans = (ArrayList<NativeAdBean>) itemList.get(position);
            ImageFourViewHolder imageFourViewHolder = (ImageFourViewHolder) holder;
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(0).getImage(),imageFourViewHolder.mImgOne,8);
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(1).getImage(),imageFourViewHolder.mImgTwo,8);
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(2).getImage(),imageFourViewHolder.mImgThree,8);
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(3).getImage(),imageFourViewHolder.mImgFour,8);
            imageFourViewHolder.mImgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(0).getPlatform_id(),nativeAdBeans.get(0).getUrl());
                }
            });
            imageFourViewHolder.mImgTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(1).getPlatform_id(),nativeAdBeans.get(1).getUrl());
                }
            });
            imageFourViewHolder.mImgThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(2).getPlatform_id(),nativeAdBeans.get(2).getUrl());
                }
            });
            imageFourViewHolder.mImgFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper.getTripartiteStoreHelper().openStop(activityContext,nativeAdBeans.get(3).getPlatform_id(),nativeAdBeans.get(3).getUrl());
                }
            });
        }else if (getItemViewType(position)==TYPE_SECOND_STYLE4){
            // Only the first bean is read: it gives the image, the target that a tap on tv_into
            // opens, and the url that tv_copy_link copies.
            ArrayList<NativeAdBean> nativeAdBeans = (ArrayList<NativeAdBean>) itemList.get(position);
            SecondMalStyle3ViewHolder secondMalStyle3ViewHolder = (SecondMalStyle3ViewHolder) holder;
            ImageLoader.loadImage(activityContext,nativeAdBeans.get(0).getImage(),secondMalStyle3ViewHolder.mImgActivity,8);
            secondMalStyle3ViewHolder.mInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TripartiteStoreHelper tripartiteStoreHelper = TripartiteStoreHelper.getTripartiteStoreHelper();
                    tripartiteStoreHelper.openStop(activityContext, nativeAdBeans.get(0).getPlatform_id(), nativeAdBeans.get(0).getUrl());
                }
            });
            secondMalStyle3ViewHolder.mTvCopyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the bean's url on the primary clip as plain text under the label
                    // "Label", replacing what the clipboard held, then shows a toast.
                    ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", nativeAdBeans.get(0).getUrl());
                    clipboard.setPrimaryClip(clip);
                    Common.showToast(activityContext,"复制成功",0);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts itemList; getItemViewType reads typeList at the same positions, which is why
        // setData fills the two lists in step.
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes the stored Integer; a position past the end of typeList throws
        // IndexOutOfBoundsException.
        return typeList.get(position);
    }

    /**
     * Holder for TYPE_IMAGE_STYLE1 rows; ButterKnife.bind fills imgOne from the inflated row.
     */
    public class ImageOneViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_one)
        ImageView imgOne;
        public ImageOneViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for TYPE_SECOND_STYLE2 rows; ButterKnife.bind fills the left and right images from
     * the row.
     */
    public class ImageTwoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_left)
        ImageView mImgLeft;
        @BindView(R.id.img_right)
        ImageView mImgRight;

        public ImageTwoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for TYPE_SECOND_STYLE3 rows; its four images are filled from beans 0 to 3 in order.
     */
    public class ImageFourViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_one)
        ImageView mImgOne;
        @BindView(R.id.img_two)
        ImageView mImgTwo;
        @BindView(R.id.img_three)
        ImageView mImgThree;
        @BindView(R.id.img_four)
        ImageView mImgFour;
        public ImageFourViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder created for TYPE_SECOND_STYLE4 rows, with the activity image plus the tv_into and
     * tv_copy_link text views.
     */
    public class SecondMalStyle3ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_activity)
        ImageView mImgActivity;
        @BindView(R.id.tv_into)
        TextView mInto;
        @BindView(R.id.tv_copy_link)
        TextView mTvCopyLink;
        public SecondMalStyle3ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
