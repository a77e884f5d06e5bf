/*
 * Base RecyclerView adapter that keeps two parallel lists: typeList holds view types and itemList
 * holds items at the same indexes. It handles one built-in footer type itself. addElements appends
 * one pair; finish appends the footer at most once, and its item is an int code. Any other type
 * goes to extensionOnCreateViewHolder and extensionOnBindViewHolder, which here return null and do
 * nothing, so such types need a subclass that overrides them. The two lists must always change
 * together, because the row count comes from typeList and the items come from itemList.
 */
package com.zenrinix.store.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrinix.store.R;

import java.util.ArrayList;

public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This value is also a viewType, so a subclass type equal to 1 would be treated as the footer.
     */
    public static final int TYPE_FINISH_SIGN = 1;
    public ArrayList<Integer> typeList = new ArrayList<>();

    public ArrayList<Object> itemList = new ArrayList<>();

    public Context context;

    public BaseAdapter(Context context){
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addElements(Object item, int type){
        // Type and item go in at the same index; every call redraws the whole list.
        typeList.add(type);
        itemList.add(item);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void finish(int object){
        // The check finds the boxed value 1 anywhere in typeList. Once a footer exists, later
        // calls only redraw and keep the first code: finish(0) followed by finish(1) still shows
        // "finished".
        if (!typeList.contains(TYPE_FINISH_SIGN)){
            typeList.add(TYPE_FINISH_SIGN);
            itemList.add(object);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FINISH_SIGN){
            View view = LayoutInflater.from(context).inflate(R.layout.v_load_finish, parent, false);
            return new FinishLoadViewHolder(view);
        }else {
            return extensionOnCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder.getItemViewType() == TYPE_FINISH_SIGN){
            FinishLoadViewHolder finishLoadViewHolder = (FinishLoadViewHolder) holder;

            // The cast unboxes, so the footer item must be an Integer. Code 0 shows the finished
            // text and 1 shows retry; any other code leaves both views as the layout or an earlier
            // bind left them.
            int object = (int) itemList.get(position);
            if (object == 0){
                finishLoadViewHolder.mTvFinish.setVisibility(View.VISIBLE);
                finishLoadViewHolder.mTvRetry.setVisibility(View.GONE);
            }else if (object == 1){
                finishLoadViewHolder.mTvRetry.setVisibility(View.VISIBLE);
                finishLoadViewHolder.mTvFinish.setVisibility(View.GONE);
            }

            finishLoadViewHolder.mTvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickRetryListener != null){
                        mOnClickRetryListener.onClick();
                    }
                    // Drops the footer row using the position captured at bind time and tells the
                    // list; any exception from the removal is only printed.
                    try {
                        // remove with an int argument picks the by-index overload on both lists,
                        // including typeList of Integer, so the two lists stay aligned.
                        itemList.remove(position);
                        typeList.remove(position);
                        notifyItemRemoved(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            extensionOnBindViewHolder(holder, position);
        }
    }



    @Override
    public int getItemCount() {
        // The count comes from typeList alone, which is why itemList must always grow and shrink
        // with it.
        return typeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return typeList.get(position);
    }

    /**
     * Returns null by default; a subclass must supply holders for every type other than the
     * footer.
     */
    public RecyclerView.ViewHolder extensionOnCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return null;
    }

    public void extensionOnBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position){

    }
    public class FinishLoadViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_finish)
        TextView mTvFinish;

        @BindView(R.id.tv_retry)
        TextView mTvRetry;

        public FinishLoadViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onClickRetryListener mOnClickRetryListener;

    public interface onClickRetryListener{
        void onClick();
    }

    public void setOnClickRetryListener(onClickRetryListener mOnClickRetryListener) {
        this.mOnClickRetryListener = mOnClickRetryListener;
    }
}
